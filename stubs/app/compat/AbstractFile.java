// Stand-in for firebase-crashlytics' CrashlyticsReport.FilesPayload.File: a file attached to a report.
package app.compat;

public abstract class AbstractFile {
}
