// Stand-in for firebase-crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Exception.
package app.compat;

public abstract class ExceptionReport {
}
