package unnamed;

import androidx.sqlite.SQLiteConnection;

/** The SQLiteConnection that Room hands to a query, under the names the decompiled code calls. */
public class SupportDatabase implements DbConnection {
    public final SQLiteConnection connection;

    public SupportDatabase(SQLiteConnection connection) {
        this.connection = connection;
    }

    public final DatabaseCursor query(String sql) {
        return new bo2(connection.prepare(sql));
    }

    @Override
    public final DatabaseCursor prepare(String sql) {
        return query(sql);
    }
}
