// Stand-in for Play services' runnable that hands a sign-in result to its listener (kind 22) on the handler thread.
package app.compat;

public final class ResultRunnable implements Runnable {
    public final SignInService service;
    public final int kind;
    public final SignInResult result;

    public ResultRunnable(SignInService service, int kind, SignInResult result) {
        this.service = service;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        service.onSignInComplete(result);
    }
}
