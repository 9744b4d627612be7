// Stand-in for androidx.room's RoomSQLiteQuery: a query's SQL and its bound arguments.
package androidx.room;

public final class RoomSQLiteQuery {
    public final String sql;
    public final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = argCount == 0 ? null : new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    // Room pools its queries; here there is nothing to give back.
    public void release() {
    }
}
