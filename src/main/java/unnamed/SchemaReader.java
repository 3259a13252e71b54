package unnamed;

import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Room's private readers behind TableInfo.read (SchemaInfoUtil.kt), for a DbConnection. */
public final class SchemaReader {
    private SchemaReader() {
    }

    /** Every row of a PRAGMA foreign_key_list statement, sorted by key id and then by seq. */
    public static List<ForeignKeyColumn> readForeignKeyColumns(DbStatement statement) {
        int idIndex = StatementUtils.columnIndex(statement, "id");
        int sequenceIndex = StatementUtils.columnIndex(statement, "seq");
        int fromIndex = StatementUtils.columnIndex(statement, "from");
        int toIndex = StatementUtils.columnIndex(statement, "to");
        List<ForeignKeyColumn> columns = new ArrayList<>();
        while (statement.step()) {
            columns.add(new ForeignKeyColumn((int) statement.getLong(idIndex), (int) statement.getLong(sequenceIndex),
                    statement.getText(fromIndex), statement.getText(toIndex)));
        }
        Collections.sort(columns);
        return columns;
    }

    /**
     * The columns and sort orders of index [name] from PRAGMA index_xinfo, in key order; null when
     * a needed column of the pragma is missing. Rows of the rowid (cid below 0) are left out.
     */
    public static TableInfo.Index readIndex(DbConnection connection, String name, boolean unique) {
        try (DbStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)")) {
            int sequenceIndex = StatementUtils.columnIndex(statement, "seqno");
            int columnIdIndex = StatementUtils.columnIndex(statement, "cid");
            int nameIndex = StatementUtils.columnIndex(statement, "name");
            int descIndex = StatementUtils.columnIndex(statement, "desc");
            if (sequenceIndex == -1 || columnIdIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            Map<Integer, String> columns = new TreeMap<>();
            Map<Integer, String> orders = new TreeMap<>();
            while (statement.step()) {
                if ((int) statement.getLong(columnIdIndex) < 0) {
                    continue;
                }
                int sequence = (int) statement.getLong(sequenceIndex);
                columns.put(sequence, statement.getText(nameIndex));
                orders.put(sequence, statement.getLong(descIndex) > 0L ? "DESC" : "ASC");
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        }
    }
}
