package app.compat;

import java.util.Arrays;

public abstract class AbstractTaggedLogger {
    public final ThreadLocal<String> localTag = new ThreadLocal<>();


    public abstract void println(int i, String str, String str2);

    public void debug(String str, Object... args) {
        this.log(3, str, Arrays.copyOf(args, args.length));
    }

    public void info(String str, Object... args) {
        this.log(4, str, Arrays.copyOf(args, args.length));
    }

    public void warn(String str, Object... args) {
        this.log(5, str, Arrays.copyOf(args, args.length));
    }

    public void error(String str, Object... args) {
        this.log(6, str, Arrays.copyOf(args, args.length));
    }


    /**
     * Priority 3 to 6 runs from debug up to error.
     */
    public final void log(int priority, String str, Object... args) {

        // The tag is read before the empty check, so a one-shot tag is used up even when a null or
        // empty message is dropped.
        String tag = getTag();

        if (str != null && str.length() != 0) {
            // With no args, the text is printed as given and '%' is not treated as a format
            // marker.
            if (args.length != 0) {
                str = String.format(str, Arrays.copyOf(args, args.length));
            }
            println(priority, tag, str);
        }
    }


    // Returns the tag set for this thread, if any, and clears it so it applies to one message only.
    public String getTag() {
        ThreadLocal<String> threadLocal = localTag;
        String str = threadLocal.get();
        if (str != null) {
            threadLocal.remove();
        }
        return str;
    }
}
