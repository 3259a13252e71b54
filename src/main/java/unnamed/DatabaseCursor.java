/*
 * Adapts one androidx.sqlite SQLiteStatement to both DbStatement and Cursor, so a single prepared
 * statement serves schema reading and row-by-row cursors; every method forwards to that statement.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/** A prepared SQLiteStatement, read row by row. */
public class DatabaseCursor implements DbStatement, Cursor {
    public final SQLiteStatement statement;

    public DatabaseCursor(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public final boolean step() {
        return statement.step();
    }

    /**
     * Same as step: true while a row is available, so a while (moveToNext()) loop reads each row
     * once.
     */
    @Override
    public final boolean moveToNext() {
        return statement.step();
    }

    @Override
    public final String getText(int index) {
        return statement.getText(index);
    }

    /**
     * Cursor's name for getText; both read the column at a zero-based index.
     */
    @Override
    public final String getString(int index) {
        return statement.getText(index);
    }

    @Override
    public final long getLong(int index) {
        return statement.getLong(index);
    }

    @Override
    public final boolean isNull(int index) {
        return statement.isNull(index);
    }

    @Override
    public final int getColumnCount() {
        return statement.getColumnCount();
    }

    @Override
    public final String getColumnName(int index) {
        return statement.getColumnName(index);
    }

    /**
     * Rewinds the statement so the next step starts again at the first row.
     */
    @Override
    public final void reset() {
        statement.reset();
    }

    /**
     * Closes the statement itself; nothing can step or reset it afterwards.
     */
    @Override
    public final void close() {
        statement.close();
    }
}
