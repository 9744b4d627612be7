/*
 * Drives SettableFuture, CasSetter, QueueNodeUpdater and LatchCallback by hand. Listeners run on
 * the calling thread through DirectExecutor, values are set by the test or a short-lived thread,
 * and get reads the outcome back. The tests check that a future completes once, that listeners
 * added before and after completion all run in order, and that trySetFuture ties an output to its
 * input's outcome and cancellation. They also check that the latch opens on the first callback.
 */
package app.compat;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

/** Futures completed by hand, and the latch a worker waits on for a Task. */
public class LibraryFuturesTest {
    @Test
    public void settableFutureCompletesOnceAndRunsItsListeners() throws Exception {
        SettableFuture future = new SettableFuture();
        List<String> ran = new ArrayList<>();
        future.addListener(() -> ran.add("first"), DirectExecutor.INSTANCE);
        future.addListener(() -> ran.add("second"), DirectExecutor.INSTANCE);
        // The first set wins, and the exception that follows returns false and leaves the null
        // value in place.
        assertTrue(future.trySetValue(null));
        assertFalse(future.trySetException(new IOException()));
        assertTrue(future.isDone());
        assertNull(future.get());
        // A listener added after completion runs at once, so it lands after the two earlier ones.
        future.addListener(() -> ran.add("late"), DirectExecutor.INSTANCE);
        assertEquals(List.of("first", "second", "late"), ran);

        SettableFuture later = new SettableFuture();
        new Thread(() -> later.trySetValue("v")).start();
        // The timed get blocks until the other thread sets the value, giving up after 5 seconds.
        assertEquals("v", later.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void setFutureFollowsItsInputAndPassesCancellationOn() {
        SettableFuture input = new SettableFuture();
        SettableFuture output = new SettableFuture();
        // Once tied to input, output refuses direct values until input finishes. Input's failure
        // then reaches output's get as the cause.
        assertTrue(output.trySetFuture(input));
        assertFalse(output.isDone());
        assertFalse(output.trySetValue("x"));
        input.trySetException(new IOException("boom"));
        ExecutionException e = assertThrows(ExecutionException.class, output::get);
        assertEquals("boom", e.getCause().getMessage());

        SettableFuture cancelled = new SettableFuture();
        SettableFuture pending = new SettableFuture();
        // The cancelled output rejects the new input and cancels it instead.
        assertTrue(cancelled.cancel(true));
        assertFalse(cancelled.trySetFuture(pending));
        assertTrue(pending.isCancelled());
    }

    @Test
    public void casSetterCompletesOnceEvenWithNull() throws Exception {
        CasSetter setter = new CasSetter();
        assertTrue(setter.compareAndSetValue(null));
        // Before the mend null was CASed to null: the future stayed pending and a second set also "won".
        assertTrue(setter.isDone());
        assertFalse(setter.compareAndSetValue("x"));
        assertNull(setter.get());
        // The synchronized fallback compares by identity under the future's lock.
        QueueNodeUpdater helper = new QueueNodeUpdater();
        // The completed setter no longer matches the expected null, while a fresh one does and
        // takes "y".
        assertFalse(helper.casValue(setter, null, "y"));
        assertTrue(helper.casValue(new CasSetter(), null, "y"));
    }

    @Test
    public void latchReleasesAWorkerOnTheFirstOutcome() throws Exception {
        LatchCallback callback = new LatchCallback();
        Thread worker = new Thread(() -> {
            try {
                callback.latch.await();
            } catch (InterruptedException ignored) {
            }
        });
        worker.start();
        // onFailure counts the latch down to zero, so the worker wakes, and the later onSuccess
        // leaves the count at zero.
        callback.onFailure(new Exception("no"));
        callback.onSuccess("late");
        worker.join(5000);
        assertFalse(worker.isAlive());
        assertEquals(0, callback.latch.getCount());
    }
}
