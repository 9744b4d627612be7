/*
 * Declares the contract a launcher backend implements: status, message and event notifications,
 * request calls returning ServiceResponse, disconnection and shortcut-list updates.
 */
package app.compat;

import java.util.HashMap;
import java.util.List;

public interface LauncherService {
    void onStatus(int status);

    void onMessage(int code, String message);

    void onEvent(int status, int code, String message, String extra);

    ServiceResponse submitRequest(HashMap data);

    ServiceResponse requestAction(int action, int id, String message, String extra);

    void onDisconnected();

    void onShortcutsUpdated(List values);
}
