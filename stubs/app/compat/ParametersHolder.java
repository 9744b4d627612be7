// Stand-in for Koin's ParametersHolder: the (always empty) parameters a provider receives.
package app.compat;

public final class ParametersHolder implements InjectionParams {
}
