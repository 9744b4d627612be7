/*
 * Feeds TrackState a series of updates and checks the Batch it builds, then exercises the static
 * uptime, user-manager and user-state helpers under Robolectric. TrackState takes its rules from
 * the Config held by StateOwner, plus a track name. applyUpdate records per-key presence bits,
 * value bits, points and timestamp series. toBatch packs these with the given index and, for a
 * state rebuilt from a snapshot, that snapshot as previous.
 */
package app.compat;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analytics audience state, flags and the user-unlock helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryMeasurementTest {
    /**
     * Maps each series key to its timestamp list, so a key's entries can be checked directly.
     */
    private static Map<Integer, List> series(Snapshot snapshot) {
        Map<Integer, List> byKey = new HashMap<>();
        for (Object o : snapshot.series) byKey.put(((Series) o).key, ((Series) o).timestamps);
        return byKey;
    }

    @Test
    public void updatesBuildTheUploadBatch() {
        Config config = new Config();
        // With rules enabled for "app", repeated updates to one key are merged; the rule-less
        // state below keeps duplicates.
        config.rules.enabled.add("app");
        StateOwner owner = new StateOwner(config);
        TrackState state = new TrackState(owner, "app");
        state.applyUpdate(new Update(0, new IntValue(3, false), true, true, 1999L, 2000L));
        state.applyUpdate(new Update(0, new IntValue(3, false), null, null, 1000L, 2999L));
        state.applyUpdate(new Update(1, new LongValue(5), false, true, null, 7000L));
        state.applyUpdate(new Update(1, new LongValue(5), null, null, null, 9000L));

        Batch batch = state.toBatch(7);
        assertEquals(7, batch.index);
        assertTrue(batch.initial);
        assertNull(batch.previous);
        Snapshot snapshot = batch.snapshot;
        // Bits 3 and 5 mark the two keys that received updates.
        assertEquals(Arrays.asList((1L << 3) | (1L << 5)), snapshot.presentFlags);
        // An update whose value flag is false leaves the value bit clear.
        assertEquals(Arrays.asList(1L << 3), snapshot.valueFlags);
        // Timestamps show up truncated to whole seconds: 1999 ms gives point timestamp 1, 2000 and
        // 2999 ms both give 2, and 9000 gives 9.
        Point2 point = (Point2) snapshot.points.get(0);
        assertEquals(1, snapshot.points.size());
        assertEquals(3, point.key);
        assertEquals(1L, point.timestamp);
        assertEquals(Arrays.asList(2L), series(snapshot).get(3));
        // Key 5's two updates at 7000 and 9000 ms leave one entry, 9, from the later one.
        assertEquals(Arrays.asList(9L), series(snapshot).get(5));

        // Without matching rules a kind-0 update appends duplicates.
        TrackState other = new TrackState(new StateOwner(new Config()), "app");
        other.applyUpdate(new Update(0, new IntValue(1, false), null, null, null, 2000L));
        other.applyUpdate(new Update(0, new IntValue(1, true), null, null, null, 2500L));
        // 2000 and 2500 ms both truncate to 2, and both entries stay.
        assertEquals(Arrays.asList(2L, 2L), series(other.toBatch(1).snapshot).get(1));

        KeyedStore pending = new KeyedStore();
        pending.put(4, 6000L);
        // Passing the snapshot back in makes toBatch report initial false with that snapshot as
        // previous. The pending entry for key 4 joins the series as 6000, still in milliseconds.
        TrackState restored = new TrackState(owner, "app", snapshot, new BitSet(), new BitSet(), new KeyedStore(), pending);
        Batch again = restored.toBatch(8);
        assertFalse(again.initial);
        assertSame(snapshot, again.previous);
        assertEquals(Collections.singletonList(6000L), series(again.snapshot).get(4));
    }

    @Test
    public void flagsAndUserUnlockHelpers() {
        assertEquals(10000L, UptimeSupplier.instance.get());
        assertFalse(UserServices.needsUserManagerFallback);
        UserStateCache.clearStates();
        UserStateCache.states.put("user", "state");
        // clearStates returns normally on an empty map but throws NullPointerException once an
        // entry exists. The map is then emptied directly before guardUserManager, which also
        // throws.
        assertThrows(NullPointerException.class, UserStateCache::clearStates);
        UserStateCache.states.clear();
        assertThrows(NullPointerException.class, UserStateCache::guardUserManager);
    }
}
