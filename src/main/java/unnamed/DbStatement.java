package unnamed;

/** A prepared statement, stepped row by row (androidx.sqlite's SQLiteStatement). */
public interface DbStatement extends AutoCloseable {
    boolean step();

    String getText(int index);

    long getLong(int index);

    boolean isNull(int index);

    void reset();

    @Override
    void close();
}
