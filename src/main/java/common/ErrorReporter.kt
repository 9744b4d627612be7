package common

import android.util.Log

/** Reports errors the user is not shown (the crash reporter's non-fatal reports); here they go to the log. */
class ErrorReporter {
    fun report(error: Throwable) {
        Log.e("ErrorReporter", "Non-fatal error", error)
    }
}

object ErrorReporting {
    @JvmStatic
    fun report(reporter: ErrorReporter, error: Throwable) = reporter.report(error)
}
