/*
 * Tests binder stubs, proxies and parcelables that speak Play services and Play Core IPC. Requests
 * are raw Parcels that call() starts with an interface token. They go to a stub through
 * Binder.transact, and results are read from fields the stub sets, from the reply parcel, or from
 * a fake remote Binder that records what a proxy wrote. Parcel round trips, request argument
 * checks, value equality and file-name filtering are covered alongside.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play services and Play Core IPC pieces. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPlayServicesTest {
    /**
     * Interface tokens written at the head of each request parcel for the two stubs under test.
     */
    private static final String SIGN_IN = "com.google.android.gms.signin.internal.ISignInCallbacks";
    private static final String EVENTS = "com.google.android.gms.measurement.api.internal.IEventHandlerProxy";

    /**
     * Gives each test a fresh directory that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns the parcel positioned just after the token, ready for the caller to append
     * arguments.
     */
    private static Parcel call(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Test
    public void signInResultIsPostedToTheServiceAndBadCallsAreRefused() throws Exception {
        // The service delivers results through a handler on the main looper.
        SignInService service = new SignInService(new Handler(Looper.getMainLooper()));
        Parcel data = call(SIGN_IN);
        // A 1 before the parcelable marks it non-null, the usual AIDL layout for a nullable
        // parcelable argument.
        data.writeInt(1);
        new SignInResult(new byte[] {7}).writeToParcel(data, 0);
        assertTrue(service.transact(8, data, Parcel.obtain(), 0));
        // The result is still null after transact returns because it is posted to the handler, not
        // set inline.
        assertNull(service.result);
        // Running the main looper's queued messages delivers the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[] {7}, service.result.data);

        // Code 5 is not handled, so transact returns false.
        assertFalse(service.transact(5, call(SIGN_IN), Parcel.obtain(), 0));
        Parcel leftover = call(SIGN_IN);
        leftover.writeInt(1);
        new Status(4, null).writeToParcel(leftover, 0);
        // A trailing int after the Status leaves unread data in the request.
        leftover.writeInt(99);
        Parcel refused = Parcel.obtain();
        service.transact(4, leftover, refused, 0);
        // The refusal is expected to come back as an exception written into the reply, which
        // readException rethrows.
        assertThrows(BadParcelableException.class, refused::readException);

        // The client's runnables: 0 reports SIGN_IN_REQUIRED, 1 runs a task, others disconnect a signed-out client.
        List<Object> events = new ArrayList<>();
        // Each runnable dispatches on its first argument; the handler for 0 is expected to receive
        // result code 4.
        new DispatchRunnable(0, new ConnectionHandler(result -> events.add(result.code))).run();
        new DispatchRunnable(1, (ConnectionTask) () -> events.add("task")).run();
        ApiClient client = new ApiClient();
        // The sign-out handler reaches the client through a Connection and disconnects it,
        // recording a reason that names the client's class.
        new DispatchRunnable(2, new SignOutHandler(new SignOutHandler.Connection(client))).run();
        assertEquals(Arrays.asList(4, "task"), events);
        assertEquals("app.compat.ApiClient disconnecting because it was signed out.", client.disconnectReason);
    }

    @Test
    public void statusResultTravelsAsSafeParcelAndRequestsAreChecked() {
        Parcel parcel = Parcel.obtain();
        new StatusResult(new Status(8, "busy"), new ResultData(new byte[] {1, 2})).writeToParcel(parcel, 0);
        // Two results share one parcel, the second with a zero status, a null message and null
        // data.
        new StatusResult(new Status(0, null), null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StatusResult first = StatusResult.CREATOR.createFromParcel(parcel);
        StatusResult second = StatusResult.CREATOR.createFromParcel(parcel);
        assertEquals(8, first.status.statusCode);
        assertEquals("busy", first.status.statusMessage);
        assertArrayEquals(new byte[] {1, 2}, first.data.data);
        assertEquals(0, second.status.statusCode);
        assertNull(second.data);
        // Reading ends exactly at the end of the data, so each read consumed what its write
        // produced.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // A null tag is accepted; an empty name, a null third argument and a null last argument
        // are each rejected, the last with a NullPointerException.
        assertEquals("n", new TaggedRequest("n", null, "c", 5L, "x").name);
        assertThrows(IllegalArgumentException.class, () -> new TaggedRequest("", "t", "c", 5L, "x"));
        assertThrows(IllegalArgumentException.class, () -> new TaggedRequest("n", "t", null, 5L, "x"));
        assertThrows(NullPointerException.class, () -> new TaggedRequest("n", "t", "c", 5L, null));
    }

    @Test
    public void assetPackProgressGoesToPlayAndPackFilesAreFound() throws Exception {
        List<Object> received = new ArrayList<>();
        // A fake remote side that checks the callback interface token, then records the
        // transaction code, the non-null marker and the bundle's status.
        Binder play = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                received.add(code);
                received.add(data.readInt());
                received.add(Bundle.CREATOR.createFromParcel(data).getInt("status"));
                return true;
            }
        };
        Bundle status = new Bundle();
        status.putInt("status", 4);
        new AssetPackExtractionCallbackProxy(play).notifyExtractionProgress(status);
        // The proxy sent code 3, a marker of 1 and the bundle whose status is 4.
        assertEquals(Arrays.asList(3, 1, 4), received);
        // asBinder hands back the very binder the proxy wraps.
        assertSame(play, new AppUpdateServiceProxy(play).asBinder());

        AssetPackLocation location = new AssetPackLocation("/packs/a", "/packs/a/assets");
        assertEquals(location, new AssetPackLocation("/packs/a", "/packs/a/assets"));
        assertEquals(location.hashCode(), new AssetPackLocation("/packs/a", "/packs/a/assets").hashCode());
        // A null assets path makes the locations unequal, so both paths take part in equals.
        assertNotEquals(location, new AssetPackLocation("/packs/a", null));
        // A storage method of 0 is shown even though the constructor does not take one.
        assertEquals("AssetPackLocation{packStorageMethod=0, path=/packs/a, assetsPath=/packs/a/assets}", location.toString());

        File dir = folder.getRoot();
        // Four candidate files, created empty in the temporary folder.
        for (String name : new String[] {"base-2.apk", "base.apk", "base-2.txt", "split_x.apk"}) new File(dir, name).createNewFile();
        // The "base" filter keeps only base-2.apk; base.apk and the .txt file are both rejected.
        assertEquals(Arrays.asList("base-2.apk"), Arrays.asList(dir.list(new ApkFileFilter("base", 0))));
        assertEquals(Arrays.asList("split_x.apk"), Arrays.asList(dir.list(new ApkFileFilter("split", 1))));
    }

    @Test
    public void measurementEventsReachTheListener() throws Exception {
        List<Object> seen = new ArrayList<>();
        // Collects the call's arguments in listener order: time, the "k" parameter, origin, then
        // name.
        DefaultEventCallback listener = (time, params, origin, name) -> seen.addAll(Arrays.asList(time, params.getString("k"), origin, name));
        EventHandlerStub stub = new EventHandlerStub(listener);
        Parcel data = call(EVENTS);
        // Arguments go on the wire as origin, name, marked bundle, then time 42, which is not the
        // listener's order.
        data.writeString("app");
        data.writeString("open");
        Bundle params = new Bundle();
        params.putString("k", "v");
        data.writeInt(1);
        params.writeToParcel(data, 0);
        data.writeLong(42L);
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(1, data, reply, 0));
        // readException returns normally, so the stub wrote a no-exception header.
        reply.readException();
        assertEquals(Arrays.asList(42L, "v", "app", "open"), seen);

        Parcel identity = Parcel.obtain();
        assertTrue(stub.transact(2, call(EVENTS), identity, 0));
        identity.readException();
        // Code 2 replies with the listener's identity hash code.
        assertEquals(System.identityHashCode(listener), identity.readInt());
        // Code 3 is not handled.
        assertFalse(stub.transact(3, call(EVENTS), Parcel.obtain(), 0));
    }
}
