// Stand-in for Play services' OnFailureListener.
package app.compat;

public interface FailureListener {
    void onFailure(Exception e);
}
