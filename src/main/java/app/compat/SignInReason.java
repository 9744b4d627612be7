/*
 * Value wrapper around an int serialized value: equals and hashCode depend only on
 * serializedValue, so two instances holding the same number are interchangeable, for example as
 * map keys. The static Companion instance is created once when the class loads.
 */
package app.compat;

import dralalio.launcher.niagarald.SignInReason$Companion;

public final class SignInReason {
    public static final SignInReason$Companion Companion = new SignInReason$Companion();
    public final int serializedValue;

    public SignInReason(int serializedValue) {
        this.serializedValue = serializedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SignInReason) {
            if (serializedValue == ((SignInReason) other).serializedValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return serializedValue;
    }

    @Override
    public final String toString() {
        return "SignInReason(serializedValue=" + serializedValue + ")";
    }
}
