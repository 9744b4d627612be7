/*
 * An enum with the single constant FEATURE_PREVIEW, whose ordinal is 0.
 */
package app.compat;

public enum PreviewKind {
    FEATURE_PREVIEW
}
