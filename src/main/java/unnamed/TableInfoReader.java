/*
 * Runs SQL on a wrapped database's connection and builds a 24 by 24 vector icon once, which later
 * calls reuse.
 */
package unnamed;

import androidx.sqlite.SQLite;

public final class TableInfoReader {
    /**
     * The statement goes straight to SQLite.execSQL on the wrapped connection, and no result is
     * read back.
     */
    public static void execSql(SupportDatabase supportDatabase, String sql) {
        SQLite.execSQL(supportDatabase.connection, sql);
    }

    private static TextStyleHolder pdfIcon;

    /** The icon of a PDF row: a plain placeholder, a sheet with a folded corner. */
    public static TextStyleHolder pdfIcon() {
        // The icon is built on the first call only, and every later call returns that same
        // instance.
        if (pdfIcon == null) {
            IconBuilder builder = new IconBuilder("Placeholder.Pdf", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            // The outline runs across the top to (14,2), diagonally to (19,7) to form the folded
            // corner, down to (19,22), across to (5,22), and closes back to (5,2).
            VectorPathBuilder path = new VectorPathBuilder(0).moveTo(5.0f, 2.0f).lineTo(14.0f, 2.0f).lineTo(19.0f, 7.0f).lineTo(19.0f, 22.0f)
                    .lineTo(5.0f, 22.0f).close();
            IconBuilder.addPath(builder, path.nodes, 0, new SolidBrush(ColorUtils.black));
            pdfIcon = builder.build();
        }
        return pdfIcon;
    }
}
