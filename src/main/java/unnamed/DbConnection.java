package unnamed;

/** A database connection that prepares statements (androidx.sqlite's SQLiteConnection). */
public interface DbConnection {
    DbStatement prepare(String sql);
}
