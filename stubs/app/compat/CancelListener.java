// Stand-in for Play services' OnCanceledListener.
package app.compat;

public interface CancelListener {
    void onCanceled();
}
