// Stand-in for androidx.customview's AbsSavedState.EMPTY_STATE: the state that means "no super state".
package app.compat;

public final class EmptyState extends AbstractSavedState {
}
