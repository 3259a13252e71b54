package unnamed;

import androidx.sqlite.SQLiteConnection;

/** SupportDatabase under its obfuscated name: T prepares a statement. */
public final class wn2 extends SupportDatabase {
    public wn2(SQLiteConnection connection) {
        super(connection);
    }

    public final bo2 T(String sql) {
        return (bo2) query(sql);
    }
}
