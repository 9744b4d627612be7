// Stand-in for Koin's ParametersHolder, under LauncherModule's shrunk name.
package app.compat;

public interface jRsagw7U5p9QXU2hlrQ {
}
