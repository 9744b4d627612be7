// Stand-in for firebase-crashlytics' report stack frame (CrashlyticsReport...Thread.Frame).
package app.compat;

public abstract class StackFrame {
}
