// Stand-in for the measurement SDK's per-app config: rules.matches(app, flag) says whether a flag is on for an app.
package app.compat;

import java.util.HashSet;
import java.util.Set;

public final class Config {
    public final Rules rules = new Rules();

    public static final class Rules {
        public final Set<String> enabled = new HashSet<>();

        public boolean matches(String key, Object flag) {
            return enabled.contains(key);
        }
    }
}
