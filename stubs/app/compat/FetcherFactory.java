// Stand-in for Coil's Fetcher.Factory: a Fetcher for the input, or null when the factory does not load it.
package app.compat;

public interface FetcherFactory {
    Fetcher load(Object input, FetchOptions options, LoaderContext loader);
}
