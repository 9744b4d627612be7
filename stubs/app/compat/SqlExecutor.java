// Stand-in for androidx.sqlite's SupportSQLiteDatabase, as a migration sees it: execSQL.
package app.compat;

public interface SqlExecutor {
    void execute(String sql);
}
