/*
 * Keeps per-track state for one owner and key: two bitsets of per-index flags, a map from index to
 * the latest timestamp in seconds, and a store from index to a list of pending timestamps.
 * applyUpdate changes these from incoming Update objects, and toBatch turns them into a Batch
 * message through copy-on-write builders. The two-argument constructor starts empty with initial
 * set to true. The other constructor restores saved flags, timestamps and a previous snapshot, and
 * sets initial to false.
 */
package app.compat;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackState {
    public final StateOwner owner;
    /**
     * Copied into each Batch so the receiver can tell a fresh state from a restored one.
     */
    public final boolean initial;
    public final String key;
    public final KeyedStore pending;
    public final BitSet presentFlags;
    /**
     * The previous snapshot, merged into the batch before the new one is set. It stays null for
     * fresh state.
     */
    public Snapshot snapshot;
    public final Map timestamps;
    public final BitSet valueFlags;

    public TrackState(StateOwner owner, String trackKey, Snapshot lastSnapshot, BitSet presence, BitSet values, KeyedStore timestamps, KeyedStore pending) {
        this.owner = owner;
        this.key = trackKey;
        this.presentFlags = presence;
        this.valueFlags = values;
        this.timestamps = timestamps;
        this.pending = new KeyedStore();
        // Each saved pending key carries one Long, and it becomes the only entry of a new mutable
        // list so that later updates can append to it.
        for (Integer num : (Iterable<Integer>) pending.keySet()) {
            ArrayList list = new ArrayList();
            list.add((Long) pending.getOrDefault(num, null));
            this.pending.put(num, list);
        }
        this.initial = false;
        this.snapshot = lastSnapshot;
    }

    public TrackState(StateOwner owner, String trackKey) {
        this.owner = owner;
        this.key = trackKey;
        this.initial = true;
        this.presentFlags = new BitSet();
        this.valueFlags = new BitSet();
        this.timestamps = new KeyedStore();
        this.pending = new KeyedStore();
    }

    public final Batch toBatch(int epoch) {
        MessageBuilder batchBuilder = Batch.newBuilder();
        // Each setter needs copyOnWrite first so the builder's instance can be changed.
        batchBuilder.copyOnWrite();
        Batch.setIndex((Batch) batchBuilder.instance, epoch);
        batchBuilder.copyOnWrite();
        Batch.setInitial((Batch) batchBuilder.instance, this.initial);
        Snapshot snapshot = this.snapshot;
        if (snapshot != null) {
            batchBuilder.copyOnWrite();
            // The old snapshot is merged first, and the snapshot set at the end replaces it.
            Batch.mergeSnapshot((Batch) batchBuilder.instance, snapshot);
        }
        MessageBuilder snapshotBuilder = Snapshot.newBuilder();
        ArrayList presentList = Lists.fromBitSet(this.presentFlags);
        snapshotBuilder.copyOnWrite();
        Snapshot.setPresentFlags((Snapshot) snapshotBuilder.instance, presentList);
        ArrayList valueList = Lists.fromBitSet(this.valueFlags);
        snapshotBuilder.copyOnWrite();
        Snapshot.setValueFlags((Snapshot) snapshotBuilder.instance, valueList);
        Map map = this.timestamps;
        ArrayList points;
        if (map == null) {
            points = null;
        } else {
            points = new ArrayList(map.size());
            for (Integer num : (Set<Integer>) map.keySet()) {
                int intValue = num.intValue();
                Long timestamp = (Long) map.get(intValue);
                // Indexes whose stored timestamp is null produce no point.
                if (timestamp != null) {
                    MessageBuilder pointBuilder = Point2.newBuilder();
                    pointBuilder.copyOnWrite();
                    Point2.setKey((Point2) pointBuilder.instance, intValue);
                    long longValue = timestamp.longValue();
                    pointBuilder.copyOnWrite();
                    Point2.setTimestamp((Point2) pointBuilder.instance, longValue);
                    points.add((Point2) pointBuilder.build());
                }
            }
        }
        if (points != null) {
            snapshotBuilder.copyOnWrite();
            Snapshot.setPoints((Snapshot) snapshotBuilder.instance, points);
        }
        KeyedStore keyedStore = this.pending;
        List seriesList;
        if (keyedStore == null) {
            seriesList = Collections.emptyList();
        } else {
            ArrayList built = new ArrayList(keyedStore.capacity);
            for (Integer seriesKey : (Iterable<Integer>) keyedStore.keySet()) {
                MessageBuilder seriesBuilder = Series.newBuilder();
                int intValue = seriesKey.intValue();
                seriesBuilder.copyOnWrite();
                Series.setKey((Series) seriesBuilder.instance, intValue);
                List list = (List) keyedStore.getOrDefault(seriesKey, null);
                if (list != null) {
                    // Sorts the stored list in place, so the pending order stays sorted after this
                    // call.
                    Collections.sort(list);
                    seriesBuilder.copyOnWrite();
                    Series.setTimestamps((Series) seriesBuilder.instance, list);
                }
                built.add((Series) seriesBuilder.build());
            }
            seriesList = built;
        }
        snapshotBuilder.copyOnWrite();
        Snapshot.setSeries((Snapshot) snapshotBuilder.instance, seriesList);
        batchBuilder.copyOnWrite();
        Batch.setSnapshot((Batch) batchBuilder.instance, (Snapshot) snapshotBuilder.build());
        return (Batch) batchBuilder.build();
    }

    public final void applyUpdate(Update update) {
        int index;
        // Kind 0 carries an IntValue, and every other kind carries a LongValue. Either one gives
        // the index into the bitsets and maps.
        int kind = update.kind;
        int clearFirst = 1;
        Value value = update.value;
        switch (kind) {
            case 0:
                index = ((IntValue) value).value();
                break;
            default:
                index = ((LongValue) value).index();
                break;
        }
        Boolean valueFlag = update.valueFlag;
        // A null flag leaves the current bit unchanged.
        if (valueFlag != null) {
            this.valueFlags.set(index, valueFlag.booleanValue());
        }
        Boolean presentFlag = update.presentFlag;
        if (presentFlag != null) {
            this.presentFlags.set(index, presentFlag.booleanValue());
        }
        if (update.snapshot != null) {
            Integer boxedIndex = Integer.valueOf(index);
            Map map = this.timestamps;
            Long previous = (Long) map.get(boxedIndex);
            // Milliseconds become whole seconds, and the value is kept only if it is newer. With 5
            // stored, 5999 ms gives 5, which does not replace it.
            long seconds = update.snapshot.longValue() / 1000;
            if (previous == null || seconds > previous.longValue()) {
                map.put(boxedIndex, Long.valueOf(seconds));
            }
        }
        if (update.pendingTimestamp != null) {
            Integer boxedIndex = Integer.valueOf(index);
            KeyedStore keyedStore = this.pending;
            List list = (List) keyedStore.getOrDefault(boxedIndex, null);
            if (list == null) {
                list = new ArrayList();
                keyedStore.put(boxedIndex, list);
            }
            boolean reset = false;
            switch (kind) {
                case 0:
                    // Kind 0 keeps adding to its list. Other kinds clear it, so each holds only
                    // its latest pending timestamp.
                    clearFirst = 0;
                    break;
                default:
                    break;
            }
            if (clearFirst != 0) {
                list.clear();
            }
            Tracker.begin();
            StateOwner stateOwner = this.owner;
            String str = this.key;
            if (((Config) stateOwner.config).rules.matches(str, Flags.scope)) {
                switch (kind) {
                    case 0:
                        reset = ((IntValue) value).reset();
                        break;
                    default:
                        break;
                }
                // When the rules match this key, a kind-0 value that reports reset() empties the
                // list before the new entry is added.
                if (reset) {
                    list.clear();
                }
            }
            Tracker.begin();
            if (((Config) stateOwner.config).rules.matches(str, Flags.scope)) {
                Long seconds = Long.valueOf(update.pendingTimestamp.longValue() / 1000);
                // When the rules match, a seconds value already in the list is not added again.
                // For example, 1500 ms and 1999 ms both become 1, so the second is dropped.
                if (!list.contains(seconds)) {
                    list.add(seconds);
                    return;
                }
            } else {
                // When the rules do not match, the value is appended even if it is already
                // present.
                list.add(Long.valueOf(update.pendingTimestamp.longValue() / 1000));
            }
        }
    }
}
