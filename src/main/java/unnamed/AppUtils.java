package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.room.util.TableInfo;

import com.scanmate.app.R;

import java.nio.CharBuffer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.TimeoutCancellationException;

/**
 * Abstract only because of getItem and getItemKey, which need a subclass to supply
 * getItemsProvider; every other member is static and needs no instance.
 */
public abstract class AppUtils {
    public static ImageVector cachedFirst;
    public static ImageVector cachedSecond;

    public static final int DEFAULT_PADDING;
    public static final int DEFAULT_SPACING;
    public static final int DEFAULT_RADIUS;
    public static final int DEFAULT_GAP;
    public static final int MAX_LINES = 15;

    static {
        // The four values are assigned in the static initializer rather than at their
        // declarations, so unlike MAX_LINES they are not compile-time constants and callers read
        // them from the class at run time instead of having them inlined.
        DEFAULT_PADDING = 9;
        DEFAULT_SPACING = 6;
        DEFAULT_RADIUS = 10;
        DEFAULT_GAP = 5;
    }

    /**
     * The selection is packed into a long, and TextRanges.max gives its far end whatever direction
     * it was made in. Example: text length 10, selection 3..5 and maxChars 8 give 5..min(13, 10),
     * so the slice is 5..10.
     */
    public static final StyledText textAfterSelection(EditorValue value, int maxChars) {
        StyledText text = value.text;
        long selection = value.selection;
        return text.subSequence(TextRanges.max(selection),
                Math.min(TextRanges.max(selection) + maxChars, value.text.plainText.length()));
    }

    /**
     * Mirror of textAfterSelection, measured back from the selection's near end and clamped at 0.
     * Example: selection 3..5 and maxChars 8 give max(0, 3 - 8)..3, so the slice is 0..3.
     */
    public static final StyledText textBeforeSelection(EditorValue value, int maxChars) {
        StyledText text = value.text;
        long selection = value.selection;
        return text.subSequence(Math.max(0, TextRanges.min(selection) - maxChars), TextRanges.min(selection));
    }

    // Perceived brightness of a packed RGB color, 0..255.
    public static int brightness(int color) {
        // Weights are per-mille and sum to 1000 (299 + 587 + 114), so the result stays inside
        // 0..255. Example: white 0xffffff gives (255·299 + 255·587 + 255·114) / 1000 = 255; pure
        // blue 0x0000ff gives 255·114 / 1000 = 29.
        int weightedRed = red(color) * 299;
        // Blue is taken inline with color & 0xff; there is no separate blue helper beside red and
        // green.
        return ((color & 0xff) * 114 + (green(color) * 587 + weightedRed)) / 1000;
    }

    public static boolean isNonAsciiSpace(char ch) {
        return ch == '\u00a0' || ch == '\u1680' || '\u2000' <= ch && ch <= '\u200b' || ch == '\u202f' || ch == '\u205f'
                || ch == '\u3000';
    }

    // Packs clamped channel values into an opaque ARGB color.
    public static int packRgb(int red, int green, int blue) {
        // Each channel is clamped to 0..255 before it is shifted, so out-of-range input cannot
        // spill into a neighbouring channel. Example: (300, -5, 128) clamps to (255, 0, 128) and
        // packs to 0xffff0080.
        if (red < 0) {
            red = 0;
        } else if (red > 255) {
            red = 255;
        }
        // Alpha is forced to 0xff here, so the result is always fully opaque whatever the inputs.
        int withRed = red << 16 | 0xff000000;
        if (green < 0) {
            green = 0;
        } else if (green > 255) {
            green = 255;
        }
        int withGreen = withRed | green << 8;
        if (blue < 0) {
            blue = 0;
        } else if (blue > 255) {
            blue = 255;
        }
        return withGreen | blue;
    }

    /**
     * The mask after the arithmetic shift removes the sign bits that an opaque ARGB value
     * (negative as an int) would drag in. Example: red(0xff804020) gives 0x80.
     */
    public static int red(int color) {
        return color >> 16 & 0xff;
    }

    // Reads columns, foreign keys and indices of a table through PRAGMA queries.
    public static TableInfo readTableInfo(DbConnection connection, String tableName) {
        DbStatement columnsStatement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        // The labeled blocks route the two ways out of the column query to their own close call:
        // an empty result breaks out of noColumns, and a filled map breaks out of columnsRead
        // after closing.
        columnsRead: {
            noColumns: {
                try {
                    // A table with no rows in table_info, for example a name that does not exist,
                    // gets EmptyMaps.EMPTY and skips the column-index lookups entirely.
                    if (!columnsStatement.step()) {
                        columns = EmptyMaps.EMPTY;
                        break noColumns;
                    }
                    int nameIndex = StatementUtils.columnIndex(columnsStatement, "name");
                    int typeIndex = StatementUtils.columnIndex(columnsStatement, "type");
                    int notNullIndex = StatementUtils.columnIndex(columnsStatement, "notnull");
                    int primaryKeyIndex = StatementUtils.columnIndex(columnsStatement, "pk");
                    int defaultIndex = StatementUtils.columnIndex(columnsStatement, "dflt_value");
                    MapAssembler columnMap = new MapAssembler();
                    do {
                        String name = columnsStatement.getText(nameIndex);
                        String type = columnsStatement.getText(typeIndex);
                        // The notnull column is 0 or 1, so any nonzero value counts as NOT NULL;
                        // pk is kept as an int position, with 0 meaning not part of the key.
                        boolean notNull = columnsStatement.getLong(notNullIndex) != 0L;
                        int primaryKeyPosition = (int) columnsStatement.getLong(primaryKeyIndex);
                        String defaultValue = columnsStatement.isNull(defaultIndex) ? null
                                : columnsStatement.getText(defaultIndex);
                        columnMap.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                    } while (columnsStatement.step());
                    // Same freeze as freezeSet: the map is made read-only, and an assembler that
                    // ended up empty is swapped for the shared MapAssembler.EMPTY.
                    columnMap.ensureMutable();
                    columnMap.readOnly = true;
                    if (columnMap.length > 0) {
                        columns = columnMap;
                    } else {
                        columns = MapAssembler.EMPTY;
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CommonUtils.closeFinally(columnsStatement, e);
                    }
                }
                CommonUtils.closeFinally(columnsStatement, null);
                break columnsRead;
            }
            CommonUtils.closeFinally(columnsStatement, null);
        }
        // foreign_key_list returns one row per column of each key. Rows share an id per key, and
        // seq numbers the columns within it.
        DbStatement foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        SetAssembler foreignKeys;
        try {
            int idIndex = StatementUtils.columnIndex(foreignKeyStatement, "id");
            int sequenceIndex = StatementUtils.columnIndex(foreignKeyStatement, "seq");
            int tableIndex = StatementUtils.columnIndex(foreignKeyStatement, "table");
            int onDeleteIndex = StatementUtils.columnIndex(foreignKeyStatement, "on_delete");
            int onUpdateIndex = StatementUtils.columnIndex(foreignKeyStatement, "on_update");
            // All key-column rows are read up front in one pass. reset() then rewinds the same
            // statement, so the loop below can walk the rows again to build one ForeignKey per id.
            Iterable keyColumns = SchemaReader.readForeignKeyColumns(foreignKeyStatement);
            foreignKeyStatement.reset();
            SetAssembler keySet = new SetAssembler();
            while (foreignKeyStatement.step()) {
                // Only the first row of each key (seq 0) creates a ForeignKey. Its later rows
                // contribute columns only through keyColumns, which keeps one entry per key.
                // Example: a two-column key gives rows seq 0 and seq 1 but a single ForeignKey.
                if (foreignKeyStatement.getLong(sequenceIndex) != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idIndex);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matching = new ArrayList<>();
                // A linear scan over every key column for each key. The from and to lists stay
                // aligned because both are filled from the same ForeignKeyColumn in one step, in
                // keyColumns order.
                for (Object column : keyColumns) {
                    if (((ForeignKeyColumn) column).id == id) {
                        matching.add(column);
                    }
                }
                int size = matching.size();
                int position = 0;
                while (position < size) {
                    Object column = matching.get(position);
                    position++;
                    ForeignKeyColumn keyColumn = (ForeignKeyColumn) column;
                    fromColumns.add(keyColumn.from);
                    toColumns.add(keyColumn.to);
                }
                // Target table and the ON DELETE and ON UPDATE actions come from the current seq-0
                // row; both column lists come from the filtered keyColumns.
                keySet.add(new TableInfo.ForeignKey(foreignKeyStatement.getText(tableIndex),
                        foreignKeyStatement.getText(onDeleteIndex), foreignKeyStatement.getText(onUpdateIndex),
                        fromColumns, toColumns));
            }
            foreignKeys = freezeSet(keySet);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CommonUtils.closeFinally(foreignKeyStatement, e);
            }
        }
        CommonUtils.closeFinally(foreignKeyStatement, null);
        DbStatement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        SetAssembler indices;
        indicesRead: {
            missingColumns: {
                unreadableIndex: {
                    try {
                        int nameIndex = StatementUtils.columnIndex(indexStatement, "name");
                        int originIndex = StatementUtils.columnIndex(indexStatement, "origin");
                        int uniqueIndex = StatementUtils.columnIndex(indexStatement, "unique");
                        // columnIndex returns -1 when a column is absent from the result, and this
                        // check relies on that. Any one missing column skips index reading
                        // altogether.
                        if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                            break missingColumns;
                        }
                        SetAssembler indexSet = new SetAssembler();
                        while (indexStatement.step()) {
                            // Keeps only indices whose origin is "c", that is those made by CREATE
                            // INDEX. Indices SQLite creates for UNIQUE or PRIMARY KEY constraints
                            // are skipped.
                            if (!"c".equals(indexStatement.getText(originIndex))) {
                                continue;
                            }
                            TableInfo.Index index = SchemaReader.readIndex(connection, indexStatement.getText(nameIndex),
                                    indexStatement.getLong(uniqueIndex) == 1L);
                            // A null from readIndex ends the loop at once, abandoning indices
                            // already collected, and the unreadableIndex exit sets indices to
                            // null.
                            if (index == null) {
                                break unreadableIndex;
                            }
                            indexSet.add(index);
                        }
                        // With no qualifying indices, freezeSet returns the shared empty set, not
                        // null, so null here always means the indices could not be read.
                        indices = freezeSet(indexSet);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CommonUtils.closeFinally(indexStatement, e);
                        }
                    }
                    CommonUtils.closeFinally(indexStatement, null);
                    break indicesRead;
                }
                CommonUtils.closeFinally(indexStatement, null);
                indices = null;
                break indicesRead;
            }
            CommonUtils.closeFinally(indexStatement, null);
            indices = null;
        }
        // columns is never null, foreignKeys is a frozen or shared empty set, and indices may be
        // null.
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    // Maps and normalizes a string, rejecting prohibited characters and mixed bidirectional text.
    public static String saslPrep(String input, boolean allowUnassigned) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < input.length(); i++) {
            if (isNonAsciiSpace(input.charAt(i))) {
                chars[i] = ' ';
            }
        }
        // Removal compacts the array in place. The write index length never passes the read index
        // i, so every kept character is copied down before its slot could be overwritten.
        int length = 0;
        for (int i = 0; i < input.length(); i++) {
            char ch = chars[i];
            if (ch != '\u00ad' && ch != '\u034f' && ch != '\u1806' && ch != '\u180b' && ch != '\u180c' && ch != '\u180d'
                    && ch != '\u200b' && ch != '\u200c' && ch != '\u200d' && ch != '\u2060'
                    && ('\ufe00' > ch || ch > '\ufe0f') && ch != '\ufeff') {
                chars[length] = ch;
                length++;
            }
        }
        // Only the first length chars are normalized, so the stale tail left in the array after
        // compaction is ignored.
        String normalized = Normalizer.normalize(CharBuffer.wrap(chars, 0, length), Normalizer.Form.NFKC);
        int position = 0;
        // The three flags are ints used as booleans and only ever OR-ed upward. Once set they stay
        // set for the rest of the scan.
        int hasRandAL = 0;
        int hasL = 0;
        int firstIsRandAL = 0;
        while (position < normalized.length()) {
            int codePoint = normalized.codePointAt(position);
            char ch = (char) codePoint;
            // The char cast is tested only when the code point fits in a single char, so the space
            // and control-character tests (0..0x1f and 0x7f) apply only to BMP values; everything
            // else is compared against fixed code point ranges.
            if (codePoint == ch && (isNonAsciiSpace(ch) || ch >= '\0' && ch <= '\u001f' || ch == '\u007f') || 128 <= codePoint && codePoint <= 159
                    || codePoint == 1757 || codePoint == 1807 || codePoint == 6158 || codePoint == 8204
                    || codePoint == 8205 || codePoint == 8232 || codePoint == 8233 || codePoint == 8288
                    || codePoint == 8289 || codePoint == 8290 || codePoint == 8291
                    || 8298 <= codePoint && codePoint <= 8303 || codePoint == 65279
                    || 65529 <= codePoint && codePoint <= 65532 || 119155 <= codePoint && codePoint <= 119162
                    || 57344 <= codePoint && codePoint <= 63743 || 983040 <= codePoint && codePoint <= 1048573
                    || 1048576 <= codePoint && codePoint <= 1114109 || 64976 <= codePoint && codePoint <= 65007
                    || 65534 <= codePoint && codePoint <= 65535 || 131070 <= codePoint && codePoint <= 131071
                    || 196606 <= codePoint && codePoint <= 196607 || 262142 <= codePoint && codePoint <= 262143
                    || 327678 <= codePoint && codePoint <= 327679 || 393214 <= codePoint && codePoint <= 393215
                    || 458750 <= codePoint && codePoint <= 458751 || 524286 <= codePoint && codePoint <= 524287
                    || 589822 <= codePoint && codePoint <= 589823 || 655358 <= codePoint && codePoint <= 655359
                    || 720894 <= codePoint && codePoint <= 720895 || 786430 <= codePoint && codePoint <= 786431
                    || 851966 <= codePoint && codePoint <= 851967 || 917502 <= codePoint && codePoint <= 917503
                    || 983038 <= codePoint && codePoint <= 983039
                    || 1048574 <= codePoint && codePoint <= 1048575
                    || 1114110 <= codePoint && codePoint <= 1114111 || 55296 <= codePoint && codePoint <= 57343
                    || codePoint == 65529 || codePoint == 65530 || codePoint == 65531 || codePoint == 65532
                    || codePoint == 65533 || 12272 <= codePoint && codePoint <= 12283 || codePoint == 832
                    || codePoint == 833 || codePoint == 8206 || codePoint == 8207 || codePoint == 8234
                    || codePoint == 8235 || codePoint == 8236 || codePoint == 8237 || codePoint == 8238
                    || codePoint == 8298 || codePoint == 8299 || codePoint == 8300 || codePoint == 8301
                    || codePoint == 8302 || codePoint == 8303 || codePoint == 917505
                    || 917536 <= codePoint && codePoint <= 917631) {
                // The reported position is an index into the normalized string, counted in chars,
                // so it can differ from the same character's index in the input.
                Throws.illegalArgument(MiscUtils.formatPair(codePoint, position, "Prohibited character ", " at position "));
                return null;
            }
            // Java's directionality codes 1 and 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC,
            // counted together as RandAL; code 0 is LEFT_TO_RIGHT, counted as L.
            byte directionality = Character.getDirectionality(codePoint);
            int startsRandAL = 1;
            int isRandAL;
            if (directionality != 1 && directionality != 2) {
                isRandAL = 0;
            } else {
                isRandAL = 1;
            }
            hasRandAL |= isRandAL;
            hasL |= directionality == 0 ? 1 : 0;
            // startsRandAL can stay 1 only at position 0, so firstIsRandAL records just whether
            // the first character is RandAL.
            if (position != 0 || isRandAL == 0) {
                startsRandAL = 0;
            }
            firstIsRandAL |= startsRandAL;
            // With allowUnassigned false, any code point Character does not define is rejected,
            // checked against the JVM's own Unicode tables.
            if (!allowUnassigned && !Character.isDefined(codePoint)) {
                Throws.illegalArgument(StringFormatting.surround(position, "Character at position ", " is unassigned"));
                return null;
            }
            position += Character.charCount(codePoint);
            // After the advance, position reaching the end means this was the last code point.
            // When the string began with a RandAL character, the last one must be RandAL as well.
            if (firstIsRandAL != 0 && position >= normalized.length() && isRandAL == 0) {
                Throws.illegalArgument("First character is RandALCat, but last character is not");
                return null;
            }
        }
        // Checked only after the whole scan, since a string may show its L and RandAL characters
        // in any order.
        if (hasRandAL != 0 && hasL != 0) {
            Throws.illegalArgument("Contains both RandALCat characters and LCat characters");
            return null;
        }
        return normalized;
    }

    // Runs the block without dispatching and completes the coroutine with its result.
    public static final Object runUndispatched(ScopedCoroutine coroutine, boolean alwaysRethrow, ScopedCoroutine receiver,
            Function2 block) {
        // Runs block in the calling thread and tries to complete coroutine with its outcome at
        // once. The result is the block's value, the unboxed completion state, or
        // COROUTINE_SUSPENDED when the block suspended or children are still running.
        try {
            Object result;
            try {
                if (false) {
                    throw (DispatchFailure) null;
                }
                // Blocks that are not BaseContinuationImpl go through
                // CoroutineStarts.startWrapped. The others have their arity checked as
                // two-argument functions and are invoked with the receiver and the coroutine as
                // continuation.
                if (!(block instanceof BaseContinuationImpl)) {
                    result = CoroutineStarts.startWrapped(block, receiver, coroutine);
                } else {
                    ArityChecks.checkArity(2, block);
                    result = block.invoke(receiver, coroutine);
                }
            } catch (DispatchFailure failure) {
                Throwable cause;
                // A DispatchFailure is not treated as the block's result: the coroutine is
                // completed with its inner error, and that error is thrown to the caller.
                coroutine.completeWith(new FailedResult(cause = failure.error, false));
                throw cause;
            } catch (Throwable e) {
                // Any other exception becomes a FailedResult and goes through the same completion
                // path as a normal value.
                result = new FailedResult(e, false);
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A suspended block completes later through its continuation, so nothing is finished
            // here.
            if (result != suspended) {
                Object state = coroutine.tryComplete(result);
                // WAITING_CHILDREN means the coroutine cannot finish until its children do, so the
                // caller sees a suspension even though the block itself returned.
                if (state != SharedSupport.WAITING_CHILDREN) {
                    coroutine.afterUndispatched();
                    if (state instanceof FailedResult) {
                        // The only case that returns the block's own outcome instead of the failed
                        // state: alwaysRethrow is false and the failure is a
                        // TimeoutCancellationException raised for this very coroutine. The block's
                        // value is then returned, or its own error thrown.
                        if (!alwaysRethrow) {
                            Throwable error = ((FailedResult) state).error;
                            if (error instanceof TimeoutCancellationException && ((TimeoutCancellationException) error).coroutine == coroutine) {
                                if (result instanceof FailedResult) {
                                    throw ((FailedResult) result).error;
                                }
                                return result;
                            }
                        }
                        throw ((FailedResult) state).error;
                    }
                    // Successful final states may be wrapped, and unboxState strips that wrapper
                    // before the value goes back to the caller.
                    result = SharedSupport.unboxState(state);
                    return result;
                }
            }
            return suspended;
        } catch (Throwable thrown) {
            // rethrowUnchecked throws whatever arrives, checked exceptions included, without
            // wrapping it. The throw keyword only satisfies the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Relies on the declaration order of ConversionKind. Inserting or reordering a constant shifts
     * every ordinal and pairs tools with the wrong title. Ordinals 0 through 16 are mapped.
     */
    public static final int toolTitleRes(ConversionKind tool) {
        switch (tool.ordinal()) {
            case 0:
                return R.string.tool_pdf_to_word;
            case 1:
                return R.string.tool_word_to_pdf;
            case 2:
                return R.string.tool_pdf_to_images;
            case 3:
                return R.string.tool_pdf_to_text;
            case 4:
                return R.string.tool_text_to_pdf;
            case 5:
                return R.string.tool_ocr;
            case 6:
                return R.string.tool_fit_size;
            case 7:
                return R.string.tool_lock;
            case 8:
                return R.string.tool_unlock;
            case 9:
                return R.string.tool_id_card;
            case 10:
                return R.string.tool_watermark;
            case 11:
                return R.string.tool_page_numbers;
            case 12:
                return R.string.tool_compress;
            case 13:
                return R.string.tool_grayscale;
            case 14:
                return R.string.tool_metadata;
            case 15:
                return R.string.tool_repair;
            case 16:
                return R.string.tool_extract_images;
            default:
                // An ordinal outside 0..16 reports through Throws.noWhenBranch; 0 is returned only
                // so the method compiles.
                Throws.noWhenBranch();
                return 0;
        }
    }

    /**
     * Splits constraints into their four bounds and packs them again through createConstraints, so
     * the result is whatever that constructor produces from the same bounds.
     */
    public static final long normalizeConstraints(long constraints) {
        return CommonUtils.createConstraints(ConstraintsUtils.minWidth(constraints), ConstraintsUtils.maxWidth(constraints),
                ConstraintsUtils.minHeight(constraints), ConstraintsUtils.maxHeight(constraints));
    }

    // Moves the packed per-parameter change bits into their restarted form.
    public static final int updateChangedFlags(int flags) {
        // Works on 3-bit groups, one per parameter. The middle bit (2) and the top bit (4) of each
        // group are isolated, and the lowest bit of each group and the top two bits of the word
        // pass through untouched. A lone 4 becomes 2, a lone 2 stays 2, 6 stays 6, and 0 stays 0.
        // Example: flags 4 gives lowBits 0 and highBits 4, so 0 | (4 >> 1 | 0) | 0 = 2.
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        return flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    /**
     * The '+' goes only between entries, never first. Example: appending "a" then "b" to an empty
     * builder gives "a+b".
     */
    public static final void appendSeparated(StringBuilder sb, String str) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    /**
     * Emits a horizontally scrolling row laid out with 8.0F spacing, one chip per option, marking
     * the option equal to selected as selected and calling onSelect with an option when its chip
     * is clicked. Each parameter gets a 3-bit slot in changed and dirty: options uses 0x2/0x4,
     * selected 0x10/0x20, onSelect 0x80/0x100 and label 0x400/0x800. In each slot the lower value
     * means unchanged and the higher means changed.
     */
    public static final void ChoiceChipRow(List options, Object selected, Function1 onSelect, Function3 label, Composer composer,
            int changed) {
        composer.startRestartGroup(1210907392);
        // Only options honours bits the caller already set. selected, onSelect and label are
        // always compared again here.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changedInstance(options) ? 4 : 2) : changed)
                | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128)
                | (composer.changedInstance(label) ? 2048 : 1024);
        // 0x492 (1170) means every slot reported unchanged, and the mask also takes in bit 0x1, so
        // a set force bit stops the skip. Example: four unchanged slots give 2|0x10|0x80|0x400 =
        // 0x492, and the group is skipped when the composer allows it.
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            UiModifier scrollModifier = ScrollUtils.scrollModifier(ScrollUtils.rememberScroll(composer));
            RowPolicy policy = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, true, LayoutLambda.HORIZONTAL_ALIGN),
                    UiConstants.CENTER_VERTICALLY, composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            UiModifier materialized = ModifierUtils.materialize(composer, scrollModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // This is the inline layout-node protocol. A node is created on first insertion and
            // reused afterwards, then the measure policy, locals, key hash and modifier are
            // written to it in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.SET_POLICY, policy);
            NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
            LayoutLambda setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insertion or when the stored value differs, so an
            // unchanged node is not rewritten on each recomposition.
            if (composer.getInserting() || !CoreUtils.equalsObj(composer.rememberedValue(), keyHash)) {
                MiscUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
            // The chips sit in a replace group because their number follows options. Each option's
            // remembered click handler takes the next slot in order, so the slots line up with
            // list positions.
            composer.startReplaceGroup(1230177428);
            Iterator iterator = options.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                boolean callbackChanged = false;
                if (!hasNext) {
                    break;
                }
                Object option = iterator.next();
                boolean isSelected = CoreUtils.equalsObj(option, selected);
                // 0x100 in the onSelect slot means a new callback, which invalidates the
                // remembered click handler of every chip.
                if ((dirty & 0x380) == 256) {
                    callbackChanged = true;
                }
                boolean invalid = callbackChanged | composer.changedInstance(option);
                Object onClick = composer.rememberedValue();
                // A handler is built again only when onSelect or this option changed, or when the
                // slot is still empty on first composition; otherwise the remembered SelectLambda
                // is reused.
                if (invalid || onClick == ComposerMarkers.EMPTY) {
                    onClick = new SelectLambda(1, onSelect, option);
                    composer.updateRememberedValue(onClick);
                }
                Chips.chip(isSelected, (Function0) onClick,
                        SharedSupport.rememberLambda(-826370420, new ContentBlock(label, dirty, 2, option), composer), null,
                        false, null, null, null, null, composer, 384);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read during this run can invalidate the group. Otherwise the
        // restart block recalls this function with the same arguments and the original changed
        // bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartBlock(options, selected, onSelect, label, changed, 1));
        }
    }

    /**
     * Shows a string resource in the type scale's hint style and the palette's hint color.
     */
    public static final void HintText(int textRes, Composer composer, int changed) {
        composer.startRestartGroup(922351489);
        // Only the first slot is checked. textRes unchanged yields 2, and with the force bit
        // clear, & 3 leaves exactly 2, so the group is skipped.
        if (((changed | (composer.changed(textRes) ? 4 : 2)) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = ComposeSupport.stringResource(textRes, composer);
            TextStyleValue style = ((TypeScale) composer.consume(TypeScaleLocal.LOCAL)).hintStyle;
            TextViews.text(text, null, ((Palette) composer.consume(PaletteLocal.LOCAL)).hintColor, 0L, 0L, null, 0L, 0,
                    false, 0, 0, style, composer, 0, 0, 65530);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestartBlock(textRes, changed, 8));
        }
    }

    /**
     * Same skip rule as HintText, but in the label style and the default text color.
     */
    public static final void SectionLabel(int textRes, Composer composer, int changed) {
        composer.startRestartGroup(-306063854);
        if (((changed | (composer.changed(textRes) ? 4 : 2)) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextViews.text(ComposeSupport.stringResource(textRes, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(TypeScaleLocal.LOCAL)).labelStyle, composer, 0, 0, 65534);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestartBlock(textRes, changed, 9));
        }
    }

    /**
     * Shows the OCR language label, then a picker whose selection flows back as an OptionUpdater
     * built around onChange and the current options.
     */
    public static final void OcrLanguageOption(ToolOptions options, Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(-950616097);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(options) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onChange) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SectionLabel(R.string.ocr_language, composer, 0);
            OcrLanguage language = options.ocrLanguage;
            // The remembered updater is rebuilt when onChange is new (0x20 in slot 2) or options
            // is new (0x4 in slot 1), so it never holds stale options or a stale callback.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object onSelect = composer.rememberedValue();
            if (invalid != 0 || onSelect == ComposerMarkers.EMPTY) {
                onSelect = new OptionUpdater(onChange, options, 6);
                composer.updateRememberedValue(onSelect);
            }
            OcrLanguagePicker(language, (Function1) onSelect, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentBlock(options, changed, 3, onChange));
        }
    }

    /**
     * language is compared by ordinal rather than by instance. The picker lists every OcrLanguage
     * in a ChoiceFlowRow.
     */
    public static final void OcrLanguagePicker(OcrLanguage language, Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(975535988);
        int dirty = (composer.changed(language.ordinal()) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object labeler = composer.rememberedValue();
            // The labeler depends on no parameter, so it is created once and kept for the life of
            // this group.
            if (labeler == ComposerMarkers.EMPTY) {
                labeler = new OptionLabeler(1);
                composer.updateRememberedValue(labeler);
            }
            Function1 labelOf = (Function1) labeler;
            // Shifting left by 3 moves language's bits into ChoiceFlowRow's selected slot (0x70)
            // and onSelect's into its onSelect slot (0x380). 0xc00 marks labelOf as unchanged
            // without a comparison. Example: both unchanged gives dirty 0x12, shifted 0x90, passed
            // as 0xc90.
            int shifted = dirty << 3;
            ChoiceFlowRow(OcrLanguage.ALL, language, onSelect, labelOf, composer, shifted & 0x70 | 0xc00 | shifted & 0x380);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentBlock(language, changed, 4, onSelect));
        }
    }

    /**
     * Dialog with a locally remembered OCR language choice that starts at ENGLISH. The confirm
     * content reads this selection and hands it to onConfirm, and the body content edits the same
     * state.
     */
    public static final void OcrLanguageDialog(Function0 onDismiss, Function1 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(1808723187);
        // onDismiss is never compared. The 0x2 bit in the 0x13 test has to come from the caller's
        // changed, so without it the dialog does not skip.
        if (((changed | (composer.changedInstance(onConfirm) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object state = composer.rememberedValue();
            // Created once when the dialog enters composition. It survives recompositions, but a
            // dialog shown again starts over at ENGLISH.
            if (state == ComposerMarkers.EMPTY) {
                state = ComposeSupport.mutableStateOf(OcrLanguage.ENGLISH, StatePolicies.STRUCTURAL);
                composer.updateRememberedValue(state);
            }
            MutableValue selection = (MutableValue) state;
            Dialogs.alertDialog(onDismiss,
                    SharedSupport.rememberLambda(-1634813637, new ConfirmContent(3, onConfirm, selection), composer), null,
                    SharedSupport.rememberLambda(294118589, new DismissContent(15, onDismiss), composer),
                    SharedSupport.fixedContent,
                    SharedSupport.rememberLambda(1040033280, new BodyContent(selection, 8), composer), null, 0L, 0L, 0L,
                    0L, null, composer, 1772598);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogRestartBlock(onDismiss, onConfirm, changed, 1));
        }
    }

    /**
     * Modal sheet whose content receives message and the LocalContext, with onDismiss as its
     * dismiss callback.
     */
    public static final void InfoSheet(String message, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-148607523);
        // As in OcrLanguageDialog, onDismiss is not compared here, so skipping needs the caller's
        // changed to carry 0x10 for that slot.
        if (((changed | (composer.changed(message) ? 4 : 2)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Sheets.modalSheet(onDismiss, null, null, 0.0F, null, 0L, 0L, 0L, null, null, null,
                    SharedSupport.rememberLambda(-1360697888, new ContextContent(7, message, context), composer), composer,
                    6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextRestartBlock(message, onDismiss, changed, 2));
        }
    }

    /**
     * Wraps text, style, fontResolver and density into a TextMeasureInput with the same shared
     * empty holder in both list slots, then lays it out under constraints and maxLines with false
     * for the flag that follows.
     */
    public static TextLayout createParagraph(String text, TextStyleValue style, long constraints, DensityValue density,
            FontResolver fontResolver, int maxLines, int flags) {
        EmptyListHolder empty;
        return new TextLayout(new TextMeasureInput(text, style, empty = EmptyListHolder.INSTANCE, empty, fontResolver,
                density), maxLines, false, constraints);
    }

    /**
     * Like ChoiceChipRow but wrapping options onto several lines inside a flow row. Here every
     * slot honours bits the caller already set.
     */
    public static final void ChoiceFlowRow(List options, Object selected, Function1 onSelect, Function1 labelOf, Composer composer,
            int changed) {
        composer.startRestartGroup(1230671721);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(options) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 in the caller's selected slot chooses identity comparison (changedInstance)
            // over equality (changed).
            dirty |= ((changed & 0x40) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        // Skips under the same 0x492 rule as ChoiceChipRow. A caller passing 0xc00 (as
        // OcrLanguagePicker and ToolOptionsPanel do) makes labelOf count as unchanged without any
        // comparison.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(labelOf) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FlowLayouts.flowRow(androidx.compose.foundation.layout.c.a, 0.0F,
                    SharedSupport.rememberLambda(652184116, new FlowContent(options, selected, onSelect, labelOf, 1),
                            composer),
                    composer, 390);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartBlock(options, selected, onSelect, labelOf, changed, 2));
        }
    }

    /**
     * Renders the option controls for the selected conversion tool. Each edit is routed through an
     * OptionUpdater that calls onChange with updated options, so the panel keeps no option state
     * of its own.
     */
    public static final void ToolOptionsPanel(ConversionKind tool, ToolOptions options, Function1 onChange, Composer composer,
            int changed) {
        // Read before the restart group starts; in branch 0 it selects both the hint text and
        // whether the OCR language option appears.
        ConvertMode mode = options.convertMode;
        composer.startRestartGroup(-1822557437);
        int dirty = changed | (composer.changed(tool.ordinal()) ? 4 : 2) | (composer.changed(options) ? 32 : 16);
        // Only tool (0x2) and options (0x10) are compared. The 0x80 bit for onChange has to come
        // from the caller's changed for the panel to skip.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int ordinal = tool.ordinal();
            Object empty = ComposerMarkers.EMPTY;
            // Each branch opens its own replace group with a distinct key, so switching tools
            // discards the previous branch's remembered callbacks instead of reusing their slots.
            // Ordinals 2, 4, 9, 15 and 16, and any other not listed, fall to the empty default.
            switch (ordinal) {
                case 0:
                    {
                        composer.startReplaceGroup(1168124184);
                        ConvertMode currentMode = options.convertMode;
                        // Throughout the panel, remembered updaters are rebuilt only when options
                        // changed (0x20 in slot 2). A new onChange with equal options keeps the
                        // existing updaters.
                        int invalid = (dirty & 0x70) == 32 ? 1 : 0;
                        Object onModeChange = composer.rememberedValue();
                        if (invalid != 0 || onModeChange == empty) {
                            onModeChange = new OptionUpdater(onChange, options, 0);
                            composer.updateRememberedValue(onModeChange);
                        }
                        Function1 modeSetter = (Function1) onModeChange;
                        Object labeler = composer.rememberedValue();
                        if (labeler == empty) {
                            labeler = new OptionLabeler(0);
                            composer.updateRememberedValue(labeler);
                        }
                        Function1 modeLabel = (Function1) labeler;
                        // 3072 is 0xc00: the labeler is remembered once and never changes, so
                        // ChoiceFlowRow is told not to compare it.
                        ChoiceFlowRow(ConvertMode.ALL, currentMode, modeSetter, modeLabel, composer, 3072);
                        ConvertMode editable = ConvertMode.EDITABLE;
                        HintText(mode == editable ? R.string.convert_mode_editable_hint : R.string.convert_mode_exact_hint,
                                composer, 0);
                        // The else branch still opens a replace group, with a different key, so
                        // the nesting stays balanced and the composer can tell apart the states
                        // with and without the OCR option.
                        if (mode == editable) {
                            composer.startReplaceGroup(868978366);
                            // Shifting right by 3 moves options' slot (0x70) down to slot 1 and
                            // onChange's (0x380) down to slot 2, matching OcrLanguageOption's
                            // parameter order. Example: dirty 0x92 gives 0x12, so options and
                            // onChange both arrive unchanged.
                            OcrLanguageOption(options, onChange, composer, dirty >> 3 & 0x7e);
                        } else {
                            composer.startReplaceGroup(1166157823);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        break;
                    }
                case 1:
                    composer.startReplaceGroup(868983363);
                    HintText(R.string.convert_word_note, composer, 0);
                    composer.endReplaceGroup();
                    break;
                // Ordinals 3 and 5 (the text-extraction and OCR titles in toolTitleRes) show only
                // the OCR language option.
                case 3:
                case 5:
                    composer.startReplaceGroup(868981374);
                    OcrLanguageOption(options, onChange, composer, dirty >> 3 & 0x7e);
                    composer.endReplaceGroup();
                    break;
                case 6:
                    {
                        composer.startReplaceGroup(1168748028);
                        SectionLabel(R.string.fit_limit, composer, 0);
                        List sizes = FitSizes.OPTIONS;
                        Long limit = options.fitLimit;
                        int invalid = (dirty & 0x70) == 32 ? 1 : 0;
                        Object onLimitChange = composer.rememberedValue();
                        if (invalid != 0 || onLimitChange == empty) {
                            onLimitChange = new OptionUpdater(onChange, options, 1);
                            composer.updateRememberedValue(onLimitChange);
                        }
                        // changed 0 makes ChoiceChipRow compare every argument, including the new
                        // ComposeContentSlot label created on each pass.
                        ChoiceChipRow(sizes, limit, (Function1) onLimitChange, new ComposeContentSlot(16), composer, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                // Ordinals 7 and 8 (the lock and unlock titles) share one password field shown
                // through a PasswordMask, with trailing content built from the tool.
                case 7:
                case 8:
                    {
                        composer.startReplaceGroup(1168974328);
                        String password = options.password;
                        PasswordMask mask = new PasswordMask();
                        FillElement fill = androidx.compose.foundation.layout.c.a;
                        int invalid = (dirty & 0x70) == 32 ? 1 : 0;
                        Object onPasswordChange = composer.rememberedValue();
                        if (invalid != 0 || onPasswordChange == empty) {
                            onPasswordChange = new OptionUpdater(onChange, options, 2);
                            composer.updateRememberedValue(onPasswordChange);
                        }
                        TextFields.outlinedField(password, (Function1) onPasswordChange, fill, false, null,
                                UiDefaults.passwordLabel, null, null, null,
                                SharedSupport.rememberLambda(-1114362008, new ToolContent(tool, 3), composer), mask, null,
                                null, true, 0, 0, null, null, composer, 1573248, 12583296, 8236984);
                        composer.endReplaceGroup();
                        break;
                    }
                case 10:
                    {
                        composer.startReplaceGroup(1169521292);
                        String watermarkText = options.watermarkText;
                        FillElement fill = androidx.compose.foundation.layout.c.a;
                        int optionsChanged = dirty & 0x70;
                        int textInvalid = optionsChanged == 32 ? 1 : 0;
                        Object onTextChange = composer.rememberedValue();
                        if (textInvalid != 0 || onTextChange == empty) {
                            onTextChange = new OptionUpdater(onChange, options, 3);
                            composer.updateRememberedValue(onTextChange);
                        }
                        TextFields.outlinedField(watermarkText, (Function1) onTextChange, fill, false, null,
                                UiDefaults.watermarkLabel, null, null, null, null, null, null, null, true, 0, 0, null,
                                null, composer, 1573248, 12582912, 8257464);
                        SectionLabel(R.string.wm_opacity, composer, 0);
                        float opacity = options.watermarkOpacity;
                        int opacityInvalid = optionsChanged == 32 ? 1 : 0;
                        Object onOpacityChange = composer.rememberedValue();
                        if (opacityInvalid != 0 || onOpacityChange == empty) {
                            onOpacityChange = new OptionUpdater(onChange, options, 4);
                            composer.updateRememberedValue(onOpacityChange);
                        }
                        // Opacity is constrained to 0.1..0.6 by the slider's range.
                        Sliders.slider(opacity, (Function1) onOpacityChange, null, false, new ValueRange(0.1F, 0.6F), null,
                                null, composer, 0);
                        SectionLabel(R.string.wm_angle, composer, 0);
                        // The angle list is made again on every composition. Passing 6 to
                        // ChoiceChipRow marks options as unchanged, so the fresh list is not
                        // compared.
                        List angles = CoreUtils.listOf(new Float[]{0.0F, 30.0F, 45.0F, 90.0F});
                        Float angle = options.watermarkAngle;
                        int angleInvalid = optionsChanged == 32 ? 1 : 0;
                        Object onAngleChange = composer.rememberedValue();
                        if (angleInvalid != 0 || onAngleChange == empty) {
                            onAngleChange = new OptionUpdater(onChange, options, 5);
                            composer.updateRememberedValue(onAngleChange);
                        }
                        ChoiceChipRow(angles, angle, (Function1) onAngleChange, new ComposeContentSlot(17), composer, 6);
                        SectionLabel(R.string.wm_color, composer, 0);
                        RowPolicy policy = RowLayouts.measurePolicy(
                                new SpacedArrangement(10.0F, true, LayoutLambda.HORIZONTAL_ALIGN),
                                UiConstants.CENTER_VERTICALLY, composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        BaseModifier base = BaseModifier.INSTANCE;
                        UiModifier materialized = ModifierUtils.materialize(composer, base);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.SET_POLICY, policy);
                        NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
                        LayoutLambda setKeyHash = NodeSetters.SET_KEY_HASH;
                        if (composer.getInserting() || !CoreUtils.equalsObj(composer.rememberedValue(), keyHash)) {
                            MiscUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        composer.startReplaceGroup(1005565171);
                        // Swatches are emitted inline inside the row node opened above. Each keeps
                        // its own remembered click handler in a replace group, one slot per color
                        // in list order.
                        Iterator iterator = ListUtils.toList(WatermarkColors.VALUES).iterator();
                        while (iterator.hasNext()) {
                            int color = ((Number) iterator.next()).intValue();
                            boolean isSelected;
                            if (color == options.watermarkColor) {
                                isSelected = true;
                            } else {
                                isSelected = false;
                            }
                            UiModifier sized = androidx.compose.foundation.layout.c.h(base, 32.0F);
                            // A selected swatch gets a 3.0F border in the primary color, the
                            // others 1.0F in the outline color. Each color read sits in its own
                            // replace group because the two branches read different palette
                            // fields.
                            float borderWidth = isSelected ? 3.0F : 1.0F;
                            long borderColor;
                            if (isSelected) {
                                composer.startReplaceGroup(-41978557);
                                borderColor = ((Palette) composer.consume(PaletteLocal.LOCAL)).primary;
                            } else {
                                composer.startReplaceGroup(-41977309);
                                borderColor = ((Palette) composer.consume(PaletteLocal.LOCAL)).outline;
                            }
                            composer.endReplaceGroup();
                            ShapeValue shape = Shapes.ROUND;
                            UiModifier swatch = androidx.compose.foundation.a.a(androidx.compose.foundation.layout.a.i(
                                    CoreUtils.border(sized, borderWidth, borderColor, shape), 4.0F),
                                    UiDefaults.colorOf(color), shape);
                            SemanticRole role = new SemanticRole(3);
                            // The click handler is rebuilt when options changed or this position
                            // now holds a different color, so it always selects the color it is
                            // drawn with.
                            boolean invalid = optionsChanged == 32 | composer.changed(color);
                            Object onPick = composer.rememberedValue();
                            if (invalid || onPick == empty) {
                                onPick = new ColorSelect(onChange, color, 2, options);
                                composer.updateRememberedValue(onPick);
                            }
                            Boxes.box(androidx.compose.foundation.selection.b.b(swatch, isSelected, role, (Function0) onPick),
                                    composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endReplaceGroup();
                        break;
                    }
                case 11:
                    {
                        int one = 1;
                        composer.startReplaceGroup(1171004208);
                        SectionLabel(R.string.pn_format, composer, 0);
                        List formats = CoreUtils.listOf(
                                new String[]{"{n}", "{n} / {total}", "Page {n} of {total}", "- {n} -"});
                        String format = options.pageNumberFormat;
                        int optionsChanged = dirty & 0x70;
                        int formatInvalid = optionsChanged == 32 ? 1 : 0;
                        Object onFormatChange = composer.rememberedValue();
                        if (formatInvalid != 0 || onFormatChange == empty) {
                            onFormatChange = new OptionUpdater(onChange, options, 7);
                            composer.updateRememberedValue(onFormatChange);
                        }
                        // Like the angles list, the format list is made fresh, so 6 marks it as
                        // unchanged. The format strings hold {n} and {total} placeholders.
                        ChoiceChipRow(formats, format, (Function1) onFormatChange, new ComposeContentSlot(18), composer, 6);
                        SectionLabel(R.string.pn_position, composer, 0);
                        PageNumberPosition position = options.pageNumberPosition;
                        int positionInvalid = optionsChanged != 32 ? 0 : one;
                        Object onPositionChange = composer.rememberedValue();
                        if (positionInvalid != 0 || onPositionChange == empty) {
                            onPositionChange = new OptionUpdater(onChange, options, 8);
                            composer.updateRememberedValue(onPositionChange);
                        }
                        Function1 positionSetter = (Function1) onPositionChange;
                        ComposeContentSlot formatter = new ComposeContentSlot(19);
                        // changed 0 here: PageNumberPosition.ALL and the new formatter are all
                        // compared by ChoiceChipRow.
                        ChoiceChipRow(PageNumberPosition.ALL, position, positionSetter, formatter, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 12:
                    {
                        composer.startReplaceGroup(1171494132);
                        CompressionLevel level = options.compression;
                        int invalid = (dirty & 0x70) != 32 ? 0 : 1;
                        Object onLevelChange = composer.rememberedValue();
                        if (invalid != 0 || onLevelChange == empty) {
                            onLevelChange = new OptionUpdater(onChange, options, 9);
                            composer.updateRememberedValue(onLevelChange);
                        }
                        Function1 levelSetter = (Function1) onLevelChange;
                        Object labeler = composer.rememberedValue();
                        if (labeler == empty) {
                            labeler = new OptionLabeler(2);
                            composer.updateRememberedValue(labeler);
                        }
                        Function1 levelLabel = (Function1) labeler;
                        // Same 0xc00 use as the convert-mode row: the remembered labeler is not
                        // compared.
                        ChoiceFlowRow(CompressionLevel.ALL, level, levelSetter, levelLabel, composer, 3072);
                        HintText(R.string.compress_hint, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                case 13:
                    composer.startReplaceGroup(869088573);
                    HintText(R.string.raster_hint, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 14:
                    {
                        composer.startReplaceGroup(1172026836);
                        String title = options.metaTitle;
                        FillElement fill = androidx.compose.foundation.layout.c.a;
                        int optionsChanged = dirty & 0x70;
                        int titleInvalid = optionsChanged == 32 ? 1 : 0;
                        Object onTitleChange = composer.rememberedValue();
                        if (titleInvalid != 0 || onTitleChange == empty) {
                            onTitleChange = new OptionUpdater(onChange, options, 10);
                            composer.updateRememberedValue(onTitleChange);
                        }
                        TextFields.outlinedField(title, (Function1) onTitleChange, fill, false, null, UiDefaults.titleLabel, null,
                                null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912,
                                8257464);
                        String author = options.author;
                        int authorInvalid = optionsChanged == 32 ? 1 : 0;
                        Object onAuthorChange = composer.rememberedValue();
                        if (authorInvalid != 0 || onAuthorChange == empty) {
                            onAuthorChange = new OptionUpdater(onChange, options, 11);
                            composer.updateRememberedValue(onAuthorChange);
                        }
                        TextFields.outlinedField(author, (Function1) onAuthorChange, fill, false, null, UiDefaults.authorLabel,
                                null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248,
                                12582912, 8257464);
                        HintText(R.string.meta_hint, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                // An empty group keeps the start and end calls balanced for tools without options.
                default:
                    composer.startReplaceGroup(869114023);
                    composer.endReplaceGroup();
                    break;
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original changed bits, not dirty, as the
            // restart protocol expects.
            scope.updateScope(new PanelRestart(tool, options, onChange, changed, 7));
        }
    }

    /**
     * Plugins are added in a fixed order and the first is given the registry itself.
     * Objects.requireNonNull throws a NullPointerException for a null context before any handler
     * exists.
     */
    public static final ImageHandler buildImageHandler(Context context) {
        ImageHandler handler = new ImageHandler(Objects.requireNonNull(context));
        HandlerRegistry registry = handler.registry;
        registry.add(new RegistryBoundPlugin(registry));
        registry.add(new DefaultPlugin());
        registry.add(new StandardPlugin());
        return handler;
    }

    // Makes the set read-only, or returns the shared empty set when nothing was added.
    public static SetAssembler freezeSet(SetAssembler set) {
        // Shared with readTableInfo: callers test results against emptiness through the shared
        // EMPTY instance, and a frozen set must not be changed afterwards.
        MapAssembler backing = set.backing;
        backing.ensureMutable();
        backing.readOnly = true;
        if (backing.length > 0) {
            return set;
        }
        return SetAssembler.EMPTY;
    }

    /**
     * Valid range is 0 <= index < size. Example: index 3 with size 3 fails, so an empty collection
     * accepts no index.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        Throws.indexOutOfBounds(MiscUtils.formatPair(index, size, "index: ", ", size: "));
    }

    public static void requireNotNull(Object value, String message) {
        if (value != null) {
            return;
        }
        Throws.rejectNull(message);
    }

    /**
     * Unlike checkElementIndex, index may equal size, the position just past the last element.
     * Example: index 3 with size 3 passes.
     */
    public static final void checkPosition(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        Throws.indexOutOfBounds(MiscUtils.formatPair(index, size, "index: ", ", size: "));
    }

    /**
     * Bounds are checked before order, so (-1, 0, 5) throws IndexOutOfBoundsException, while (3,
     * 2, 5) passes the bounds and reaches the illegal-argument report. An empty range such as (2,
     * 2, 5) is accepted.
     */
    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex <= toIndex) {
            return;
        }
        Throws.illegalArgument(MiscUtils.formatPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
    }

    // Swaps width and height bounds unless the orientation is 1.
    public static long orientedConstraints(int orientation, long constraints) {
        // Any value other than 1 swaps the axes. Example: width 10..100 and height 20..200 under
        // orientation 0 become width 20..200 and height 10..100.
        return CommonUtils.createConstraints(
                orientation == 1 ? ConstraintsUtils.minWidth(constraints) : ConstraintsUtils.minHeight(constraints),
                orientation == 1 ? ConstraintsUtils.maxWidth(constraints) : ConstraintsUtils.maxHeight(constraints),
                orientation == 1 ? ConstraintsUtils.minHeight(constraints) : ConstraintsUtils.minWidth(constraints),
                orientation == 1 ? ConstraintsUtils.maxHeight(constraints) : ConstraintsUtils.maxWidth(constraints));
    }

    /**
     * Minimum width always drops to 0; minimum height is kept only when bit 4 of flags is set.
     * Maxima are unchanged. Example: flags 0 turns 10..100 by 20..200 into 0..100 by 0..200.
     */
    public static long relaxConstraints(int flags, long constraints) {
        return CommonUtils.createConstraints(0, ConstraintsUtils.maxWidth(constraints),
                (flags & 4) != 0 ? ConstraintsUtils.minHeight(constraints) : 0, ConstraintsUtils.maxHeight(constraints));
    }

    /**
     * Same shift-then-mask pattern as red, one byte lower.
     */
    public static int green(int color) {
        return color >> 8 & 0xff;
    }

    /**
     * Returns null below API 26, where View autofill ids do not exist, so callers must handle a
     * missing target.
     */
    public static AutofillTarget autofillTargetOf(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId id = AutofillCompat.autofillIdOf(view);
            return new AutofillTarget(id);
        }
        return null;
    }

    /**
     * Entries 0 and 1 are taken as one corner and 2 and 3 as the opposite one. Example: [0, 0, 40,
     * 30] gives min(40, 30) = 30. An inverted box yields a negative value.
     */
    public static final int minSide(int[] bounds) {
        return Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1]);
    }

    /**
     * Looks the clock up by key in the coroutine context; when no clock is present, the failure is
     * reported through illegalState.
     */
    public static final FrameClock frameClock(ContextElements context) {
        FrameClock clock = (FrameClock) context.get(UiConstants.FRAME_CLOCK_KEY);
        if (clock != null) {
            return clock;
        }
        Throws.illegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    /**
     * Using min and max makes a backward selection (anchor after cursor) give the same text as a
     * forward one, and a collapsed selection gives an empty slice.
     */
    public static final StyledText selectedText(EditorValue value) {
        StyledText text = value.text;
        long selection = value.selection;
        return text.subSequence(TextRanges.min(selection), TextRanges.max(selection));
    }

    /**
     * Maps a global index to the interval that contains it, then asks that interval's content with
     * a local index. Example: an interval starting at 10 receives local index 2 for index 12.
     */
    public Object getItem(int index) {
        IndexedInterval interval = getItemsProvider().get(index);
        int localIndex = index - interval.startIndex;
        return interval.content.getType().invoke(localIndex);
    }

    /**
     * Uses the interval's key function when it exists and returns non-null. Otherwise it falls
     * back to DefaultKey built from the global index, so such keys follow position rather than
     * identity.
     */
    public Object getItemKey(int index) {
        IndexedInterval interval = getItemsProvider().get(index);
        int localIndex = index - interval.startIndex;
        Function1 key = interval.content.getKey();
        if (key != null) {
            Object result = key.invoke(localIndex);
            if (result != null) {
                return result;
            }
        }
        return new DefaultKey(index);
    }

    /**
     * Supplies the intervals that getItem and getItemKey search; both call it on every lookup.
     */
    public abstract ItemsProvider getItemsProvider();

    /**
     * The unchecked cast to T lets a checked Throwable pass through without being wrapped or
     * declared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Plain alias of updateChangedFlags, applying the same bit transformation.
     */
    public static int flags(int flags) {
        return updateChangedFlags(flags);
    }

    /** A page's row in the page manager: its label. */
    public static void pageRow(int page, UiComposer composer, int changed) {
        // Delegates entirely to PageLabels.show with the page number and opens no restart group of
        // its own.
        PageLabels.show(page, composer);
    }

    /** A page's tile in the page manager: its label. */
    public static void pageTile(int page, UiComposer composer, int changed) {
        // Same body as pageRow: only the label is shown.
        PageLabels.show(page, composer);
    }
}
