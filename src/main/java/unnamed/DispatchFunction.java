/*
 * Bundles many small one-argument functions behind one KeyExtractor, and kind picks which one
 * apply runs. They cover navigation setup, trimming and HTML escaping of strings, database queries
 * that turn cursor rows into course, document and history entities, colour filters on packed RGB
 * ints, lookups from enum to string resource, elapsed-time marks and a random int. Each branch
 * casts obj to the type it expects, so a kind given the wrong argument type throws
 * ClassCastException.
 */
package unnamed;

import com.scanmate.app.R;
import com.scanmate.app.core.database.CourseEntity;
import com.scanmate.app.core.database.DocumentEntity;
import com.scanmate.app.core.database.DocumentWithCover;
import com.scanmate.app.core.database.HistoryEntity;

import java.util.ArrayList;
import kotlin.Unit;

public final class DispatchFunction implements KeyExtractor {
    public final int kind;

    /**
     * The owner argument is ignored. This constructor always builds kind 27, whose apply throws a
     * ShutdownSignal.
     */
    public DispatchFunction(DispatchOwner owner) {
        this.kind = 27;
    }

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Sets the builder to pop back to the "onboarding" route, including that route,
                // without saving state. It then returns Unit, as a Kotlin lambda would.
                RouteBuilder routeBuilder = (RouteBuilder) obj;
                // The getClass() calls here and in later branches only force a
                // NullPointerException when obj is null.
                routeBuilder.getClass();
                if (!StringUtil.isBlank("onboarding")) {
                    routeBuilder.popUpToRoute = "onboarding";
                    routeBuilder.popUpToId = -1;
                    routeBuilder.inclusive = true;
                    routeBuilder.saveState = false;
                } else {
                    ErrorReporter.reportError("Cannot pop up to an empty route");
                    return null;
                }
                return Unit.INSTANCE;
            case 1:
                // The entry is not used; the branch only returns Unit.
                NavEntry navEntry = (NavEntry) obj;
                return Unit.INSTANCE;
            case 2:
                return (Route) obj;
            case 3:
                // Kinds 3 and 4 do the same thing: trim the string and return it as a String.
                String str = (String) obj;
                str.getClass();
                return StringUtil.trim(str).toString();
            case 4:
                String str2 = (String) obj;
                str2.getClass();
                return StringUtil.trim(str2).toString();
            case 5:
                // Returns the item narrowed to SubItem, or null for any other Item.
                Item item = (Item) obj;
                return item instanceof SubItem ? (SubItem) item : null;
            case 6:
                SupportDatabase supportDatabase = (SupportDatabase) obj;
                supportDatabase.getClass();
                DatabaseCursor T = supportDatabase.query("SELECT * FROM courses ORDER BY code");
                try {
                    // Column indices are looked up once by name before the loop, so the mapping
                    // does not depend on the column order of SELECT *.
                    int z = CursorColumns.columnIndex(T, "id");
                    int z2 = CursorColumns.columnIndex(T, "code");
                    int z3 = CursorColumns.columnIndex(T, "title");
                    int z4 = CursorColumns.columnIndex(T, "teacher");
                    int z5 = CursorColumns.columnIndex(T, "teacherDesignation");
                    int z6 = CursorColumns.columnIndex(T, "semester");
                    ArrayList arrayList = new ArrayList();
                    // Only teacher, teacherDesignation and semester are tested with isNull before
                    // reading. An empty table gives an empty list.
                    while (T.step()) {
                        String j = T.getText(z);
                        String j2 = T.getText(z2);
                        String j3 = T.getText(z3);
                        String str3 = null;
                        String j4 = T.isNull(z4) ? null : T.getText(z4);
                        String j5 = T.isNull(z5) ? null : T.getText(z5);
                        if (!T.isNull(z6)) {
                            str3 = T.getText(z6);
                        }
                        arrayList.add(new CourseEntity(j, j2, j3, j4, j5, str3));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when reading a row throws.
                    T.close();
                }
            case 7:
                String str4 = (String) obj;
                str4.getClass();
                // "&" must be escaped first. Otherwise the ampersands added by "&lt;" and "&gt;"
                // would be escaped again: "a<b" would become "a&amp;lt;b" instead of "a&lt;b".
                return StringReplacer.replace(StringReplacer.replace(StringReplacer.replace(str4, "&", "&amp;"), "<", "&lt;"), ">", "&gt;");
            case 8:
                SupportDatabase supportDatabase2 = (SupportDatabase) obj;
                supportDatabase2.getClass();
                // Each document's cover is the processed image of its first page, else its own thumbnail.
                DatabaseCursor T2 = supportDatabase2.query("\n        SELECT d.*, COALESCE((SELECT p.processedPath FROM pages p WHERE p.documentId = d.id\n                     ORDER BY p.position LIMIT 1), d.thumbPath) AS coverPath\n        FROM documents d ORDER BY d.updatedAt DESC\n        ");
                try {
                    int z7 = CursorColumns.columnIndex(T2, "id");
                    int z8 = CursorColumns.columnIndex(T2, "title");
                    int z9 = CursorColumns.columnIndex(T2, "createdAt");
                    int z10 = CursorColumns.columnIndex(T2, "updatedAt");
                    int z11 = CursorColumns.columnIndex(T2, "pageCount");
                    int z12 = CursorColumns.columnIndex(T2, "sizeBytes");
                    int z13 = CursorColumns.columnIndex(T2, "folderId");
                    int z14 = CursorColumns.columnIndex(T2, "courseId");
                    int z15 = CursorColumns.columnIndex(T2, "type");
                    int z16 = CursorColumns.columnIndex(T2, "kind");
                    int z17 = CursorColumns.columnIndex(T2, "sourcePdfPath");
                    int z18 = CursorColumns.columnIndex(T2, "thumbPath");
                    int z19 = CursorColumns.columnIndex(T2, "examTag");
                    int z20 = CursorColumns.columnIndex(T2, "coverPath");
                    ArrayList arrayList2 = new ArrayList();
                    while (T2.step()) {
                        // coverPath is null when neither the first page's processedPath nor the
                        // document's thumbPath is set.
                        String j6 = T2.isNull(z20) ? null : T2.getText(z20);
                        String j7 = T2.getText(z7);
                        String j8 = T2.getText(z8);
                        long j9 = T2.getLong(z9);
                        long j10 = T2.getLong(z10);
                        // pageCount is read as a long and narrowed to int.
                        int i = (int) T2.getLong(z11);
                        long j11 = T2.getLong(z12);
                        String str5 = null;
                        // folderId, courseId, sourcePdfPath, thumbPath and examTag may be null;
                        // the other columns are read without a null test.
                        String j12 = T2.isNull(z13) ? null : T2.getText(z13);
                        String j13 = T2.isNull(z14) ? null : T2.getText(z14);
                        String j14 = T2.getText(z15);
                        String j15 = T2.getText(z16);
                        String j16 = T2.isNull(z17) ? null : T2.getText(z17);
                        String j17 = T2.isNull(z18) ? null : T2.getText(z18);
                        if (!T2.isNull(z19)) {
                            str5 = T2.getText(z19);
                        }
                        // The entity gets the document columns, and the cover path travels beside
                        // it in DocumentWithCover.
                        arrayList2.add(new DocumentWithCover(new DocumentEntity(j7, j8, j9, j10, i, j11, j12, j13, j14, j15, j16, j17, str5), j6));
                    }
                    return arrayList2;
                } finally {
                    T2.close();
                }
            case 9:
                int intValue = (Integer) obj;
                int luminance = AppUtils.brightness(intValue);
                // max is the spread between the largest and smallest channel, with blue taken from
                // the low byte of the int.
                int max = Math.max(AppUtils.red(intValue), Math.max(AppUtils.green(intValue), intValue & 255)) - Math.min(AppUtils.red(intValue), Math.min(AppUtils.green(intValue), intValue & 255));
                // Bright, nearly grey colours become white; the rest get their saturation boosted and are darkened.
                if (luminance <= 175 || max >= 60) {
                    // Each channel c becomes ((c − L) × 2.2 + L) × 0.6, where L is the brightness,
                    // then truncated to int. For L = 100 and c = 150 that is (110 + 100) × 0.6 =
                    // 126.
                    return AppUtils.packRgb((int) (((AppUtils.red(intValue) - luminance) * 2.2f + luminance) * 0.6f), (int) (((AppUtils.green(intValue) - luminance) * 2.2f + luminance) * 0.6f), (int) ((((intValue & 255) - luminance) * 2.2f + luminance) * 0.6f));
                }
                return -1;
            case 10:
                int intValue2 = (Integer) obj;
                int luminance2 = AppUtils.brightness(intValue2);
                // Each channel is mixed with the colour's brightness through ColorMath.blend, and
                // the three results are packed back into one int.
                return AppUtils.packRgb(ColorMath.blend(luminance2, AppUtils.red(intValue2)), ColorMath.blend(luminance2, AppUtils.green(intValue2)), ColorMath.blend(luminance2, intValue2 & 255));
            case 11:
                int luminance3 = AppUtils.brightness((Integer) obj);
                // Kinds 11 and 23 both turn the colour into a grey whose three channels all equal
                // its brightness.
                return AppUtils.packRgb(luminance3, luminance3, luminance3);
            case 12:
                Integer num = (Integer) obj;
                // The unboxing call forces a NullPointerException on null; otherwise the same
                // Integer is returned.
                num.intValue();
                return num;
            case 13:
                HistoryEntity fileRecord = (HistoryEntity) obj;
                fileRecord.getClass();
                // Maps a history record to its id, for use as a key.
                return fileRecord.id;
            case 14:
                SupportDatabase supportDatabase3 = (SupportDatabase) obj;
                supportDatabase3.getClass();
                // Kinds 14 and 15 run the same query: all history rows, newest first, with every
                // column read as non-null.
                DatabaseCursor T3 = supportDatabase3.query("SELECT * FROM history ORDER BY createdAt DESC");
                try {
                    int z21 = CursorColumns.columnIndex(T3, "id");
                    int z22 = CursorColumns.columnIndex(T3, "tool");
                    int z23 = CursorColumns.columnIndex(T3, "fileName");
                    int z24 = CursorColumns.columnIndex(T3, "path");
                    int z25 = CursorColumns.columnIndex(T3, "sizeBytes");
                    int z26 = CursorColumns.columnIndex(T3, "createdAt");
                    ArrayList arrayList3 = new ArrayList();
                    while (T3.step()) {
                        arrayList3.add(new HistoryEntity(T3.getText(z21), T3.getText(z22), T3.getText(z23), T3.getText(z24), T3.getLong(z25), T3.getLong(z26)));
                    }
                    return arrayList3;
                } finally {
                    T3.close();
                }
            case 15:
                SupportDatabase supportDatabase4 = (SupportDatabase) obj;
                supportDatabase4.getClass();
                DatabaseCursor T4 = supportDatabase4.query("SELECT * FROM history ORDER BY createdAt DESC");
                try {
                    int z27 = CursorColumns.columnIndex(T4, "id");
                    int z28 = CursorColumns.columnIndex(T4, "tool");
                    int z29 = CursorColumns.columnIndex(T4, "fileName");
                    int z30 = CursorColumns.columnIndex(T4, "path");
                    int z31 = CursorColumns.columnIndex(T4, "sizeBytes");
                    int z32 = CursorColumns.columnIndex(T4, "createdAt");
                    ArrayList arrayList4 = new ArrayList();
                    while (T4.step()) {
                        arrayList4.add(new HistoryEntity(T4.getText(z27), T4.getText(z28), T4.getText(z29), T4.getText(z30), T4.getLong(z31), T4.getLong(z32)));
                    }
                    return arrayList4;
                } finally {
                    T4.close();
                }
            case 16:
                ((Clock) obj).getClass();
                // Kinds 16 to 22 all use the Clock only for the null check. Each returns an
                // ElapsedTime built from the time mark measured from Clock.epoch.
                long elapsed16 = CursorColumns.timeMark(Clock.epoch);
                return new ElapsedTime(elapsed16);
            case 17:
                ((Clock) obj).getClass();
                long elapsed17 = CursorColumns.timeMark(Clock.epoch);
                return new ElapsedTime(elapsed17);
            case 18:
                ((Clock) obj).getClass();
                long elapsed18 = CursorColumns.timeMark(Clock.epoch);
                return new ElapsedTime(elapsed18);
            case 19:
                ((Clock) obj).getClass();
                long elapsed19 = CursorColumns.timeMark(Clock.epoch);
                return new ElapsedTime(elapsed19);
            case 20:
                ((Clock) obj).getClass();
                long elapsed20 = CursorColumns.timeMark(Clock.epoch);
                return new ElapsedTime(elapsed20);
            case 21:
                ((Clock) obj).getClass();
                long elapsed21 = CursorColumns.timeMark(Clock.epoch);
                return new ElapsedTime(elapsed21);
            case 22:
                ((Clock) obj).getClass();
                long elapsed22 = CursorColumns.timeMark(Clock.epoch);
                return new ElapsedTime(elapsed22);
            case 23:
                int luminance4 = AppUtils.brightness((Integer) obj);
                return AppUtils.packRgb(luminance4, luminance4, luminance4);
            case 24:
                Corner corner = (Corner) obj;
                corner.getClass();
                // A corner at x = 3, y = 7 gives "3,7".
                return corner.x + "," + corner.y;
            case 25:
                Quality quality = (Quality) obj;
                quality.getClass();
                int ordinal = quality.ordinal();
                // Ordinals 0, 1 and 2 map to the small, balanced and high string resources. Any
                // other ordinal reports an unreachable case and returns null.
                if (ordinal == 0) {
                    return R.string.quality_small;
                }
                if (ordinal == 1) {
                    return R.string.quality_balanced;
                }
                if (ordinal != 2) {
                    ErrorReporter.reportUnreachable();
                    return null;
                }
                return R.string.quality_high;
            case 26:
                FitMode fitMode = (FitMode) obj;
                fitMode.getClass();
                int ordinal2 = fitMode.ordinal();
                // Ordinals 0, 1 and 2 map to the A4, Letter and fit resources. Any other ordinal
                // reports an unreachable case and returns null.
                if (ordinal2 == 0) {
                    return R.string.size_a4;
                }
                if (ordinal2 == 1) {
                    return R.string.size_letter;
                }
                if (ordinal2 != 2) {
                    ErrorReporter.reportUnreachable();
                    return null;
                }
                return R.string.size_fit;
            case 27:
                ((Payload) obj).getClass();
                // Kind 27 never returns normally: after the null check it always throws
                // ShutdownSignal(0).
                throw new ShutdownSignal(0);
            case 28:
                obj.getClass();
                RandomSource randomSource = RandomHolder.source;
                // Random value in [65536, Integer.MAX_VALUE).
                return RandomHolder.current.getRandom().nextInt(2147418112) + 65536;
            default:
                // Any kind not listed above, negative ones included, returns true only when obj is
                // null.
                return Boolean.valueOf(obj == null);
        }
    }
}
