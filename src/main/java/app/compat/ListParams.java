package app.compat;

/** The home list's layout parameters. */
public interface ListParams {
}
