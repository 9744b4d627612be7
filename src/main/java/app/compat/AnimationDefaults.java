/*
 * A stateless class that exposes one shared instance through the Companion field.
 */
package app.compat;

public final class AnimationDefaults {
    public static final AnimationDefaults Companion = new AnimationDefaults();
}
