// Stand-in for kotlinx's ConcurrentLinkedListNode: a lock-free list node that unlinks itself once removed.
package app.compat;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ConcurrentNode {
    private final AtomicReference<ConcurrentNode> next = new AtomicReference<>();
    private final AtomicReference<ConcurrentNode> prev;

    public ConcurrentNode(ConcurrentNode prev) {
        this.prev = new AtomicReference<>(prev);
    }

    public final ConcurrentNode nextNode() {
        return next.get();
    }

    public final boolean trySetNext(ConcurrentNode node) {
        return next.compareAndSet(null, node);
    }

    public abstract boolean isRemoved();

    // Links the nearest alive neighbours past this node; the tail is never unlinked.
    public final void removeNode() {
        // Kotlinx asserts in debug mode that the node is already removed or is the tail before
        // unlinking it, but this stub checks neither.
        if (nextNode() == null) return;
        while (true) {
            ConcurrentNode left = prev.get();
            while (left != null && left.isRemoved()) left = left.prev.get();
            ConcurrentNode right = nextNode();
            while (right.isRemoved() && right.nextNode() != null) right = right.nextNode();
            final ConcurrentNode alive = left;
            right.prev.updateAndGet(p -> p == null ? null : alive);
            if (left != null) left.next.set(right);
            if (right.isRemoved() && right.nextNode() != null) continue;
            if (left != null && left.isRemoved()) continue;
            return;
        }
    }
}
