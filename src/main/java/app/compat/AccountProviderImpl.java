/*
 * Reads the signed-in account from the given preferences: describeAccount returns the string
 * stored under KEY_ACCOUNT, or the text "not signed in" when that key is absent.
 */
package app.compat;

import android.content.SharedPreferences;

// The signed-in account as the preferences hold it.
public final class AccountProviderImpl implements AccountProvider {
    public static final String KEY_ACCOUNT = "dralalio.launcher.key.ACCOUNT_EMAIL";
    public final SharedPreferences prefs;

    public AccountProviderImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String describeAccount() {
        return prefs.getString(KEY_ACCOUNT, "not signed in");
    }
}
