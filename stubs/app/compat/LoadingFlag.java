// Stand-in for Kotlin's Ref.BooleanRef (a captured boolean var); LauncherUiLambda's BooleanFlag is re-pointed here.
package app.compat;

public final class LoadingFlag {
    public boolean loading;
}
