// Stand-in for Play Core's IAppUpdateService interface.
package app.compat;

public interface AppUpdateService {
}
