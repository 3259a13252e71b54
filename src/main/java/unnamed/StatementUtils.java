package unnamed;

/** Room's SQLiteStatementUtil.columnIndexOf for a DbStatement. */
public final class StatementUtils {
    private StatementUtils() {
    }

    /**
     * The index of column [name], else of column "`name`", else -1. Room's last fallback, a match by
     * ".name" suffix, applies only below API 26, under this app's minSdk.
     */
    public static int columnIndex(DbStatement statement, String name) {
        int index = indexOf(statement, name);
        if (index >= 0) {
            return index;
        }
        return indexOf(statement, '`' + name + '`');
    }

    private static int indexOf(DbStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
