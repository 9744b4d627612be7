// Stand-in for the (IOException) -> Unit callback of okhttp's FaultHidingSink.
package app.compat;

import java.io.IOException;

public interface ErrorHandler {
    void onError(IOException e);
}
