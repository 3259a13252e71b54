package unnamed;
// TEMPORARY stand-in until the real AppUtils is merged. Not to be committed.
public final class AppUtils {
    public static int brightness(int c) { return (int) (0.299 * red(c) + 0.587 * green(c) + 0.114 * (c & 255)); }
    public static int packRgb(int r, int g, int b) { r = Math.max(0, Math.min(255, r)); g = Math.max(0, Math.min(255, g)); b = Math.max(0, Math.min(255, b)); return 0xff000000 | r << 16 | g << 8 | b; }
    public static int red(int c) { return c >> 16 & 0xff; }
    public static int green(int c) { return c >> 8 & 0xff; }
    public static androidx.room.util.TableInfo readTableInfo(SupportDatabase db, String table) { return androidx.room.util.TableInfo.read(db.connection, table); }
}
