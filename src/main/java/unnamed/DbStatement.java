package unnamed;

/**
 * androidx.sqlite's SQLiteStatement as AppUtils.readTableInfo steps through PRAGMA results: the row
 * cursor, the column reads, and the column names that StatementUtils.columnIndex looks up.
 */
public interface DbStatement extends AutoCloseable {
    boolean step();

    String getText(int index);

    long getLong(int index);

    boolean isNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    void reset();

    @Override
    void close();
}
