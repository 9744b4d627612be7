// Stand-in for the measurement SDK's event listener handed to its event-handler proxy.
package app.compat;

public interface DefaultEventCallback extends EventCallback {
}
