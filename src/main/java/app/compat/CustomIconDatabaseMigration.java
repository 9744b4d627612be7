/*
 * migrate receives a SqlExecutor and creates the CustomIcon table with two secondary indexes, then
 * the ContextualProfile table with a unique uuid index. It returns the UnitValue singleton. Every
 * statement uses IF NOT EXISTS, so running it again on a database that already holds these objects
 * does not fail. The shared INSTANCE means callers need no new object per run.
 */
package app.compat;

public final class CustomIconDatabaseMigration extends LambdaBase implements GenerateState {
    public static final CustomIconDatabaseMigration INSTANCE = new CustomIconDatabaseMigration();

    public CustomIconDatabaseMigration() {
        super(1);
    }

    @Override
    public final Object migrate(Object obj) {
        // Any argument that is not a SqlExecutor throws ClassCastException here, before any SQL
        // runs.
        SqlExecutor db = (SqlExecutor) obj;
        // The composite key allows one row per item, launcher icon pack and suggestion slot. For
        // example, suggestions 0 and 1 for the same item in the same pack are two rows.
        db.execute("\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ");
        db.execute("CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')");
        // Supports queries filtered by launcher pack alone, which cannot use the primary key
        // because that key starts with item_id.
        db.execute("CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')");
        // feed_type is AUTOINCREMENT, so SQLite assigns a new, never reused value when an insert
        // omits it.
        db.execute("\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
        // A second ContextualProfile row with an existing uuid fails on this unique index.
        db.execute("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
        return UnitValue.INSTANCE;
    }
}
