/*
 * Builds aptitude.db once from the aptitude.sql asset. The asset is read whole as UTF-8 and split
 * into statements, and all statements run inside one transaction. If any statement throws, nothing
 * is committed.
 */
package norverex.pocket.aptitude.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Installs the shipped database: on the first start it runs the schema and data of the asset
 * aptitude.sql into the app's database. An installed database is left alone.
 */
public class DatabaseInstaller {
    static final String DB_NAME = "aptitude.db";
    private static final String SQL_ASSET = "aptitude.sql";
    private final Context context;

    public DatabaseInstaller(Context context) {
        this.context = context;
    }

    public void createDatabase() throws IOException {
        // Only the file's presence is checked; its contents are not.
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        // The asset is read before the database is opened, so a read failure throws before any
        // database file is created.
        String sql = readAsset();
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        db.beginTransaction();
        try {
            // One statement per execSQL: statements end with a semicolon at the end of a line.
            for (String statement : sql.split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            // Without this call, endTransaction rolls back every statement.
            db.setTransactionSuccessful();
        } finally {
            // finally ends the transaction and closes the handle even when a statement throws; the
            // exception still propagates to the caller.
            db.endTransaction();
            db.close();
        }
    }

    private String readAsset() throws IOException {
        InputStream in = context.getAssets().open(SQL_ASSET);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once, after all bytes are collected, so a multi-byte character
            // split across two chunks stays intact.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
