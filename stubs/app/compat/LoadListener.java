// Stand-in for Coil's ImageRequest.Listener: run() is the error callback, onLoaded the success one.
package app.compat;

public interface LoadListener {
    void onStart();

    void onLoaded(LoadResult result);

    /** The request failed. */
    void run();

    /** The request was cancelled. */
    void onStop();
}
