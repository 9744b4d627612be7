// Stand-in for Coil's ImageLoader as its fetcher factories receive it.
package app.compat;

public interface LoaderContext {
}
