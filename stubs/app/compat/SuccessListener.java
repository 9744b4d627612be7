// Stand-in for Play services' OnSuccessListener.
package app.compat;

public interface SuccessListener {
    void onSuccess(Object result);
}
