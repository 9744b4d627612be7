package app.compat;

// What a LauncherService answers to a request.
public interface ServiceResponse {
}
