/*
 * Routes the app's deep links to actions. handleUri recognises three kinds of URI and reduces each
 * one to an action name. handlePath then maps that name to a collaborator call, a coroutine
 * launched on the lifecycle scope, or a dialog. Unknown names and incomplete sign-in links go to
 * the fallback handler with the DEFAULT target. Every collaborator is injected through the
 * constructor, and the secret-command runner sits behind a Lazy, so it is created only when a
 * secret command actually runs.
 */
package app.compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.Iterator;

public final class DeepLinkHandler {
    public static final Companion Companion = new Companion();
    public final kotlin.Lazy<SecretCommands> secretCommands;
    public final kotlinx.coroutines.CoroutineScope lifecycleScope;
    public final Context context;
    public final SharedPreferences preferences;
    public final AgendaOpener agendaOpener;
    public final SearchNavigator searchNavigator;
    public final SignOutAction notifier;
    public final LinkRouter linkRouter;
    public final FallbackHandler fallbackHandler;
    public final PurchaseManager purchaseManager;
    public final DialogHost dialogs;
    public final SettingsStore settingsStore;
    public final LinkStore linkStore;
    public final MorningMode morningMode;

    public DeepLinkHandler(kotlin.Lazy<SecretCommands> secretCommands, LifecycleCoroutineScopeImpl lifecycleScope, Context context, SharedPreferences preferences, AgendaOpener agendaOpener, SearchNavigator searchNavigator, SignOutAction notifier, LinkRouter linkRouter, FallbackHandler fallbackHandler, PurchaseManager purchaseManager, DialogHost dialogs, SettingsStore settingsStore, LinkStore linkStore, MorningMode morningMode) {
        this.secretCommands = secretCommands;
        this.lifecycleScope = lifecycleScope;
        this.context = context;
        this.preferences = preferences;
        this.agendaOpener = agendaOpener;
        this.searchNavigator = searchNavigator;
        this.notifier = notifier;
        this.linkRouter = linkRouter;
        this.fallbackHandler = fallbackHandler;
        this.purchaseManager = purchaseManager;
        this.dialogs = dialogs;
        this.settingsStore = settingsStore;
        this.linkStore = linkStore;
        this.morningMode = morningMode;
    }

    public final void handlePath(Uri uri, String str) {
        // When this preference check passes, only an error message is shown, and neither an action
        // nor the fallback runs.
        if (PreferenceUtils.isEnabled(this.preferences)) {
            PolicyReporter.showMessage(context, R.string.error_unknown, context, 0);
            return;
        }
        // Captured once so that both no-match exits below complete the same handler with the
        // DEFAULT target.
        FallbackHandler fallbackHandler = this.fallbackHandler;
        FallbackTarget fallbackTarget = FallbackTarget.DEFAULT;
        if (str != null) {
            // Each case is chosen by String.hashCode and then confirmed with equals. A name that
            // only shares a hash breaks out of the switch and reaches the fallback.
            switch (str.hashCode()) {
                case -1419699188:
                    if (str.equals("agenda")) {
                        this.agendaOpener.open();
                        return;
                    }
                    break;
                case -1008770331:
                    if (!str.equals("orders")) {
                        break;
                    } else {
                        // Starts the order sync as a coroutine on the lifecycle scope and returns
                        // at once; the block receives this handler.
                        CoroutineLauncher.launch(this.lifecycleScope, null, new SyncOrdersBlock(this, null), 3);
                        return;
                    }
                case -906336856:
                    if (str.equals("search")) {
                        this.searchNavigator.open();
                        return;
                    }
                    break;
                case -664205865:
                    // This case, pro and external-purchase-failed all make the same call: a null
                    // first argument and UNKNOWN status.
                    if (str.equals("external-purchase-succeeded")) {
                        ((PurchaseActions) this.purchaseManager).onResult(null, PurchaseStatus.UNKNOWN);
                        return;
                    }
                    break;
                case -485203666:
                    if (!str.equals("secret-command")) {
                        break;
                    } else {
                        // A link without cmd is dropped silently, with no fallback. A present key
                        // is converted by NumberParser, and a missing key passes null.
                        String command = uri.getQueryParameter("cmd");
                        if (command != null) {
                            String key = uri.getQueryParameter("key");
                            this.secretCommands.getValue().run(command, key != null ? NumberParser.parse(key) : null);
                            return;
                        }
                        return;
                    }
                case 111277:
                    if (str.equals("pro")) {
                        ((PurchaseActions) this.purchaseManager).onResult(null, PurchaseStatus.UNKNOWN);
                        return;
                    }
                    break;
                case 518341510:
                    if (str.equals("dw-initiative")) {
                        // The callback takes two zero arguments and the dialog host, and it is
                        // shown through that host's dialog manager.
                        DialogCallback callback = new DialogCallback(0, 0, dialogs);
                        ((DialogManagerImpl) dialogs.dialogManager).show(callback);
                        return;
                    }
                    break;
                case 762442887:
                    if (str.equals("external-purchase-failed")) {
                        ((PurchaseActions) this.purchaseManager).onResult(null, PurchaseStatus.UNKNOWN);
                        return;
                    }
                    break;
                case 1331299402:
                    if (str.equals("new-year")) {
                        CoroutineLauncher.launch(this.lifecycleScope, null, new NewYearBlock(this, null), 3);
                        return;
                    }
                    break;
                case 1554144780:
                    if (str.equals("morning-mode")) {
                        this.morningMode.start(this.lifecycleScope);
                        return;
                    }
                    break;
                case 2088215349:
                    if (!str.equals("sign-in")) {
                        break;
                    } else {
                        // Sign-in starts only when both email and code are present; if either is
                        // missing, the link goes to the fallback instead of being dropped.
                        String email = uri.getQueryParameter("email");
                        String code = uri.getQueryParameter("code");
                        if (email != null && code != null) {
                            CoroutineLauncher.launch(this.lifecycleScope, null, new SignInBlock(this, email, code, null), 3);
                            return;
                        }
                        AtomicUpdaterBase.completeWith(fallbackHandler, fallbackTarget);
                        return;
                    }
            }
        }
        // Reached for a null name, an unknown name, or a hash match whose equals fails.
        AtomicUpdaterBase.completeWith(fallbackHandler, fallbackTarget);
    }

    // Returns true when the URI is one of the app's own links and has been handled.
    public final boolean handleUri(Uri uri) {
        boolean handled;
        String firstSegment;
        // On the custom scheme the host is the action name: host agenda calls handlePath with
        // "agenda", and the query stays on the uri for handlePath to read.
        if (CoroutineLauncher.areEqual(uri.getScheme(), "niagara")) {
            handlePath(uri, uri.getHost());
            handled = true;
        } else {
            handled = false;
            if (CoroutineLauncher.areEqual(uri.getScheme(), "https") && CoroutineLauncher.areEqual(uri.getHost(), "home.example")) {
                String path = uri.getPath();
                if (path != null ? StringUtils.startsWith(path, "/app-link/", false) : false) {
                    handled = true;
                }
            }
            if (handled) {
                String linkPath = uri.getPath();
                // handlePath receives the path text that StringUtils.substringAfter gives for the
                // /app-link/ marker.
                handlePath(uri, linkPath != null ? StringUtils.substringAfter("/app-link/", linkPath) : null);
            } else if (CoroutineLauncher.areEqual(uri.getHost(), "short.example")) {
                String shortLinkPath = uri.getPath();
                if (shortLinkPath != null) {
                    // Keeps only the first "/"-separated segment after the leading slash, so
                    // /c/reset gives c; a missing path or an empty split leaves null.
                    Iterator iterator = StringUtils.split(StringUtils.substringAfter("/", shortLinkPath), new String[]{"/"}).iterator();
                    firstSegment = (String) (!iterator.hasNext() ? null : iterator.next());
                } else {
                    firstSegment = null;
                }
                // Both branches return true, so a short link whose first segment is not c still
                // counts as handled after it goes to the fallback.
                if (!CoroutineLauncher.areEqual(firstSegment, "c")) {
                    AtomicUpdaterBase.completeWith(this.fallbackHandler, FallbackTarget.DEFAULT);
                } else {
                    String commandPath = uri.getPath();
                    if (commandPath == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Short links carry no key, so null is passed alongside the text after /c/.
                    this.secretCommands.getValue().run(StringUtils.substringAfter("/c/", commandPath), (Integer) null);
                }
                handled = true;
            } else {
                handled = false;
            }
        }
        return handled;
    }
}
