/*
 * Taps onboarding card actions by kind number through OnboardingTask and checks the effect in the
 * app's container or on the host. The host holds one preferences file, a main-looper handler and a
 * UI scope. It keeps a queue of steps, a tracker list of event names and a bit mask of seen cards
 * stored under SEEN_KEY. Each tap idles the main looper so posted work has finished before the
 * assertions run.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The onboarding cards' actions, through the app's container. */
@RunWith(RobolectricTestRunner.class)
public class HomeOnboardingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("onboarding", 0);
    private final CoroutineScope uiScope = CoroutineScopeKt.MainScope();
    private final OnboardingHost host = new OnboardingHost(prefs, new Handler(Looper.getMainLooper()), uiScope,
            new ConfigStore(prefs));

    @SuppressWarnings("unchecked")
    private static <T> T get(Class<T> type) {
        // The cast is unchecked, so the caller's class decides the return type; a wrong class
        // fails only where the result is used.
        return (T) Injector.get().container.rootScope.resolve(null, ClassRefs.of(type), null);
    }

    private Object tap(int kind, Object first, Object second) {
        // Each tap builds a new task for the shared host, so only state kept in the host or
        // container carries over between taps.
        Object result = new OnboardingTask(host, kind).invoke(first, second);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private void tap(int kind) {
        // A plain tap passes a null first argument and a fresh view as the second.
        tap(kind, null, new View(context));
    }

    private long seen() {
        // The seen mask reads as 0 until something has been stored.
        return prefs.getLong(OnboardingHost.SEEN_KEY, 0L);
    }

    @Test
    public void eachCardStartsItsService() {
        tap(0);
        assertTrue(((SyncServiceImpl) get(SyncService.class)).running);
        tap(1);
        List<Object> dialogs = get(DialogManagerImpl.class).dialogs;
        assertSame(get(SignInFlow.class), ((SignInDialog) dialogs.get(0)).flow);
        tap(2);
        SessionManager sessions = get(SessionManager.class);
        // Kind 2 refreshes the current session exactly once.
        assertEquals(1, sessions.getSession().refresher.refreshes);
        tap(4);
        assertSame(sessions, get(IconPackApplier.class).appliedFor);
        tap(5);
        assertEquals(Arrays.asList(2), ((AccountServiceImpl) get(AccountService.class)).tasks);
        tap(6);
        assertFalse(sessions.enabled);
        tap(7);
        assertEquals(1, get(StartupHandler.class).handled);
        // A step is queued by hand so that kind 16 can be seen emptying the queue.
        host.steps.add(8L);
        tap(16);
        assertTrue(host.steps.isEmpty());
        tap(17);
        // Kinds 17 and 42 both run the update service, bringing its count to 2. None of the kinds
        // tapped here marks anything seen.
        tap(42);
        assertEquals(2, get(UpdateService.class).updates);
        assertEquals(0L, seen());
    }

    @Test
    public void bundlesQueueOneStepPerBit() {
        tap(3);
        // Kind 3 queues five fixed steps and marks 16384 as seen.
        assertEquals(Arrays.asList(1L, 1024L, 8192L, 32768L, 65536L), host.steps);
        assertEquals(16384L, seen());
        host.steps.clear();
        // No configured flags: the default 56 gives steps 8, 16 and 32.
        tap(10);
        assertEquals(Arrays.asList(8L, 16L, 32L), host.steps);
        assertEquals(Arrays.asList("onboarding_open_bundle"), host.tracker);
        host.steps.clear();
        // Configured flags are masked with 0x338, and steps already seen are left out.
        prefs.edit().putLong("onboarding_bundle_flags", 0x301L).apply();
        tap(12);
        tap(10);
        assertEquals(Arrays.asList(512L), host.steps);
    }

    @Test
    public void stepCallbacksBuildStepActionsWhileRegistered() {
        tap(9);
        tap(14);
        // Kinds 9 and 14 together mark 32 and 512 seen, and each registers one StepCallback.
        assertEquals(32L | 512L, seen());
        assertEquals(2, StepCallback.registered.size());
        StepAction action = (StepAction) StepCallback.registered.get(0).create(null);
        assertSame(host.handler, action.handler);
        assertSame(StepCallback.registered.get(0), action.callback);
        assertTrue(StepCallback.registered.get(1).create(null) instanceof StepAction);
        // Cancelling the UI scope and idling unregisters both callbacks, so a registration lasts
        // only while the scope is alive.
        CoroutineScopeKt.cancel(uiScope, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StepCallback.registered.isEmpty());
    }

    @Test
    public void noticesMarkTheirOwnSeenBit() {
        tap(11);
        tap(12);
        assertEquals(128L | 256L, seen());
        // Kind 15 reads the gesture mode from its second argument. NEUTRAL changes nothing, while
        // GESTURES marks 4096 and records one tracker event.
        tap(15, null, GestureMode.NEUTRAL);
        assertEquals(128L | 256L, seen());
        assertTrue(host.tracker.isEmpty());
        tap(15, null, GestureMode.GESTURES);
        assertEquals(128L | 256L | 4096L, seen());
        assertEquals(Arrays.asList("xiaomi_gesture_notice_seen"), host.tracker);
    }
}
