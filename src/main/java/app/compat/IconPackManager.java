package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Loads the chosen icon pack, the installed launcher apps, the pack's blacklist and the custom
// icons (all kept in the preferences).
public class IconPackManager {
    public static final String KEY_PACK = "dralalio.launcher.key.ICON_PACK";
    public static final String KEY_BLACKLIST = "dralalio.launcher.key.ICON_PACK_BLACKLIST";
    public static final String KEY_CUSTOM_ICON = "dralalio.launcher.key.CUSTOM_ICON_";

    public final Context context;
    public final SharedPreferences prefs;
    public boolean autoApply = true;

    public IconPackManager(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    // One entry per launcher activity that the package manager reports; the colour is the icon's
    // average.
    public List<IconPackEntry> installedApps() {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<IconPackEntry> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Drawable icon = info.loadIcon(pm);
            icon.setBounds(0, 0, 1, 1);
            icon.draw(new Canvas(pixel));
            ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            apps.add(new IconPackEntry(component, info.loadLabel(pm), pixel.getPixel(0, 0)));
        }
        return apps;
    }

    public void select(String packPackage) {
        prefs.edit().putString(KEY_PACK, packPackage).apply();
    }

    // The chosen pack with the installed apps that its res/xml/appfilter names; null when none is
    // chosen.
    public IconPack currentPack() {
        String pkg = prefs.getString(KEY_PACK, null);
        if (pkg == null) {
            return null;
        }
        Map<ComponentName, String> drawables = new HashMap<>();
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(pkg);
            XmlPullParser parser = res.getXml(res.getIdentifier("appfilter", "xml", pkg));
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String component = event == XmlPullParser.START_TAG && "item".equals(parser.getName())
                        ? parser.getAttributeValue(null, "component") : null;
                // Items read component="ComponentInfo{package/class}" drawable="name".
                if (component != null && component.startsWith("ComponentInfo{")) {
                    ComponentName name = ComponentName.unflattenFromString(component.substring(14, component.length() - 1));
                    if (name != null) {
                        drawables.put(name, parser.getAttributeValue(null, "drawable"));
                    }
                }
            }
        } catch (Exception e) {
            // A pack that is gone or has no appfilter covers no app.
            AtomicUpdaterBase.logError(e);
        }
        List<IconPackEntry> covered = new ArrayList<>();
        for (IconPackEntry app : installedApps()) {
            if (drawables.containsKey(app.component)) {
                covered.add(app);
            }
        }
        return new IconPack(pkg, drawables, covered);
    }

    public String customIcon(String packageName) {
        return prefs.getString(KEY_CUSTOM_ICON + packageName, null);
    }

    // With unsupportedOnly, the apps that neither the pack nor a custom icon covers.
    public List<IconPackEntry> collectApps(boolean unsupportedOnly) {
        IconPack pack = currentPack();
        List<IconPackEntry> apps = new ArrayList<>();
        for (IconPackEntry app : installedApps()) {
            if (!unsupportedOnly || ((pack == null || !pack.drawables.containsKey(app.component)) && customIcon(app.packageName) == null)) {
                apps.add(app);
            }
        }
        return apps;
    }

    public List<IconPackEntry> appsMissingCustomIcons() {
        List<IconPackEntry> apps = new ArrayList<>();
        for (IconPackEntry app : installedApps()) {
            if (customIcon(app.packageName) == null) {
                apps.add(app);
            }
        }
        return apps;
    }

    public List<IconPackEntry> blacklistedApps() {
        Set<String> blacklist = prefs.getStringSet(KEY_BLACKLIST, Collections.emptySet());
        List<IconPackEntry> apps = new ArrayList<>();
        for (IconPackEntry app : installedApps()) {
            if (blacklist.contains(app.packageName)) {
                apps.add(app);
            }
        }
        return apps;
    }

    // The icon assistant: an unsupported app whose label, lower-cased and without spaces or
    // signs, is the name of one of the pack's drawables gets that drawable as its custom icon.
    public Set<String> autoApplyIcons() {
        IconPack pack = currentPack();
        Set<String> applied = new LinkedHashSet<>();
        if (pack == null) {
            return applied;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (IconPackEntry app : collectApps(true)) {
            String name = app.name.toString().toLowerCase().replaceAll("[^a-z0-9]", "");
            if (pack.drawables.containsValue(name)) {
                editor.putString(KEY_CUSTOM_ICON + app.packageName, name);
                applied.add(app.packageName);
            }
        }
        editor.apply();
        return applied;
    }
}
