package unnamed;

import androidx.sqlite.SQLiteStatement;

/** DatabaseCursor under its obfuscated name: D binds text, L steps, j reads text. */
public final class bo2 extends DatabaseCursor {
    public bo2(SQLiteStatement statement) {
        super(statement);
    }

    public final void D(int index, String value) {
        statement.bindText(index, value);
    }

    public final boolean L() {
        return statement.step();
    }

    public final String j(int index) {
        return statement.getText(index);
    }
}
