// Stand-in for Play services measurement's event listener (AppMeasurement.OnEventListener).
package app.compat;

import android.os.Bundle;

public interface EventCallback {
    void handleEvent(long timestamp, Bundle params, String origin, String name);
}
