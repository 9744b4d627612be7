package app.compat;

// Where a preview strip gets its theme from.
public interface ThemeSource {
}
