// Stand-in for the measurement SDK's list of registered flags.
package app.compat;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List entries = new ArrayList();
}
