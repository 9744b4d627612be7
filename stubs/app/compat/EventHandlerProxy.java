// Stand-in for Play services measurement's IEventHandlerProxy interface.
package app.compat;

import android.os.Bundle;

public interface EventHandlerProxy {
    void onEvent(long timestamp, Bundle params, String origin, String name);

    int identity();
}
