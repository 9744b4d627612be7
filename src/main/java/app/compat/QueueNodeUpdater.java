/*
 * Implements the atomic helper with locks. Each compare-and-set on a FutureBase's waiters, value
 * or listeners field runs under synchronized(future), so all three fields of one future share a
 * single monitor.
 */
package app.compat;

// Atomic helper that performs its compare-and-set operations under the future's monitor
public final class QueueNodeUpdater extends AtomicHelper {
   public QueueNodeUpdater() {
      super(0);
   }

   @Override
   public final boolean casWaiters(FutureBase future, Waiter expect, Waiter update) {
      synchronized(future) {
         // The comparison is by reference (==), so a distinct but equal object makes the swap fail
         // and return false.
         if(future.waiters == expect) {
            future.waiters = update;
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean casValue(FutureBase future, Object expect, Object update) {
      synchronized(future) {
         if(future.value == expect) {
            future.value = update;
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean casListeners(FutureBase future, Listener expect, Listener update) {
      synchronized(future) {
         if(future.listeners == expect) {
            future.listeners = update;
            return true;
         }
         return false;
      }
   }

   @Override
   public final void putThread(Waiter node, Thread thread) {
      // Writes the node field directly, without taking the future's monitor as the cas methods do.
      node.thread = thread;
   }

   @Override
   public final void putNext(Waiter node, Waiter next) {
      node.next = next;
   }
}
