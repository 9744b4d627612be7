package app.compat;

public final class DispatchRunnable implements Runnable {
    public final int indicatorNumber;

    public final Object otpData;

    public DispatchRunnable(int i, Object obj) {
        this.indicatorNumber = i;
        this.otpData = obj;
    }

    @Override
    public final void run() {
        // indicatorNumber decides how otpData is cast: 0 ConnectionHandler, 1 ConnectionTask, 12 the
        // resize dialog (its undo bar is gone), any other value SignOutHandler.
        switch (this.indicatorNumber) {
            case 0:
                ((ConnectionHandler) this.otpData).callbacks.onConnectionFailed(new ConnectionStatus(4));
                return;
            case 1:
                ConnectionTask task = (ConnectionTask) this.otpData;
                task.handle();
                return;
            case 12:
                ((ResizeDialogController) this.otpData).dismiss();
                return;
            default:
                ApiClient ugiclient = ((SignOutHandler) this.otpData).connection.client;
                ugiclient.disconnect(ugiclient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
