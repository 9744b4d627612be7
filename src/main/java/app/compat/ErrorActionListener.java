package app.compat;

// Told when the user taps an error screen's retry button.
public interface ErrorActionListener {
    void onRetry();
}
