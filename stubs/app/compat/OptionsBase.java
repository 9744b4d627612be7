// Stand-in for androidx.lifecycle's CreationExtras: extras by key, passed to a ViewModel factory.
package app.compat;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OptionsBase {
    public final Map values = new LinkedHashMap();

    public abstract Object get(OptionKey key);
}
