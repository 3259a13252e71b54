/*
 * Holds unrelated static helpers: platform tracing and reflection shims, rectangle, text and
 * matrix utilities, navigation option building, Compose settings widgets, and PDF page export. For
 * PDF export, exportWithinSize repeatedly calls exportPagesToPdf, which calls writePageImage once
 * per page, which calls drawTextLines to lay an invisible text layer over each image. Most
 * composables here share one pattern: they fold each argument's change state into a dirty bit
 * mask, skip the body when every slot reads unchanged and the composer allows skipping, create or
 * reuse layout nodes, and register a restart block that re-invokes them. Static fields cache the
 * reflected tracing members and the built rotate icon, each filled on first use and then reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import com.scanmate.app.core.database.PageFilter;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.scanmate.app.R;
import com.scanmate.app.ScanMateApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Grab-bag utility functions: Android trace APIs, Compose helpers, PDF drawing and reflection utilities.
 */
public abstract class MixedUtils {

    /**
     * Cached icon returned by getRotateRightIcon; null until the first call builds it, after which
     * calls return this same instance.
     */
    public static TextStyleHolder rotateRightIcon;

    /**
     * Value of Trace.TRACE_TAG_APP read by reflection below API 29; it is written in the same
     * block that sets isTagEnabledMethod, so it is valid whenever that field is non-null.
     */
    public static long traceTagApp;

    /**
     * Reflected Trace.isTagEnabled(long). Null means no lookup has yet succeeded, so a lookup that
     * throws is tried again on the next call to isTraceEnabled.
     */
    public static Method isTagEnabledMethod;

    /**
     * Checks if tracing is enabled for the "app" category, via the SDK API on Android 10+ and via reflection before.
     */
    public static boolean isTraceEnabled() {
        // From API 29 the public tracing query is used, and the reflective path below is never
        // reached.
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceCompatApi29.isEnabled();
        }
        try {
            // The method is stored only after the field read and the method lookup have both
            // succeeded, so a partial failure leaves this null and the next call retries the whole
            // lookup.
            if (isTagEnabledMethod == null) {
                Field field = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = field.getLong(null);
                Class[] clsArr = {long.class};
                Method method2 = Trace.class.getMethod("isTagEnabled", clsArr);
                isTagEnabledMethod = method2;
            }
            Method method3 = isTagEnabledMethod;
            // isTagEnabled is static, so the receiver is null. Reflection boxes the long tag on
            // the way in, and the Boolean result is unboxed on return.
            Object objInvoke = method3.invoke(null, traceTagApp);
            return (Boolean) objInvoke;
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself is propagated: an unchecked cause is
            // rethrown unchanged and a checked one is wrapped in a RuntimeException. Lookup or
            // access failures fall through instead, are logged at verbose level and give false.
            if (e instanceof InvocationTargetException) {
                Throwable target = e.getCause();
                if (target instanceof RuntimeException) {
                    throw ((RuntimeException) target);
                }
                throw new RuntimeException(target);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    /**
     * Returns true when Character.getType reports one of seven punctuation categories: connector,
     * dash, start, end, initial quote, final quote or other punctuation. Symbols, spaces, digits
     * and letters give false, so '-' and '!' count as punctuation while '$', a currency symbol,
     * does not.
     */
    public static boolean isPunctuation(int cp) {
        int type = Character.getType(cp);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Runs the given builder block and turns its pop-up settings into navigation options.
     */
    public static final NavRoute buildNavDestination(Function1 builder) {
        // The builder block mutates this fresh RouteBuilder. Afterwards only its pop-up fields are
        // copied out, together with the animation values already held in its options.
        RouteBuilder routeBuilder = new RouteBuilder();
        builder.invoke(routeBuilder);
        String str = routeBuilder.popUpToRoute;
        RouteData routeData = routeBuilder.options;
        // A pop-up route name takes precedence over a numeric id. When a route is given, the id is
        // reset to -1; otherwise the route is cleared so that only the id applies. Inclusive and
        // save-state flags are copied in both cases.
        if (str != null) {
            boolean z = routeBuilder.inclusive;
            boolean z2 = routeBuilder.saveState;
            routeData.popUpToRoute = str;
            routeData.popUpToId = -1;
            routeData.popUpToInclusive = z;
            routeData.popUpToSaveState = z2;
        } else {
            int i2 = routeBuilder.popUpToId;
            boolean z3 = routeBuilder.inclusive;
            boolean z4 = routeBuilder.saveState;
            routeData.popUpToId = i2;
            routeData.popUpToRoute = null;
            routeData.popUpToInclusive = z3;
            routeData.popUpToSaveState = z4;
        }
        String str2 = routeData.popUpToRoute;
        if (str2 != null) {
            boolean inclusive = routeData.popUpToInclusive;
            boolean saveState = routeData.popUpToSaveState;
            int enterAnim = routeData.enterAnim;
            int exitAnim = routeData.exitAnim;
            int i3 = NavDestinationSupport.baseId;
            int iHashCode = "android-app://androidx.navigation/".concat(str2).hashCode();
            NavRoute navRoute = new NavRoute(false, false, iHashCode, inclusive, saveState, enterAnim, exitAnim);
            // The route string is kept on the result as well, so it can be matched by name as well
            // as by the hashed id.
            navRoute.popUpToRoute = str2;
            return navRoute;
        }
        // No route was set, so the numeric id from the builder passes through unchanged together
        // with the flags and animations.
        int i4 = routeData.popUpToId;
        boolean inclusive2 = routeData.popUpToInclusive;
        boolean saveState2 = routeData.popUpToSaveState;
        int enterAnim2 = routeData.enterAnim;
        int exitAnim2 = routeData.exitAnim;
        return new NavRoute(false, false, i4, inclusive2, saveState2, enterAnim2, exitAnim2);
    }

    public static final StateHolderImpl rememberStateHolder(Composer composer) {
        // The replace group opened here is closed by end(false) below; returning between the two
        // would leave the composer's groups unbalanced.
        composer.startReplaceGroup(-796080049);
        // rememberSaveable restores the holder through SAVER when saved state exists and otherwise
        // creates it with the factory; the empty input array means no key ever forces a new
        // holder.
        StateHolderImpl holder = (StateHolderImpl) MutableStateFactory.rememberSaveable(new Object[0], StateHolderImpl.SAVER,
                DefaultInitializers.stateHolderFactory, composer, 3072, 4);
        // Assigned on every composition, not only on creation, so the holder always points at the
        // registry currently provided at this position in the tree.
        holder.parentRegistry = (SaveableRegistry) composer.consume(LocalRegistries.localRegistry);
        composer.end(false);
        return holder;
    }

    public static final StreamReader openStreamReader(InputStream input) {
        Logger logger = LogHolder.logger;
        // Dereferences input so that a null stream fails here with a NullPointerException before
        // any reader or config is created.
        input.getClass();
        return new StreamReader(input, new ReaderConfig());
    }

    /**
     * Writes the recognized text lines as invisible text over the page image.
     */
    public static void drawTextLines(DrawContext drawContext, List list, TextBox box) throws IOException {
        // The box height scales normalized vertical line coordinates into page units; box.width
        // does the same for horizontal coordinates further down.
        float scaleFactor = box.height;
        FontHandle font = FontFactory.defaultFont;
        drawContext.beginText();
        RenderingMode[] renderingModes = RenderingMode.VALUES;
        // PDF text rendering mode 3 paints glyphs with neither fill nor stroke, so the text can be
        // selected and searched while the image underneath stays visible. It is set once and
        // applies to every line in this text object.
        drawContext.writeIntOperand(3);
        drawContext.writeOperator("Tr");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TextLine line = (TextLine) it.next();
            String lineText = line.text;
            float lineTop = line.bottom;
            StringBuilder cleaned = new StringBuilder();
            // Each character is encoded against the font on its own, and any failure drops just
            // that character instead of aborting the line. A line containing one glyph the font
            // cannot encode keeps all its other characters.
            for (int i = 0; i < lineText.length(); i++) {
                char c = lineText.charAt(i);
                Object encoded;
                try {
                    String f = String.valueOf(c);
                    encoded = font.encode(f);
                } catch (Throwable th) {
                    encoded = new IOExceptionWrapper(th);
                }
                if (!(encoded instanceof IOExceptionWrapper)) {
                    cleaned.append(c);
                }
            }
            String sanitizedText = cleaned.toString();
            // A line that is empty or blank after dropping unencodable characters produces no
            // output and does not change the font or matrix.
            if (!StringUtil.isBlank(sanitizedText)) {
                // Font size is the line's normalized height times the box height, shrunk to 85%
                // and floored at 1. Example: box height 800, line.top 0.10 and line.bottom 0.12
                // give 16, then 13.6. The unshrunk value is still used for the baseline offset
                // below.
                float fontSize = (lineTop - line.top) * scaleFactor;
                float fontSize2 = fontSize * 0.85f;
                if (fontSize2 < 1.0f) {
                    fontSize2 = 1.0f;
                }
                // Font widths are in thousandths of text space units, so dividing by 1000 and
                // multiplying by the size gives the string's natural width in page units.
                float rawWidth = font.getStringWidth(sanitizedText) / 1000.0f;
                float rawWidth2 = rawWidth * fontSize2;
                float bboxWidth = (line.right - line.left) * box.width;
                // Horizontal position maps the normalized left edge onto the image box, e.g. box.x
                // 20, width 500 and left 0.1 give 70.
                float xPos = box.x + (line.left * box.width);
                // Normalized y grows downward while page y grows upward, so the line's bottom edge
                // is flipped with 1 - bottom and the baseline is lifted by 15% of the line height.
                // With the numbers above and box.y 0: 0.88 * 800 + 16 * 0.15 = 706.4.
                float yPos = box.y + ((1.0f - lineTop) * scaleFactor) + (fontSize * 0.15f);
                drawContext.setFont(font, fontSize2);
                float widthScale = 100.0f;
                // Horizontal scaling stretches the text to fill the recognized box width. It is a
                // percentage clamped to 10..500, and a zero natural width keeps 100. Example: box
                // width 200 and natural width 160 give 125.
                if (rawWidth2 > 0.0f) {
                    widthScale = MathUtil.coerceIn((bboxWidth / rawWidth2) * 100.0f, 10.0f, 500.0f);
                }
                drawContext.writeFloatOperand(widthScale);
                drawContext.writeOperator("Tz");
                // The text matrix is replaced with a pure translation for each line, so one line's
                // position never carries over to the next.
                drawContext.setTextMatrix(PointFactory.translation(xPos, yPos));
                drawContext.showText(sanitizedText);
            }
        }
        // Closes the single text object opened before the loop; it is written even when no line
        // produced any text.
        drawContext.endText();
    }

    /**
     * Throws the exception; it never returns normally.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws the exception; it never returns normally.
     */
    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Copies the four integer edges unchanged into a platform Rect.
     */
    public static final Rect toRect(IntRect $this$toRect) {
        return new Rect($this$toRect.left, $this$toRect.top, $this$toRect.right, $this$toRect.bottom);
    }

    /**
     * Each float edge is cast to int, which truncates toward zero: 1.9 becomes 1 and -1.9 becomes
     * -1. The result can therefore be narrower than the source on either side, and is not rounded
     * outward.
     */
    public static final Rect toIntRect(FloatRect $this$toIntRect) {
        return new Rect((int) $this$toIntRect.left, (int) $this$toIntRect.top, (int) $this$toIntRect.right, (int) $this$toIntRect.bottom);
    }

    /**
     * Edge-for-edge copy in float precision, so no rounding occurs.
     */
    public static final RectF toRectF(FloatRect $this$toRectF) {
        return new RectF($this$toRectF.left, $this$toRectF.top, $this$toRectF.right, $this$toRectF.bottom);
    }

    /**
     * Inverse of toRectF; a round trip keeps all four values exactly.
     */
    public static final FloatRect fromRectF(RectF $this$toFloatRect) {
        return new FloatRect($this$toFloatRect.left, $this$toFloatRect.top, $this$toFloatRect.right, $this$toFloatRect.bottom);
    }

    /**
     * Forces the view to rebuild its display list through hidden View APIs; failures are only recorded.
     */
    public static void invalidateDisplayList(View view) {
        // Any failure, whether during the lookup or the call, is caught and recorded only in the
        // failed flag, so no exception from this method reaches the caller.
        try {
            // The initialized flag is set before the lookup starts, so a lookup that throws is
            // never retried. Later calls then see null members and skip both steps below.
            if (!ViewDisplayListHack.initialized) {
                ViewDisplayListHack.initialized = true;
                // Below API 28 the members are looked up directly on View. From 28 on, the lookup
                // runs through reflective calls to Class's own getDeclaredMethod and
                // getDeclaredField with View as the receiver.
                if (Build.VERSION.SDK_INT < 28) {
                    ViewDisplayListHack.updateDisplayListMethod = View.class.getDeclaredMethod("updateDisplayListIfDirty", null);
                    ViewDisplayListHack.recreateDisplayListField = View.class.getDeclaredField("mRecreateDisplayList");
                } else {
                    ViewDisplayListHack.updateDisplayListMethod = (Method) Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass())
                            .invoke(View.class, "updateDisplayListIfDirty", new Class[0]);
                    ViewDisplayListHack.recreateDisplayListField = (Field) Class.class.getDeclaredMethod("getDeclaredField", String.class)
                            .invoke(View.class, "mRecreateDisplayList");
                }
                // Both members are made accessible once here, so later calls can use them without
                // repeating this step.
                AccessibleObject accessibleObject = ViewDisplayListHack.updateDisplayListMethod;
                if (accessibleObject != null) {
                    accessibleObject.setAccessible(true);
                }
                AccessibleObject accessibleObject2 = ViewDisplayListHack.recreateDisplayListField;
                if (accessibleObject2 != null) {
                    accessibleObject2.setAccessible(true);
                }
            }
            // The recreate flag is set before the update call, so the update that follows sees the
            // view marked for recreation.
            Field field = ViewDisplayListHack.recreateDisplayListField;
            if (field != null) {
                field.setBoolean(view, true);
            }
            Method method4 = ViewDisplayListHack.updateDisplayListMethod;
            if (method4 != null) {
                method4.invoke(view, null);
            }
        } catch (Throwable unused) {
            ViewDisplayListHack.failed = true;
        }
    }

    /**
     * Shows one selectable swatch with a caption per accent color in a horizontally scrolling row.
     * A swatch counts as selected only when it is the selected color and enabled is true, and
     * clicking it calls onSelect with that color.
     */
    public static final void AccentColorPicker(AccentColor selected, boolean enabled, Function1 onSelect, Composer composer, int changed) {
        NodeFunction arrangementAlignment = NodeFunction.arrangementAlignment;
        composer.startRestartGroup(738365692);
        // Each argument gets a three-bit slot in dirty, shifted by 0, 3 and 6 bits after bit 0: 4
        // in a slot marks it changed and 2 unchanged. With all three unchanged the sum is 2 + 16 +
        // 128 = 146.
        int dirty = changed | (composer.changedInt(selected.ordinal()) ? 4 : 2) | (composer.changedBoolean(enabled) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and each slot's unchanged bit. The body is skipped only when bit 0
        // is clear, every slot reads unchanged and the composer permits skipping; otherwise the
        // whole row is composed again.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The row scrolls horizontally with its own remembered scroll position, spaces items
            // 12 apart and aligns them to the top.
            Modifier scrollModifier = ScrollKit.horizontalScroll(ScrollKit.rememberScrollState(composer));
            RowMeasurePolicy rowPolicy = RowFactory.rowMeasurePolicy(new ShapeSpec(12.0F, true, arrangementAlignment),
                    PdfDocumentExporter.alignTop, composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionScope rowLocals = composer.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, scrollModifier);
            UiNodeCompanion.instance.getClass();
            NodeFactory rowConstructor = ComposeNode.constructor;
            // A new node is created while inserting; otherwise the existing node is reused.
            // Measure policy, locals, key hash and modifier are then applied in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, ComposeNode.setMeasurePolicy, rowPolicy);
            ComposerHelper.set(composer, ComposeNode.setLocalMap, rowLocals);
            NodeFunction setRowKeyHash = ComposeNode.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs from
            // it, which avoids a write on every recomposition.
            if (composer.inserting || !NullSafeObjects.equal(composer.rememberedValue(), rowKeyHash)) {
                CompositeKeys.apply(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
            }
            ComposerHelper.set(composer, ComposeNode.setModifier, rowModifier);
            // This replace group wraps the loop over colors and is closed by the end(false) after
            // it.
            composer.startReplaceGroup(1392884479);
            EnumEntriesList entries = AccentColor.entries;
            entries.getClass();
            EntriesIterator iterator = new EntriesIterator(entries, 0);
            while (iterator.hasNext()) {
                AccentColor color = (AccentColor) iterator.next();
                boolean isSelected;
                // Disabling the picker clears the selection mark, even for the chosen color.
                if (color == selected && enabled) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                long swatchColor = CloseUtils.accentPalette(color).swatchColor;
                Modifier sizeModifier = androidx.compose.foundation.layout.c.l(64.0F);
                SemanticsRole role = new SemanticsRole(3);
                // The click callback is rebuilt when onSelect's slot reads changed (bits 7-9 equal
                // 256) or when this position's color ordinal changed; otherwise the remembered
                // lambda is reused.
                boolean invalid = (dirty & 0x380) == 256 | composer.changedInt(color.ordinal());
                Object callback = composer.rememberedValue();
                if (invalid || callback == ComposerCompanion.empty) {
                    callback = new SelectLambda(12, onSelect, color);
                    composer.updateRememberedValue(callback);
                }
                Function0 onClick = (Function0) callback;
                // The selectable element carries the selection and enabled state, the role and the
                // remembered click callback.
                Modifier itemModifier = ModifierMaterializer.then(sizeModifier, new SelectableElement(isSelected, enabled, role, onClick));
                HorizontalAlign centerHorizontally = PdfDocumentExporter.alignCenterHorizontally;
                // Each item is a column that centers the swatch over its caption with a spacing of
                // 6.
                ColumnMeasurePolicy columnPolicy = ColumnFactory.columnMeasurePolicy(new ShapeSpec(6.0F, true, arrangementAlignment),
                        centerHorizontally, composer, 54);
                int columnKeyHash = composer.compoundKeyHash;
                CompositionScope columnLocals = composer.currentCompositionLocalMap();
                Modifier columnModifier = ModifierMaterializer.materialize(composer, itemModifier);
                UiNodeCompanion.instance.getClass();
                NodeFactory constructor = ComposeNode.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeFunction setMeasurePolicy = ComposeNode.setMeasurePolicy;
                ComposerHelper.set(composer, setMeasurePolicy, columnPolicy);
                NodeFunction setLocalMap = ComposeNode.setLocalMap;
                ComposerHelper.set(composer, setLocalMap, columnLocals);
                NodeFunction setKeyHash = ComposeNode.setCompositeKeyHash;
                if (composer.inserting || !NullSafeObjects.equal(composer.rememberedValue(), columnKeyHash)) {
                    CompositeKeys.apply(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                NodeFunction setModifier = ComposeNode.setModifier;
                ComposerHelper.set(composer, setModifier, columnModifier);
                Modifier swatchSize = androidx.compose.foundation.layout.c.h(ModifierCompanion.instance, 44.0F);
                // Selected swatches get shadow elevation 3, tinted with the scheme's outline
                // color, and 5 is passed to the modifier that wraps the shadow. Disabled swatches
                // are drawn at 35% alpha of their swatch color.
                float shadowElevation = isSelected ? 3.0F : 0.0F;
                long outline = ((ColorScheme) composer.consume(LocalColors.current)).outline;
                RoundedShape circle = Shapes.circle;
                Modifier swatchModifier = androidx.compose.foundation.a.a(androidx.compose.foundation.layout.a.i(
                        NullSafeObjects.shadow(swatchSize, shadowElevation, outline, circle), isSelected ? 5.0F : 0.0F),
                        ColorUtils.withAlpha(enabled ? 1.0F : 0.35F, swatchColor), circle);
                MeasurePolicy boxPolicy = BoxUtils.boxMeasurePolicy(PdfDocumentExporter.alignCenter, false);
                int boxKeyHash = composer.compoundKeyHash;
                CompositionScope boxLocals = composer.currentCompositionLocalMap();
                Modifier boxModifier = ModifierMaterializer.materialize(composer, swatchModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, setMeasurePolicy, boxPolicy);
                ComposerHelper.set(composer, setLocalMap, boxLocals);
                if (composer.inserting || !NullSafeObjects.equal(composer.rememberedValue(), boxKeyHash)) {
                    CompositeKeys.apply(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                ComposerHelper.set(composer, setModifier, boxModifier);
                // Both branches open a replace group with a distinct key, so the composer can tell
                // whether the check icon is present; the shared end(false) closes whichever group
                // was opened.
                if (isSelected) {
                    composer.startReplaceGroup(1296057691);
                    IconComposables.icon(VectorCatalog.check(), null, null, CloseUtils.accentPalette(color).checkColor, composer, 48, 4);
                } else {
                    composer.startReplaceGroup(1512892098);
                }
                // end(false) closes that replace group and end(true) closes the swatch box node,
                // in that order.
                composer.end(false);
                composer.end(true);
                int labelRes;
                // The caption is picked by ordinal, so the cases must follow the enum's
                // declaration order; six entries are handled.
                switch (color.ordinal()) {
                    case 0:
                        labelRes = R.string.accent_forest;
                        break;
                    case 1:
                        labelRes = R.string.accent_teal;
                        break;
                    case 2:
                        labelRes = R.string.accent_indigo;
                        break;
                    case 3:
                        labelRes = R.string.accent_rose;
                        break;
                    case 4:
                        labelRes = R.string.accent_amber;
                        break;
                    case 5:
                        labelRes = R.string.accent_slate;
                        break;
                    default:
                        BranchFailures.noWhenBranchMatched();
                        return;
                }
                String label = MutableStateFactory.stringResource(labelRes, composer);
                TextStyleData captionStyle = ((Typography) composer.consume(ThemeStyles.localTypography)).captionStyle;
                // The caption uses the typography's caption style with alignment value 3.
                TextKt.text(label, null, 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65022);
                // Closes this color's column node before the next iteration.
                composer.end(true);
            }
            // Closes the loop's replace group and then the row node.
            composer.end(false);
            composer.end(true);
        }
        // endRestartGroup returns null when nothing in this scope needs restarting; otherwise the
        // block re-invokes the picker with the same arguments and the caller's original flags.
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            scopeUpdateS.updateBlock = new AccentPickerRestart(selected, enabled, onSelect, changed);
        }
    }

    /**
     * Draws an animated backdrop whose phase cycles without end, using the animation flag and the
     * scheme's primary color.
     */
    public static final void AnimatedBackground(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(764026782);
        Modifier modifier2;
        // OR-ing 6 marks the modifier slot as settled, so only bit 0 of changed and the composer's
        // skipping state decide whether the body runs.
        if (((changed | 6) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            // Reads the animation flag from a composition local; it is passed to the draw lambda.
            boolean zBooleanValue = (Boolean) composer.consume(LocalAnimFlag.current);
            long primary = ((ColorScheme) composer.consume(LocalColors.current)).primary;
            // Phase runs linearly from 0 to 2π over 25000 ms and then repeats, so one full cycle
            // takes 25 seconds.
            FloatAnimationState phase = CloseableKt.animateFloat(CloseableKt.rememberInfiniteTransition("ambient", composer, 0), 0.0f,
                    6.2831855f, CloseUtils.infiniteRepeatable(CloseUtils.tween(25000, 0, EasingUtils.linear, 2), 1, 4), "phase",
                    composer, 28728, 0);
            Modifier fillElement = androidx.compose.foundation.layout.c.b;
            // The draw lambda captures the flag, the phase state and the primary color, so it is
            // rebuilt whenever any of the three changes.
            boolean zF = composer.changedBoolean(zBooleanValue) | composer.changed(phase) | composer.changedLong(primary);
            Object itR = composer.rememberedValue();
            if (zF || itR == ComposerCompanion.empty) {
                itR = new AmbientAnimation(zBooleanValue, phase, primary);
                composer.updateRememberedValue(itR);
            }
            CornerRadiusSpec.draw(fillElement, (Function1) itR, composer, 0);
            // The restart block is given the empty Modifier rather than the argument.
            modifier2 = ModifierCompanion.instance;
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            scopeUpdateS.updateBlock = new ScopeUpdater(modifier2, changed, 1);
        }
    }

    /**
     * Lists each PageFilter as a segmented button in a horizontally scrolling row spaced 8 apart;
     * only the entry equal to current is marked selected.
     */
    public static final void OptionRow(PageFilter current, Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(-261584187);
        // Slots: current's ordinal in bits 1-3 and onSelect in bits 4-6. The value 2 + 16 = 18
        // means both read unchanged.
        int dirty = (composer.changedInt(current.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier scrollModifier = ScrollKit.horizontalScroll(ScrollKit.rememberScrollState(composer));
            RowMeasurePolicy rowPolicy = RowFactory.rowMeasurePolicy(new ShapeSpec(8.0F, true, NodeFunction.arrangementAlignment),
                    PdfDocumentExporter.alignTop, composer, 6);
            int compositeKeyHash = composer.compoundKeyHash;
            CompositionScope compositionLocalScopeM = composer.currentCompositionLocalMap();
            Modifier modifierY = ModifierMaterializer.materialize(composer, scrollModifier);
            UiNodeCompanion.instance.getClass();
            NodeFactory constructor = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, ComposeNode.setMeasurePolicy, rowPolicy);
            ComposerHelper.set(composer, ComposeNode.setLocalMap, compositionLocalScopeM);
            NodeFunction compositeKeyHashCode = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !NullSafeObjects.equal(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeys.apply(compositeKeyHash, composer, compositeKeyHash, compositeKeyHashCode);
            }
            ComposerHelper.set(composer, ComposeNode.setModifier, modifierY);
            composer.startReplaceGroup(-789989080);
            EnumEntriesList entries = PageFilter.entries;
            entries.getClass();
            EntriesIterator iterator = new EntriesIterator(entries, 0);
            while (iterator.hasNext()) {
                PageFilter mode = (PageFilter) iterator.next();
                // Reference comparison is enough, as enum constants are singletons.
                boolean z = mode == current;
                // The callback is rebuilt when onSelect changed (bits 4-6 equal 32) or when the
                // mode at this position changed.
                boolean zD = (dirty & 0x70) == 32 | composer.changedInt(mode.ordinal());
                Object itR = composer.rememberedValue();
                if (zD || itR == ComposerCompanion.empty) {
                    itR = new ModeChangeLambda(onSelect, mode, 1);
                    composer.updateRememberedValue(itR);
                }
                // The button label is a remembered lambda keyed by mode, so each button shows its
                // own mode's text.
                SegmentButton.segmentButton(z, (Function0) itR,
                        ComposableLambdas.rememberLambda(-382648978, new ModeLabelContent(mode, 7), composer), null, false, null, null,
                        null, null, composer, 384);
            }
            composer.end(false);
            composer.end(true);
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            // On restart, current, onSelect and the caller's flags are replayed unchanged.
            scopeUpdateS.updateBlock = new RestartLambda(current, changed, 14, onSelect);
        }
    }

    /**
     * Shows a full-width text field labelled with a string resource. Edits reach onChange through
     * a remembered wrapper.
     */
    public static final void LabeledField(int label, String value, Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(1450991174);
        int dirty = changed | (composer.changedInt(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(onChange) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c.a;
            // The wrapper is rebuilt only when onChange's slot reads changed (bits 7-9 equal 256).
            int invalid = (dirty & 0x380) == 256 ? 1 : 0;
            Object itR = composer.rememberedValue();
            if (invalid != 0 || itR == ComposerCompanion.empty) {
                itR = new FieldCallback(onChange, 4);
                composer.updateRememberedValue(itR);
            }
            // dirty >> 3 & 0xe moves value's change bits into the field's first slot, so the text
            // field can skip when the text is unchanged; the other constants supply fixed flags
            // for its remaining arguments.
            TextInputBox.textField(value, (Function1) itR, fillMaxWidth, false, null,
                    ComposableLambdas.rememberLambda(-245112096, new ScopeLabel(label, 7), composer), null, null, null, null, null, null,
                    null, true, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0x180180, 12582912, 8257464);
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            // The restart block replays label, value, onChange and the flags.
            scopeUpdateS.updateBlock = new DelayedComposable(label, value, onChange, changed, 2);
        }
    }

    /**
     * Edits four profile fields (name, student id, university, department) in a column spaced 8
     * apart; each edit goes through onChange.
     */
    public static final void ProfileSection(UserProfile profile, Function1 onChange, Composer composer, int changed) {
        // Null checks: a null profile or callback fails here with a NullPointerException.
        profile.getClass();
        onChange.getClass();
        composer.startRestartGroup(637822084);
        int dirty = (composer.changed(profile) ? 4 : 2) | changed | (composer.changedInstance(onChange) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColumnMeasurePolicy measurePolicyA = ColumnFactory.columnMeasurePolicy(new ShapeSpec(8.0F, true, NodeFunction.arrangementAlignment),
                    PdfDocumentExporter.alignStart, composer, 6);
            int i2 = composer.compoundKeyHash;
            CompositionScope compositionLocalScopeM = composer.currentCompositionLocalMap();
            Modifier modifierY = ModifierMaterializer.materialize(composer, ModifierCompanion.instance);
            UiNodeCompanion.instance.getClass();
            NodeFactory constructor = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, ComposeNode.setMeasurePolicy, measurePolicyA);
            ComposerHelper.set(composer, ComposeNode.setLocalMap, compositionLocalScopeM);
            NodeFunction compositeKeyHashCode = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !NullSafeObjects.equal(composer.rememberedValue(), i2)) {
                CompositeKeys.apply(i2, composer, i2, compositeKeyHashCode);
            }
            ComposerHelper.set(composer, ComposeNode.setModifier, modifierY);
            String str = profile.name;
            int i3 = dirty & 0x70;
            int i4 = dirty & 0xe;
            // Each callback is rebuilt when onChange's slot (bits 4-6 equal 32) or profile's slot
            // (bits 1-3 equal 4) reads changed, because the wrapper captures both.
            int z = (i3 == 32 ? 1 : 0) | (i4 == 4 ? 1 : 0);
            Object value$iv$iv = composer.rememberedValue();
            EmptyValue emptyValue = ComposerCompanion.empty;
            if (z != 0 || value$iv$iv == emptyValue) {
                // Index 0 pairs with the name field; 1, 2 and 3 go with the next three fields in
                // the same order.
                value$iv$iv = new FieldUpdate(onChange, profile, 0);
                composer.updateRememberedValue(value$iv$iv);
            }
            // Each field passes 0 as its flags, so it compares every argument itself.
            LabeledField(R.string.profile_name, str, (Function1) value$iv$iv, composer, 0);
            String str2 = profile.studentId;
            int z2 = (i3 == 32 ? 1 : 0) | (i4 == 4 ? 1 : 0);
            Object value$iv$iv2 = composer.rememberedValue();
            if (z2 != 0 || value$iv$iv2 == emptyValue) {
                value$iv$iv2 = new FieldUpdate(onChange, profile, 1);
                composer.updateRememberedValue(value$iv$iv2);
            }
            LabeledField(R.string.profile_id, str2, (Function1) value$iv$iv2, composer, 0);
            String str3 = profile.university;
            int z3 = (i3 == 32 ? 1 : 0) | (i4 == 4 ? 1 : 0);
            Object value$iv$iv3 = composer.rememberedValue();
            if (z3 != 0 || value$iv$iv3 == emptyValue) {
                value$iv$iv3 = new FieldUpdate(onChange, profile, 2);
                composer.updateRememberedValue(value$iv$iv3);
            }
            LabeledField(R.string.profile_university, str3, (Function1) value$iv$iv3, composer, 0);
            String str4 = profile.department;
            int z4 = (i4 == 4 ? 1 : 0) | (i3 == 32 ? 1 : 0);
            Object value$iv$iv4 = composer.rememberedValue();
            if (z4 != 0 || value$iv$iv4 == emptyValue) {
                value$iv$iv4 = new FieldUpdate(onChange, profile, 3);
                composer.updateRememberedValue(value$iv$iv4);
            }
            LabeledField(R.string.profile_department, str4, (Function1) value$iv$iv4, composer, 0);
            // Closes the column node opened above.
            composer.end(true);
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            scopeUpdateS.updateBlock = new RestartLambda(profile, changed, 13, onChange);
        }
    }

    /**
     * Shows a string resource in the theme's title style. It skips only when the label is
     * unchanged and recomposition is not forced.
     */
    public static final void TitleText(int label, Composer composer, int changed) {
        composer.startRestartGroup(1095883978);
        if (((changed | (composer.changedInt(label) ? 4 : 2)) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.text(MutableStateFactory.stringResource(label, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    ((Typography) composer.consume(ThemeStyles.localTypography)).titleStyle, composer, 0, 0, 65534);
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            scopeUpdateS.updateBlock = new ScopeLabel(label, changed, 6);
        }
    }

    public static final void ContentCard(ContentScope scope, boolean z, Function0 zeroArgFunction, ElevationSpec elevationSpec,
            Modifier modifier, boolean z2, ButtonColorSet buttonColorSet, Brush brush, Function2 function2, ComposableLambda content,
            Composer composer, int changed) {
        // Builds a switch control inside the given scope: z is the checked state, z2 the enabled
        // state. Colors, border brush, thumb content and modifier take defaults when defaults
        // apply.
        composer.startRestartGroup(-1016574361);
        int dirty;
        // A slot is compared only when the caller's flags leave it open (its bits zero); otherwise
        // the caller's verdict is kept as is.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(z) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(zeroArgFunction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(elevationSpec) ? 2048 : 1024;
        }
        // The defaulted arguments' slots are filled with constant patterns instead of being
        // compared.
        int dirty2 = 0x36000 | dirty;
        if ((0x180000 & changed) == 0) {
            dirty2 = 0xb6000 | dirty;
        }
        int dirty3 = 0x36000000 | ((0xc00000 & changed) == 0 ? dirty2 | 0x400000 : dirty2);
        Modifier modifier2;
        ButtonColorSet colors2;
        Brush brush2;
        Function2 thumbContent;
        // 0x12492493 masks bit 0 and each slot's unchanged bit across ten slots; 306783378 is the
        // same pattern without bit 0, meaning every masked slot reads unchanged.
        if ((0x12492493 & dirty3) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            colors2 = buttonColorSet;
            brush2 = brush;
            thumbContent = function2;
        } else {
            // Default resolution: when bit 0 of changed is set and defaults are still valid, the
            // supplied values are kept. Otherwise colors, brush, thumb content, modifier and z2
            // are all replaced, and z2 becomes true.
            composer.startDefaults();
            int dirty4;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                colors2 = buttonColorSet;
                brush2 = brush;
                thumbContent = function2;
                // Clears the defaulted slots so the flags passed to the switch below no longer
                // report them.
                dirty4 = dirty3 & 0xfe07ffff;
                modifier2 = modifier;
            } else {
                ColorScheme colors = (ColorScheme) composer.consume(LocalColors.current);
                // Default switch colors are cached on the ColorScheme object, so they are built
                // once per scheme instance and then reused by every switch that reads that scheme.
                colors2 = colors.switchColors;
                if (colors2 == null) {
                    colors2 = new ButtonColorSet(LocalColors.fromToken(colors, 32), LocalColors.fromToken(colors, 15),
                            LocalColors.fromToken(colors, 24), colors.trackSurface, LocalColors.fromToken(colors, 18),
                            LocalColors.fromToken(colors, 24), LocalColors.fromToken(colors, 32),
                            ColorUtils.withAlpha(0.38f, LocalColors.fromToken(colors, 18)),
                            ColorUtils.withAlpha(0.12f, LocalColors.fromToken(colors, 24)), colors.trackSurface,
                            LocalColors.fromToken(colors, 18), LocalColors.fromToken(colors, 24));
                    colors.switchColors = colors2;
                }
                // The default border has width 1 and takes the checked border color when z is true
                // and the unchecked one otherwise.
                brush2 = PdfUiUtils.createSolidBrush(1.0f,
                        z ? colors2.checkedBorder : !z ? colors2.uncheckedBorder : colors2.disabledUncheckedBorder);
                thumbContent = ComposableLambdas.rememberLambda(1235063168, new DisabledLambda(z), composer);
                ModifierCompanion emptyModifier = ModifierCompanion.instance;
                dirty4 = dirty3 & 0xfe07ffff;
                modifier2 = emptyModifier;
                z2 = true;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1788214045);
            Object obj = composer.rememberedValue();
            EmptyValue emptyValue = ComposerCompanion.empty;
            // The interaction source is created once and kept at this call site; no argument is
            // used as its key.
            if (obj == emptyValue) {
                obj = new InteractionSource();
                composer.updateRememberedValue(obj);
            }
            InteractionSource interactionSource = (InteractionSource) obj;
            composer.end(false);
            colors2.getClass();
            // Thumb and track colors come from a four-way table of enabled (z2) and checked (z).
            // Example: z2 false and z true pick disabledCheckedThumb and disabledCheckedTrack.
            long thumbColor = z2 && z ? colors2.checkedThumb
                    : z2 && !z ? colors2.uncheckedThumb : !z2 && z ? colors2.disabledCheckedThumb : colors2.disabledUncheckedThumb;
            long trackColor = z2 && z ? colors2.checkedTrack
                    : z2 && !z ? colors2.uncheckedTrack : !z2 && z ? colors2.disabledCheckedTrack : colors2.disabledUncheckedTrack;
            Object obj2 = composer.rememberedValue();
            if (obj2 == emptyValue) {
                // An integer state created once and passed to both the press handler effect and
                // the modifier supplier below.
                obj2 = ComposerHelper.mutableIntStateOf(0);
                composer.updateRememberedValue(obj2);
            }
            IndicatorState indicatorState = (IndicatorState) obj2;
            boolean zF = composer.changed(interactionSource);
            Object it = composer.rememberedValue();
            // The handler is rebuilt only when the interaction source instance changes.
            if (zF || it == emptyValue) {
                it = new PressHandler(interactionSource, indicatorState, null, 5);
                composer.updateRememberedValue(it);
            }
            // Runs the remembered handler as an effect keyed on the interaction source.
            ComposeStateUtils.launchedEffect(composer, (Function2) it, interactionSource);
            SwitchKt.switchControl(z, zeroArgFunction,
                    SemanticsKit.semantics(androidx.compose.foundation.layout.c.a(androidx.compose.ui.layout.a.b(
                            scope.scopedModifier(modifier2), new ModifierSupplier(1, indicatorState, z)), Paddings.minWidth,
                            Paddings.minHeight), false, Alignments.switchSemantics),
                    z2, elevationSpec, thumbColor, trackColor, 0.0f, brush2, interactionSource,
                    ComposableLambdas.rememberLambda(383378045, new TextLambda(thumbContent, content, 2), composer), composer,
                    dirty4 >> 6 & 0x1c00 | dirty4 >> 3 & 0x7e | dirty4 << 3 & 0xe000, 384);
        }
        // The restart block stores the resolved values, so a restart re-enters with the defaults
        // already applied instead of the caller's originals.
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            scopeUpdateS.updateBlock = new ContentCardLambda(scope, z, zeroArgFunction, elevationSpec, modifier2, z2, colors2, brush2,
                    thumbContent, content, changed);
        }
    }

    /**
     * Builds the top-level scaffold. It reads the settings repository from the application
     * container, collects its flows as state and hands them to the content lambda.
     */
    public static final void AppScaffold(Function0 onCameraClick, Function0 onTabSelected, Composer composer, int changed) {
        // Null checks: either callback being null fails here with a NullPointerException.
        onCameraClick.getClass();
        onTabSelected.getClass();
        composer.startRestartGroup(1740399355);
        if (((changed | (composer.changedInstance(onCameraClick) ? 4 : 2) | (composer.changedInstance(onTabSelected) ? 32 : 16))
                & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer.changed(context);
            Object itR = composer.rememberedValue();
            EmptyValue emptyValue = ComposerCompanion.empty;
            // The repository is looked up again only when the Context instance changes. The cast
            // throws ClassCastException if the application object is not ScanMateApp.
            if (contextChanged || itR == emptyValue) {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                itR = ((ScanMateApp) applicationContext).getContainer().settingsRepository;
                composer.updateRememberedValue(itR);
            }
            SettingsRepository repo = (SettingsRepository) itR;
            // Each flow is collected with an initial value that is shown until the flow first
            // emits: default appearance settings, PageFilter.AUTO, true, 30, an empty string, the
            // template "{title}", and null.
            MutableState settings$delegate = SettingsHelpers.collectAsState(repo.themeFlow, new AppearanceSettings(), composer, 0);
            MutableState mode$delegate = SettingsHelpers.collectAsState(repo.defaultFilterFlow, PageFilter.AUTO, composer, 48);
            MutableState useSystemCamera$delegate = SettingsHelpers.collectAsState(repo.hapticsFlow, Boolean.TRUE, composer, 48);
            MutableState flashDelayS$delegate = SettingsHelpers.collectAsState(repo.historyLimitFlow, 30, composer, 48);
            MutableState exportFolder$delegate = SettingsHelpers.collectAsState(repo.defaultAuthorFlow, "", composer, 48);
            MutableState fileNameTemplate$delegate = SettingsHelpers.collectAsState(repo.namingTemplateFlow, "{title}", composer, 48);
            MutableState cameraPackage$delegate = SettingsHelpers.collectAsState(repo.profileFlow, null, composer, 48);
            // Uses the remembered holder when one exists; otherwise it gets one from
            // StringUtils.rememberHolder with the current context.
            Object itR2 = composer.rememberedValue();
            SettingsStore store = ((StoreHolder) (itR2 == emptyValue
                    ? StringUtils.rememberHolder(ComposeStateUtils.currentContext(composer), composer) : itR2)).store;
            Object itR3 = composer.rememberedValue();
            // The host state is created once and passed both to the scaffold's fourth slot lambda
            // and to the content.
            if (itR3 == emptyValue) {
                itR3 = new HostState();
                composer.updateRememberedValue(itR3);
            }
            HostState hostState = (HostState) itR3;
            // The second slot wraps onCameraClick; the content lambda captures the store,
            // repository, onTabSelected, every collected state, the context and the host state.
            ComposerHelper.scaffold(null, ComposableLambdas.rememberLambda(-1319380553, new ZeroArgLambda(18, onCameraClick), composer),
                    null, ComposableLambdas.rememberLambda(1882951541, new NavHostLambda(hostState, 4), composer), null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberLambda(-634231668, new CoverAndSettingsContent(store, repo, onTabSelected,
                            settings$delegate, mode$delegate, fileNameTemplate$delegate, useSystemCamera$delegate,
                            flashDelayS$delegate, exportFolder$delegate, cameraPackage$delegate, context, hostState), composer),
                    composer, 805309488, 501);
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            // On restart, both callbacks and the flags are replayed.
            scopeUpdateS.updateBlock = new RestartLambda(onCameraClick, changed, 16, onTabSelected);
        }
    }

    /**
     * Lays out content in a vertically centered row built on the given modifier plus semantics,
     * and invokes content with a ContentScope that is created once and kept.
     */
    public static final void BoxWithContent(Modifier modifier, float alpha, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1520863498);
        // OR-ing 0x30 marks alpha's slot as settled, so skipping depends on bit 0 and the modifier
        // and content slots.
        if (((changed | 0x30) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierN = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.c.b(
                    SemanticsKit.semantics(modifier, false, Alignments.rowSemantics), 40.0f, 1), 1);
            RowMeasurePolicy measurePolicy = RowFactory.rowMeasurePolicy(new ShapeSpec(-1.0f, true, NodeFunction.arrangementAlignment),
                    PdfDocumentExporter.alignCenterVertically, composer, 48);
            int compositeKeyHash = composer.compoundKeyHash;
            CompositionScope compositionLocalScopeM = composer.currentCompositionLocalMap();
            Modifier modifierY = ModifierMaterializer.materialize(composer, modifierN);
            UiNodeCompanion.instance.getClass();
            NodeFactory constructor = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            ComposerHelper.set(composer, ComposeNode.setLocalMap, compositionLocalScopeM);
            NodeFunction compositeKeyHashCode = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !NullSafeObjects.equal(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeys.apply(compositeKeyHash, composer, compositeKeyHash, compositeKeyHashCode);
            }
            ComposerHelper.set(composer, ComposeNode.setModifier, modifierY);
            Object itR = composer.rememberedValue();
            if (itR == ComposerCompanion.empty) {
                itR = new ContentScope();
                composer.updateRememberedValue(itR);
            }
            content.invoke((ContentScope) itR, composer, 54);
            composer.end(true);
            // After composing, alpha is set to 1, so the restart block re-invokes with alpha 1
            // whatever value was passed in.
            alpha = 1.0f;
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            scopeUpdateS.updateBlock = new BoxUpdate(modifier, alpha, content, changed);
        }
    }

    /**
     * Places a label, which takes all remaining width, before a checkbox, with the two pushed to
     * the row's ends; toggling calls onToggle.
     */
    public static final void CheckboxRow(int label, boolean checked, Function1 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(2101272170);
        int dirty = changed | (composer.changedInt(label) ? 4 : 2) | (composer.changedBoolean(checked) ? 32 : 16)
                | (composer.changedInstance(onToggle) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c.a;
            VerticalAlign verticalAlignment = PdfDocumentExporter.alignCenterVertically;
            RowMeasurePolicy rowMeasurePolicy = RowFactory.rowMeasurePolicy(VectorCatalog.spaceBetween, verticalAlignment, composer, 48);
            int i2 = composer.compoundKeyHash;
            CompositionScope compositionLocalScopeM = composer.currentCompositionLocalMap();
            Modifier modifierY = ModifierMaterializer.materialize(composer, fillMaxWidth);
            UiNodeCompanion.instance.getClass();
            NodeFactory constructor = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, ComposeNode.setMeasurePolicy, rowMeasurePolicy);
            ComposerHelper.set(composer, ComposeNode.setLocalMap, compositionLocalScopeM);
            NodeFunction compositeKeyHashCode = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !NullSafeObjects.equal(composer.rememberedValue(), i2)) {
                CompositeKeys.apply(i2, composer, i2, compositeKeyHashCode);
            }
            ComposerHelper.set(composer, ComposeNode.setModifier, modifierY);
            String labelStr = MutableStateFactory.stringResource(label, composer);
            TextStyleData style = ((Typography) composer.consume(ThemeStyles.localTypography)).bodyStyle;
            // Weight 1 with fill makes the label absorb the free width, so the checkbox stays at
            // the end.
            TextKt.text(labelStr, new LayoutWeightElement(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65532);
            // (dirty >> 3) & 0x7e moves the slots of checked and onToggle down to the checkbox's
            // first two slots, so the checkbox can skip on its own.
            androidx.compose.material3.a.a(checked, onToggle, null, false, null, composer, (dirty >> 3) & 0x7e);
            composer.end(true);
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            scopeUpdateS.updateBlock = new CheckboxUpdate(label, checked, onToggle, changed, 1);
        }
    }

    /**
     * Delegates to BoxWithContent at full width, with a lambda that shows one button per ThemeMode
     * entry and marks current.
     */
    public static final void ThemeModeRow(ThemeMode current, Function1 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(-1038153956);
        if ((((composer.changedInt(current.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16)) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BoxWithContent(androidx.compose.foundation.layout.c.a, 0.0f,
                    ComposableLambdas.rememberLambda(-1611004175, new ThemeModeButtons(ThemeMode.entries, current, onSelect), composer),
                    composer, 390);
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            // On restart, current, onSelect and the flags are replayed.
            scopeUpdateS.updateBlock = new RestartLambda(current, changed, 15, onSelect);
        }
    }

    /**
     * Centers content in a padded box and provides the text style from token 10 to a lambda that
     * combines rightActions and title.
     */
    public static final void ToolbarRow(Function2 rightActions, ComposableLambda title, Composer composer, int changed) {
        composer.startRestartGroup(1464121570);
        int dirty;
        // rightActions is compared only when the caller's flags leave its slot open, and the title
        // slot follows the same rule below.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(rightActions) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(title) ? 32 : 16) : dirty) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BoxAlign contentAlignment = PdfDocumentExporter.alignCenter;
            Modifier modifier = androidx.compose.foundation.layout.a.h(ModifierCompanion.instance, Paddings.toolbarPadding);
            MeasurePolicy measurePolicyE = BoxUtils.boxMeasurePolicy(contentAlignment, false);
            int i2 = composer.compoundKeyHash;
            CompositionScope compositionLocalScopeM = composer.currentCompositionLocalMap();
            Modifier modifierY = ModifierMaterializer.materialize(composer, modifier);
            UiNodeCompanion.instance.getClass();
            NodeFactory constructor = ComposeNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, ComposeNode.setMeasurePolicy, measurePolicyE);
            ComposerHelper.set(composer, ComposeNode.setLocalMap, compositionLocalScopeM);
            NodeFunction compositeKeyHashCode = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !NullSafeObjects.equal(composer.rememberedValue(), i2)) {
                CompositeKeys.apply(i2, composer, i2, compositeKeyHashCode);
            }
            ComposerHelper.set(composer, ComposeNode.setModifier, modifierY);
            // The provided style applies to all text emitted inside the inner lambda.
            TextKt.provideTextStyle(ThemeStyles.styleForToken(10, composer),
                    ComposableLambdas.rememberLambda(1420592651, new TextLambda(rightActions, title, 3), composer), composer, 48);
            composer.end(true);
        }
        ScopeUpdate scopeUpdateS = composer.endRestartGroup();
        if (scopeUpdateS != null) {
            // The restart block replays both lambdas and the flags.
            scopeUpdateS.updateBlock = new JoinedLambda(rightActions, changed, 10, title);
        }
    }

    /**
     * Dot product of one row of a 4x4 matrix with one column of another, both stored row-major in
     * 16 floats. Example for row 1 and column 2: a[4]*b[2] + a[5]*b[6] + a[6]*b[10] + a[7]*b[14].
     */
    public static final float multiplyRowByColumn(float[] $this$multiplyRowByColumn, int row, float[] that, int column) {
        return ($this$multiplyRowByColumn[(row * 4) + 0] * that[0 + column]) + ($this$multiplyRowByColumn[(row * 4) + 1] * that[4 + column]) + ($this$multiplyRowByColumn[(row * 4) + 2] * that[8 + column]) + ($this$multiplyRowByColumn[(row * 4) + 3] * that[12 + column]);
    }

    /**
     * Adds one page holding the JPEG-compressed image, centered on the page, with its text lines on top.
     */
    public static void writePageImage(PdfWriter codeWriter, FileSource token, FitMode fitMode, int renderDpi, int jpgQuality) throws IOException {
        File imageFile = token.file;
        List ocrLines = token.ocrLines;
        // The bitmap is loaded at renderDpi. It is compressed once, and the JPEG bytes are reused
        // for both the bounds probe and the PDF image.
        Bitmap bmp = PdfDocumentExporter.loadBitmap(imageFile, renderDpi);
        ByteArrayOutputStream jpgOut = new ByteArrayOutputStream();
        byte[] jpgBytes;
        // On failure the stream is closed through closeFinally with the original throwable, and
        // that throwable is rethrown; on success it is closed below.
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, jpgQuality, jpgOut);
            jpgBytes = jpgOut.toByteArray();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(jpgOut, th);
            }
        }
        jpgOut.close();
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        fitMode.getClass();
        float longSide = fitMode.longSide;
        float shortSide = fitMode.shortSide;
        Pair pageSize;
        // FIT makes the page as wide as the short side and as tall as the image's aspect ratio
        // requires; other modes choose portrait or landscape from the image's orientation.
        // Example: shortSide 600 and a 1000 x 1500 bitmap give a 600 x 900 page.
        if (fitMode == FitMode.FIT) {
            pageSize = new Pair(shortSide, shortSide * h / w);
        } else if (w > h) {
            pageSize = new Pair(longSide, shortSide);
        } else {
            pageSize = new Pair(shortSide, longSide);
        }
        float pageW = ((Number) pageSize.getFirst()).floatValue();
        float pageH = ((Number) pageSize.getSecond()).floatValue();
        int i3 = bmp.getWidth();
        int i4 = bmp.getHeight();
        if (i3 > 0 && i4 > 0) {
            float nw = i3;
            float nh = i4;
            // Uniform scale to fit inside the page, then centered. A 1500 x 1000 bitmap on an 800
            // x 600 page scales by min(0.533, 0.6) = 0.533 and is drawn 800 x 533, with about 33.3
            // of margin above and below.
            float scale = Math.min(pageW / nw, pageH / nh);
            float drawW = nw * scale;
            float drawH = nh * scale;
            float drawX = (pageW - drawW) / 2.0f;
            float drawY = (pageH - drawH) / 2.0f;
            // The same rectangle goes to drawTextLines, so normalized text coordinates map onto
            // the drawn image rather than the whole page.
            TextBox imageBox = new TextBox(drawX, drawY, drawW, drawH);
            // Only the dimensions are needed from here on; the image data now lives in jpgBytes.
            bmp.recycle();
            RenderCanvas page = new RenderCanvas(new FloatSize(pageW, pageH));
            // The page is added to the writer before drawing, so it stays in the document even if
            // drawing later fails.
            codeWriter.getPages().add(page);
            ByteArrayInputStream imageStream = new ByteArrayInputStream(jpgBytes);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the JPEG header is read to get its size; reset rewinds the byte stream to its
            // start so the PDF image reads the full data.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.reset();
            int srcW = options.outWidth;
            int srcH = options.outHeight;
            DecodeMode decodeMode = DecodeMode.standard;
            // The JPEG bytes are embedded as DCT-encoded data at the probed size.
            BitmapSource image = new BitmapSource(codeWriter, imageStream, PdfName.dctDecode, srcW, srcH, decodeMode);
            DrawContext drawContext = new DrawContext(codeWriter, page);
            try {
                drawContext.drawImage(image, drawX, drawY, drawW, drawH);
                // Pages without recognized lines get no text layer.
                if (!ocrLines.isEmpty()) {
                    drawTextLines(drawContext, ocrLines, imageBox);
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(drawContext, th);
                }
            }
            // Closes the drawing context only on success; the failure path closes it through
            // closeFinally.
            drawContext.close();
            return;
        }
        // Reached only when the bitmap reports a zero or negative width or height.
        BranchFailures.illegalArgument("Empty image");
    }

    public static void beginTraceSection(String sectionName) {
        // Android rejects section names longer than 127 characters, so longer names are cut to
        // their first 127 and shorter ones pass unchanged.
        Trace.beginSection(sectionName.length() > 127 ? sectionName.substring(0, 127) : sectionName);
    }

    /**
     * Maps an action dictionary to an action object by its type name. GoTo gets a dedicated class,
     * thirteen other recognized types share the generic class, and a null dictionary or a type
     * matching none of them, null included, gives null.
     */
    public static PdfAction createPdfAction(PdfDictionary dic) {
        if (dic == null) {
            return null;
        }
        PdfName pdfNameT3 = PdfName.actionType;
        String type = dic.getNameAsString(pdfNameT3);
        if ("JavaScript".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("GoTo".equals(type)) {
            return new PdfGoToAction(dic);
        }
        if ("Launch".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("GoToR".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("URI".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("Named".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("Sound".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("Movie".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("ImportData".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("ResetForm".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("Hide".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("SubmitForm".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("Thread".equals(type)) {
            return new PdfGenericAction(dic);
        }
        if ("GoToE".equals(type)) {
            return new PdfGenericAction(dic);
        }
        return null;
    }

    /**
     * Escapes the bytes as a C-style string literal body, using octal escapes for non-printable bytes.
     */
    public static String escapeBytes(ByteSequence seq) {
        // Capacity starts at the input size; escapes can make the result longer.
        StringBuilder buf = new StringBuilder(seq.size());
        int i2 = 0;
        while (i2 < seq.size()) {
            int ch = seq.byteAt(i2);
            switch (ch) {
                case 34:
                    buf.append("\\\"");
                    // Each branch puts the index back into ch so that the shared step at the end
                    // of the loop moves i2 forward by exactly one byte.
                    ch = i2;
                    i2 = ch;
                    break;
                case 39:
                    buf.append("\\'");
                    ch = i2;
                    i2 = ch;
                    break;
                case 92:
                    buf.append("\\\\");
                    ch = i2;
                    i2 = ch;
                    break;
                default:
                    // Control bytes with their own letter escape are handled in these nested
                    // switches before the general octal case.
                    switch (ch) {
                        case 7:
                            buf.append("\\a");
                            ch = i2;
                            i2 = ch;
                            break;
                        case 8:
                            buf.append("\\b");
                            ch = i2;
                            i2 = ch;
                            break;
                        case 9:
                            buf.append("\\t");
                            ch = i2;
                            i2 = ch;
                            break;
                        case 10:
                            buf.append("\\n");
                            ch = i2;
                            i2 = ch;
                            break;
                        default:
                            switch (ch) {
                                case 11:
                                    buf.append("\\v");
                                    ch = i2;
                                    i2 = ch;
                                    break;
                                case 12:
                                    buf.append("\\f");
                                    ch = i2;
                                    i2 = ch;
                                    break;
                                case 13:
                                    buf.append("\\r");
                                    ch = i2;
                                    i2 = ch;
                                    break;
                                default:
                                    // Bytes outside printable ASCII 32..126 become a backslash and
                                    // three octal digits. Example: 127 gives (127>>>6)&3 = 1,
                                    // (127>>>3)&7 = 7 and 127&7 = 7, so "\177"; byte 0 gives
                                    // "\000".
                                    if (ch < 32 || ch > 126) {
                                        buf.append('\\');
                                        buf.append((char) (((ch >>> 6) & 3) + 48));
                                        buf.append((char) (((ch >>> 3) & 7) + 48));
                                        buf.append((char) ((ch & 7) + 48));
                                        ch = i2;
                                        i2 = ch;
                                    } else {
                                        // Printable bytes other than quotes and backslash are
                                        // copied as they are.
                                        buf.append((char) ch);
                                        ch = i2;
                                        i2 = ch;
                                    }
                                    break;
                            }
                    }
            }
            i2 = ch + 1;
        }
        return buf.toString();
    }

    /**
     * Builds one PDF from the pages in order and saves it to outputFile. An empty list goes to
     * illegalArgument and nothing is written.
     */
    public static void exportPagesToPdf(ArrayList pages, File outputFile, FitMode fitMode, Quality quality, int renderDpi, int jpgQuality) throws IOException {
        // Null checks on the file, the fit mode and the quality setting.
        outputFile.getClass();
        fitMode.getClass();
        quality.getClass();
        if (pages.isEmpty()) {
            BranchFailures.illegalArgument("No pages to export");
            return;
        }
        PdfWriter pdfWriter = new PdfWriter();
        try {
            Iterator it = pages.iterator();
            while (it.hasNext()) {
                FileSource fileSource = (FileSource) it.next();
                // Each page gets its own compressed image, drawn at the same renderDpi and
                // jpgQuality as the other pages.
                writePageImage(pdfWriter, fileSource, fitMode, renderDpi, jpgQuality);
            }
            // The file is saved only after every page succeeded. A failure in any page skips the
            // save, closes the writer through closeFinally and rethrows.
            pdfWriter.save(outputFile);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(pdfWriter, th);
            }
        }
        pdfWriter.close();
    }

    /**
     * Tries decreasing image sizes and binary-searches the JPEG quality until the written PDF fits into maxBytes.
     */
    public static boolean exportWithinSize(ArrayList pages, File outputFile, FitMode fitMode, long maxBytes) throws IOException {
        outputFile.getClass();
        fitMode.getClass();
        // Candidate sizes are tried from largest to smallest, so the first size with any fitting
        // quality wins, and a larger size is preferred over a higher quality.
        Integer[] numArr = {2480, 1754, 1240, 1000, 800};
        for (Number number : (List<Number>) NullSafeObjects.listOf(numArr)) {
            int renderDpi = number.intValue();
            int lo = 25;
            int hi = 90;
            Integer bestJpgQuality = null;
            // Binary search over quality 25..90 for the highest value whose file fits, on the
            // assumption that size grows with quality. The first probe is (25 + 90) / 2 = 57; if
            // it fits, the search moves to 58..90, otherwise to 25..56, with at most 7 full
            // exports per size.
            while (lo <= hi) {
                int mid = (lo + hi) / 2;
                exportPagesToPdf(pages, outputFile, fitMode, Quality.BALANCED, renderDpi, mid);
                // The size is measured on disk after each full export, so each probe costs a
                // complete write of every page.
                if (outputFile.length() <= maxBytes) {
                    bestJpgQuality = mid;
                    lo = mid + 1;
                } else {
                    hi = mid - 1;
                }
            }
            // Every probe overwrote outputFile and the last one may have been too large, so the
            // best quality is written once more before returning true.
            if (bestJpgQuality != null) {
                exportPagesToPdf(pages, outputFile, fitMode, Quality.BALANCED, renderDpi, bestJpgQuality.intValue());
                return true;
            }
        }
        // No size fits, even at quality 25; outputFile then holds the last probe, made at the
        // smallest size with quality 25.
        return false;
    }

    /**
     * Joins elements with a separator. Mask bit 0 substitutes ", " for str and bit 0x20 drops
     * transform, so callers pass only the arguments they set. Example: ["a", 'b', 3] with mask 1
     * gives "a, b, 3"; an empty list gives "".
     */
    public static String joinToString(List list, String str, Function1 transform, int mask) {
        try {
            if ((mask & 1) != 0) {
                str = ", ";
            }
            if ((mask & 0x20) != 0) {
                transform = null;
            }
            StringBuilder buffer = new StringBuilder();
            ((Appendable) buffer).append((CharSequence) "");
            int size = list.size();
            int count = 0;
            for (int i2 = 0; i2 < size; i2++) {
                Object next = list.get(i2);
                // The separator goes before every element except the first.
                if (++count > 1) {
                    ((Appendable) buffer).append((CharSequence) str);
                }
                // Without a transform, a CharSequence or null is appended directly (null as
                // "null"), a Character as a char, and anything else through String.valueOf.
                if (transform != null) {
                    ((Appendable) buffer).append((CharSequence) transform.invoke(next));
                } else if (next != null ? next instanceof CharSequence : true) {
                    ((Appendable) buffer).append((CharSequence) next);
                } else if (next instanceof Character) {
                    ((Appendable) buffer).append(((Character) next).charValue());
                } else {
                    ((Appendable) buffer).append((CharSequence) String.valueOf(next));
                }
            }
            ((Appendable) buffer).append((CharSequence) "");
            return buffer.toString();
        } catch (Throwable th) {
            // Rethrows the same throwable unchanged, checked or not.
            throw rethrowUnchecked(th);
        }
    }

    public static final int coerceIndex(int i, IndexedList indexed, Object item) {
        // Returns i when there is nothing to check (null item or empty list) or when position i
        // already holds item, which avoids a search in the common case.
        if (item == null || indexed.size() == 0 || (i < indexed.size() && item.equals(indexed.keyAt(i)))) {
            return i;
        }
        // Otherwise item is searched for, and i is kept when it is absent. Example: item at index
        // 3 with i = 1 gives 3.
        int index = indexed.indexOf(item);
        return index != -1 ? index : i;
    }

    /**
     * Returns the index of the first '\n' at or after i, or the length when none follows. Example:
     * "ab\ncd" from 0 gives 2 and from 3 gives 5.
     */
    public static final int findLineEnd(CharSequence charSequence, int i) {
        int length = charSequence.length();
        int i2 = i;
        while (true) {
            if (i2 >= length) {
                break;
            }
            if (charSequence.charAt(i2) != '\n') {
                i2++;
            } else {
                length = i2;
                break;
            }
        }
        return length;
    }

    /**
     * Returns the index just after the nearest '\n' before i, or 0 when there is none. Example:
     * "ab\ncd" from 4 gives 3 and from 2 gives 0.
     */
    public static final int findLineStart(CharSequence charSequence, int i) {
        int i2 = i;
        while (true) {
            if (i2 <= 0) {
                i = 0;
                break;
            }
            if (charSequence.charAt(i2 - 1) != '\n') {
                i2--;
            } else {
                i = i2;
                break;
            }
        }
        return i;
    }

    public static final TextStyleHolder getRotateRightIcon() {
        // The icon is built on the first call and stored in rotateRightIcon; later calls return
        // the stored instance.
        TextStyleHolder textStyleHolder = rotateRightIcon;
        if (textStyleHolder != null) {
            return textStyleHolder;
        }
        // The size and viewport are both 24 x 24, so the path coordinates below are in the same
        // units as the drawn size.
        IconBuilder iconBuilder = new IconBuilder("Outlined.RotateRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = VectorDefaults.defaultFillType;
        // Solid black fill, so the icon's color comes from the tint applied where it is drawn.
        SolidBrush fill = new SolidBrush(ColorUtils.black);
        VectorPathBuilder pathBuilder = new VectorPathBuilder(0);
        // Four closed subpaths make up the outline; each moveTo starts one and each close ends it.
        pathBuilder.moveTo(15.55f, 5.55f);
        pathBuilder.lineTo(11.0f, 1.0f);
        pathBuilder.verticalLineToRelative(3.07f);
        pathBuilder.curveTo(7.06f, 4.56f, 4.0f, 7.92f, 4.0f, 12.0f);
        pathBuilder.reflectiveCurveToRelative(3.05f, 7.44f, 7.0f, 7.93f);
        pathBuilder.verticalLineToRelative(-2.02f);
        pathBuilder.curveToRelative(-2.84f, -0.48f, -5.0f, -2.94f, -5.0f, -5.91f);
        pathBuilder.reflectiveCurveToRelative(2.16f, -5.43f, 5.0f, -5.91f);
        pathBuilder.lineTo(11.0f, 10.0f);
        pathBuilder.lineToRelative(4.55f, -4.45f);
        pathBuilder.close();
        pathBuilder.moveTo(19.93f, 11.0f);
        pathBuilder.curveToRelative(-0.17f, -1.39f, -0.72f, -2.73f, -1.62f, -3.89f);
        pathBuilder.lineToRelative(-1.42f, 1.42f);
        pathBuilder.curveToRelative(0.54f, 0.75f, 0.88f, 1.6f, 1.02f, 2.47f);
        pathBuilder.horizontalLineToRelative(2.02f);
        pathBuilder.close();
        pathBuilder.moveTo(13.0f, 17.9f);
        pathBuilder.verticalLineToRelative(2.02f);
        pathBuilder.curveToRelative(1.39f, -0.17f, 2.74f, -0.71f, 3.9f, -1.61f);
        pathBuilder.lineToRelative(-1.44f, -1.44f);
        pathBuilder.curveToRelative(-0.75f, 0.54f, -1.59f, 0.89f, -2.46f, 1.03f);
        pathBuilder.close();
        pathBuilder.moveTo(16.89f, 15.48f);
        pathBuilder.lineToRelative(1.42f, 1.41f);
        pathBuilder.curveToRelative(0.9f, -1.16f, 1.45f, -2.5f, 1.62f, -3.89f);
        pathBuilder.horizontalLineToRelative(-2.02f);
        pathBuilder.curveToRelative(-0.14f, 0.87f, -0.48f, 1.72f, -1.02f, 2.48f);
        pathBuilder.close();
        // The whole path is added as one group with the default fill type and the black fill.
        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, fill);
        TextStyleHolder built = iconBuilder.build();
        rotateRightIcon = built;
        return built;
    }

    /**
     * Formats a code point as a glyph name: upper-case hex, left-padded with zeros to four digits.
     * Example: 0x41 gives "uni0041", while 0x1F600 keeps all five digits and gives "uni1F600".
     */
    public static String toUniName(int cp) {
        int radix = 16;
        // Locale.US keeps the upper-casing independent of the device locale.
        String hex = Integer.toString(cp, radix).toUpperCase(Locale.US);
        switch (hex.length()) {
            case 1:
                return "uni000" + hex;
            case 2:
                return "uni00" + hex;
            case 3:
                return "uni0" + hex;
            default:
                return "uni" + hex;
        }
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed"; a null
     * message counts as no match.
     */
    public static final boolean isSocketNameFailure(AssertionError assertionError) {
        Logger logger = LogHolder.logger;
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            if (message != null ? StringUtil.contains(message, "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is not checked at run time because of erasure, so any throwable, checked or
        // not, leaves here as itself. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(th).
        throw (T) thrown;
    }

    /** A page's entry in the page manager: its label. */
    public static void pageEntry(int page, UiComposer composer, int changed) {
        // Delegates to PageLabels.show; the changed flags are not passed on.
        PageLabels.show(page, composer);
    }
}
