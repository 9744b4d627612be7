package app.compat;

/** Something to do once the previewed wallpaper has loaded. */
public interface PendingState {
    void apply();
}
