/*
 * Formats log messages and passes them to println, which subclasses implement, along with a tag a
 * caller can set for the current thread. The level methods copy their arguments into log. log
 * reads and clears the thread's tag through getTag, drops null or empty messages, and formats only
 * when arguments exist.
 */
package app.compat;

import android.util.Log;

import java.util.Arrays;

public abstract class AbstractTaggedLogger {
    public final ThreadLocal<String> localTag = new ThreadLocal<>();


    public abstract void println(int priority, String tag, String message);

    public void debug(String message, Object... args) {
        this.log(Log.DEBUG, message, Arrays.copyOf(args, args.length));
    }

    public void info(String message, Object... args) {
        this.log(Log.INFO, message, Arrays.copyOf(args, args.length));
    }

    public void warn(String message, Object... args) {
        this.log(Log.WARN, message, Arrays.copyOf(args, args.length));
    }

    public void error(String message, Object... args) {
        this.log(Log.ERROR, message, Arrays.copyOf(args, args.length));
    }


    public final void log(int priority, String message, Object... args) {

        // The tag is read and cleared before the empty-message check, so a set tag is used up even
        // when nothing is printed.
        String tag = getTag();

        if (message != null && message.length() != 0) {
            if (args.length != 0) {
                message = String.format(message, Arrays.copyOf(args, args.length));
            }
            println(priority, tag, message);
        }
    }


    // Returns the tag set for this thread, if any, and clears it so it applies to one message only.
    public String getTag() {
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
        }
        return tag;
    }
}
