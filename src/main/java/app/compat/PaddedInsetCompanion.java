package app.compat;

/** PaddedInsetDrawable's companion; it holds nothing. */
public final class PaddedInsetCompanion {
}
