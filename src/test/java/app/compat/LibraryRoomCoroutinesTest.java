/*
 * Runs the suspend query and transaction helpers against the injected database and checks that
 * their blocks run off the calling thread, on dispatchers stored in the database's backing field
 * map. It then checks that cancelling a query's coroutine while its block is running cancels the
 * CancellationSignal that was passed in. runBlocking and launch bridge the Java test into suspend
 * calls by handing the helpers the coroutine's continuation.
 */
package app.compat;

import static org.junit.Assert.*;

import android.os.CancellationSignal;
import java.util.concurrent.*;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** A DAO's suspend calls on the graph's database run on Room's dispatchers, and cancelling a query cancels its SQLite signal. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRoomCoroutinesTest {
    @Test
    public void callsRunOnTheirDispatchersAndCancellingCancelsTheSignal() throws Exception {
        Database db = (Database) Injector.get().container.rootScope.get(null, TypeKeys.of(dralalio.launcher.savesystem.Database.class), null);
        String caller = Thread.currentThread().getName();
        // Each block returns its thread name, so comparing it with the caller's name shows that
        // the work moved threads.
        Object queried = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AbstractStreamEncoder.executeQuery(db, null, () -> Thread.currentThread().getName(), (Continuation) cont));
        Object inTransaction = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AbstractStreamEncoder.executeInTransaction(db, () -> Thread.currentThread().getName(), (Continuation) cont));
        assertNotEquals(caller, queried);
        assertNotEquals(caller, inTransaction);
        // After those calls both dispatchers are cached under these keys.
        assertTrue(db.backingFieldMap.containsKey("QueryDispatcher"));
        assertTrue(db.backingFieldMap.containsKey("TransactionDispatcher"));

        CancellationSignal signal = new CancellationSignal();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        Job query = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, (scope, cont) ->
                AbstractStreamEncoder.executeQuery(db, signal, () -> {
                    started.countDown();
                    // Blocks the worker until it is released or five seconds pass, so the query is
                    // still running when it is cancelled.
                    return release.await(5, TimeUnit.SECONDS);
                }, (Continuation) cont));
        assertTrue(started.await(5, TimeUnit.SECONDS));
        query.cancel((java.util.concurrent.CancellationException) null);
        assertTrue(signal.isCanceled());
        assertTrue(query.isCancelled());
        // Frees the blocked worker thread once the assertions are done.
        release.countDown();
    }
}
