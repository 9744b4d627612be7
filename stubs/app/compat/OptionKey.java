// Stand-in for androidx.lifecycle's CreationExtras.Key.
package app.compat;

public interface OptionKey {
}
