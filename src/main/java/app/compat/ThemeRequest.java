/*
 * Holds the suspended state of one ThemeLoader.load call; its fields keep intermediate values
 * across suspension.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class ThemeRequest extends ContinuationBase {
    public int flags;
    public boolean hasValue;
    public Object value;
    public dralalio.launcher.theming.ThemeLoader theme;
    public final dralalio.launcher.theming.ThemeLoader themeSource;

    public ThemeRequest(dralalio.launcher.theming.ThemeLoader source, Continuation continuation) {
        super(continuation);
        this.themeSource = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of flags is set before re-entering load to mark this call as a resumption,
        // and value carries the result it resumes with.
        this.flags |= Integer.MIN_VALUE;
        return this.themeSource.load(false, false, null, this);
    }
}
