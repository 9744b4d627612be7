/*
 * Segment of a concurrent linked list that tracks, in one atomically updated int, how many of its
 * slots are cleaned and how many pointers reference it. The segment counts as removed once every
 * slot is cleaned, no pointers remain and a later node exists.
 */
package app.compat;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class PointerSegment extends ConcurrentNode implements Removable {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerSegment.class, "cleanedAndPointers");
    public final long segmentId;
    // Low 16 bits count cleaned slots, the bits above count pointers.
    private volatile int cleanedAndPointers;

    public PointerSegment(long id, PointerSegment prev, int pointers) {
        super(prev);
        this.segmentId = id;
        // Starts with zero cleaned slots; for example, 2 pointers store 131072.
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract void cleanNode(int index, NodeContext context);

    public final boolean tryIncrementPointers() {
        int current;
        boolean incremented;
        do {
            current = cleanedAndPointersUpdater.get(this);
            // current equals getSize() only when the pointer bits are zero and every slot is
            // cleaned; with a successor present the segment is dead and cannot be pinned again.
            if (current == getSize() && nextNode() != null) {
                incremented = false;
                break;
            }
            incremented = true;
        } while (!cleanedAndPointersUpdater.compareAndSet(this, current, 65536 + current));
        return incremented;
    }

    public abstract int getSize();

    public final boolean tryDecrementPointers() {
        // True means this release left the segment fully cleaned and unreferenced with a
        // successor, so the removal condition now holds.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getSize() && nextNode() != null;
    }

    public final void onSlotCleaned() {
        // Reaching getSize() means every slot is cleaned and no pointer is held, so the node
        // unlinks itself.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getSize()) {
            removeNode();
        }
    }

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointersUpdater.get(this) == getSize() && nextNode() != null;
    }
}
