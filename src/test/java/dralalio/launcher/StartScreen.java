/*
 * Starts the local backend on a free port and publishes its URL in the backend.url system
 * property, then builds the activity named by the package's launch intent, or SettingsActivity
 * when a page property is given. The main looper is pumped in rounds of about 20 ms until the
 * screen counts as ready or 20 seconds of wall time pass. A timeout is not a failure: whatever is
 * on screen then is printed. The view helpers are depth-first walks from the decor view, and the
 * finally block stops the server and clears the property even when launching throws.
 */
package dralalio.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.SettingsTestSupportKt;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: serves the backend stand-in, launches the manifest's launcher activity as Android would, lets
 * the wallpaper grid load and prints the screen's visible views as an indented tree.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void show() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back from the
        // server's address for the URL.
        HttpServer server = BackendServer.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Resolved from the package's own manifest, so a launcher activity must be declared
            // there; without one this gives null and the next use of launch fails.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // With -Dpage=BLACKLIST or CUSTOM_ICON_OVERVIEW, settings open on that icon-pack page, with a small pack installed.
            String page = System.getProperty("page");
            if (page != null) {
                SettingsTestSupportKt.installApp("com.a", "Alpha");
                SettingsTestSupportKt.installApp("com.b", "Beta");
                SettingsTestSupportKt.installPack("com.example.pack", new Pair<>("com.a", "alpha"));
                // Replaces the launcher intent, so the class picked below becomes
                // SettingsActivity.
                launch = new Intent(context, SettingsActivity.class).putExtra(SettingsActivity.EXTRA_PAGE, page);
            }
            // asSubclass throws ClassCastException if the component named in the intent is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible before the
            // decor view is read.
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            View root = activity.getWindow().getDecorView();
            long end = System.currentTimeMillis() + 20_000;
            // The settings page counts as ready once texts returns more than one entry; the
            // launcher screen waits on loaded instead.
            while (System.currentTimeMillis() < end && !(page == null ? loaded(root) : SettingsTestSupportKt.texts(root).size() > 1)) {
                // idle runs only main-looper tasks that are already due; the sleep gives other
                // threads, such as the server's, time to answer between rounds.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Advances the looper clock by one second so delayed posts run before the tree is
            // printed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            StringBuilder out = new StringBuilder("Screen of " + type.getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px)\n");
            print(root, "", out);
            System.out.println(out);
        } finally {
            // Clearing the property keeps a stale URL from reaching later tests in the same JVM.
            server.stop(0);
            System.clearProperty("backend.url");
        }
    }

    /** True once the grid has rows and none of its images is still a placeholder. */
    private static boolean loaded(View view) {
        RecyclerView grid = find(view, RecyclerView.class);
        // A grid with no child views has not laid out any rows yet.
        if (grid == null || grid.getChildCount() == 0) return false;
        return !hasPlaceholder(grid);
    }

    private static boolean hasPlaceholder(View view) {
        // Only ImageViews whose id resolves to the entry name wallpaper_thumbnail are checked;
        // every other view only has its children searched.
        if (view instanceof ImageView && view.getId() != View.NO_ID && name(view).equals("wallpaper_thumbnail")) {
            // Any drawable that is not a BitmapDrawable counts as a placeholder, and so does a
            // null drawable, since instanceof is false for null.
            return !(((ImageView) view).getDrawable() instanceof BitmapDrawable);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasPlaceholder(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Pre-order search that includes the starting view itself; it returns the first match, or null
     * when the subtree has none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent, StringBuilder out) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) out.append(" #").append(name(view));
        // Each line reads like "TextView #title [0,24 320x48] \"Hi\"", with two more spaces of
        // indent per level of nesting.
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // Alpha is printed only when it is below 1.
        if (view.getAlpha() < 1f) out.append(" alpha=").append(view.getAlpha());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Drawable drawable = ((ImageView) view).getDrawable();
            out.append(" image=").append(drawable.getClass().getSimpleName());
            if (drawable instanceof BitmapDrawable) {
                out.append(' ').append(((BitmapDrawable) drawable).getBitmap().getWidth()).append('x')
                        .append(((BitmapDrawable) drawable).getBitmap().getHeight());
            }
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    /**
     * An id with no resource entry, such as one generated at runtime, prints as its decimal value
     * instead.
     */
    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }
}
