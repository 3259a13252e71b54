package unnamed;

/** androidx.sqlite's SQLiteConnection as AppUtils.readTableInfo reads a schema through it. */
public interface DbConnection {
    DbStatement prepare(String sql);
}
