// Stand-in for androidx.room's RoomDatabase: one SQLite database on Android's SQLiteOpenHelper.
package app.compat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class Database {
    public final Map backingFieldMap = Collections.synchronizedMap(new HashMap());
    public final Executor queryExecutor = Executors.newCachedThreadPool();
    // As Room builds it: one transaction at a time, on the query executor's threads.
    public SerialTransactionExecutor transactionExecutor = new SerialTransactionExecutor(queryExecutor);
    private final SQLiteOpenHelper helper;
    private volatile SQLiteDatabase db;

    protected Database(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                Database.this.onCreate(db::execSQL);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
                Database.this.onUpgrade(db::execSQL, from, to);
            }
        };
    }

    protected abstract void onCreate(SqlExecutor db);

    // Room's migrations: run when an older database file is opened.
    protected abstract void onUpgrade(SqlExecutor db, int from, int to);

    public SQLiteDatabase getOpenDatabase() {
        if (db == null) {
            db = helper.getWritableDatabase();
        }
        return db;
    }

    public boolean isOpen() {
        SQLiteDatabase current = db;
        return current != null && current.isOpen();
    }

    public boolean inTransaction() {
        return isOpen() && db.inTransaction();
    }

    // Room checks here for a suspending transaction of another coroutine; none is ever started here.
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return getOpenDatabase().rawQuery(query.sql, query.args, signal);
    }
}
