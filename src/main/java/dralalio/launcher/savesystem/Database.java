/*
 * Opens the SQLite file launcher.db at schema version 2. A fresh database gets the App table and
 * then runs the 1→2 step, so it ends with the same tables as an upgraded one.
 */
package dralalio.launcher.savesystem;

import android.content.Context;

import app.compat.CustomIconDatabaseMigration;
import app.compat.SqlExecutor;

/** The launcher's own database: the App table of known launcher activities, and the later CustomIcon tables. */
public class Database extends app.compat.Database {
    public Database(Context context) {
        super(context, "launcher.db", 2);
    }

    @Override
    protected void onCreate(SqlExecutor db) {
        // The primary key allows one row per activity class, package and user.
        db.execute("CREATE TABLE IF NOT EXISTS App (package_name TEXT NOT NULL, class_name TEXT NOT NULL,"
                + " user INTEGER NOT NULL, flags INTEGER NOT NULL, version_code INTEGER NOT NULL,"
                + " last_updated_date INTEGER NOT NULL, install_date INTEGER NOT NULL,"
                + " PRIMARY KEY (package_name, class_name, user))");
        onUpgrade(db, 1, 2);
    }

    @Override
    protected void onUpgrade(SqlExecutor db, int from, int to) {
        // Only databases older than version 2 get the CustomIcon migration; from 2 on nothing
        // runs.
        if (from < 2) {
            CustomIconDatabaseMigration.INSTANCE.migrate(db);
        }
    }
}
