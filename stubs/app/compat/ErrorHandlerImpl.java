// Stand-in for the disk cache's FaultHidingSink callback: a failed write marks the journal as having errors.
package app.compat;

import java.io.IOException;

public class ErrorHandlerImpl implements ErrorHandler {
    public boolean hasJournalErrors;

    @Override
    public void onError(IOException e) {
        hasJournalErrors = true;
    }
}
