// Stand-in for Koin's ParametersHolder, under the name ResizeDialogFactory uses.
package app.compat;

public interface InjectionParams {
}
