package unnamed;

/** A query result read row by row. */
public interface Cursor extends AutoCloseable {
    boolean moveToNext();

    long getLong(int index);

    String getString(int index);

    @Override
    void close();
}
