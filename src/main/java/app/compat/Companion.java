package app.compat;

/** DeepLinkHandler's companion; it holds nothing. */
public final class Companion {
}
