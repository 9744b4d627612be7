/*
 * Provides one SentinelValue instance, built when the interface initializes and shared by every
 * caller.
 */
package app.compat;

public interface Constants {
    public static final SentinelValue SENTINEL = new SentinelValue(2);
}
