/*
 * Draws the PDF editor screen and its toolbar with Jetpack Compose, and defines the ten toolbar
 * tools with their icons. Each icon is either taken from an accessor or built from path data when
 * its holder field is still null. EditorScreen gets a PdfEditorViewModel from the app container
 * and follows its uiState. It keeps remembered holders whose values decide which of the rename,
 * page, signature, discard and confirm dialogs appear. EditorToolbar reads one EditorState
 * snapshot to pick an options row, lists toolItems through ToolButton, reuses toolItem for colour
 * swatches and adds page navigation; RenameField owns the rename text. Each composable folds its
 * arguments into a dirty bit mask, may skip its body, and on its normal path ends by giving the
 * restart scope an object that holds its arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.lifecycle.ViewModel;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.scanmate.app.R;
import com.scanmate.app.ScanMateApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class EditorScreenKt {
    // Tools offered in the editor toolbar, in display order.
    public static final List toolItems;

    static {
        // Each icon is built once and cached in its holder field.
        IconVector cachedSelectIcon = dj1.h_2;
        // The NearMe icon built in this branch becomes the SELECT tool's icon. The same null check
        // and write-back is repeated below for Gesture (PEN), HorizontalRule (LINE), ArrowOutward
        // (ARROW), CropSquare (RECT), Circle (ELLIPSE) and AutoFixHigh (WHITEOUT).
        if (cachedSelectIcon == null) {
            EditorIconBuilder builder = new EditorIconBuilder("Outlined.NearMe", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long fillColor = fx.b;
            SolidBrush brush = new SolidBrush(fillColor);
            EditorPathBuilder path = new EditorPathBuilder(0);
            path.h(17.27f, 6.73f);
            path.g(-4.24f, 10.13f);
            path.g(-1.32f, -3.42f);
            path.g(-0.32f, -0.83f);
            path.g(-0.82f, -0.32f);
            path.g(-3.43f, -1.33f);
            path.g(10.13f, -4.23f);
            path.h(21.0f, 3.0f);
            path.f(3.0f, 10.53f);
            path.m(0.98f);
            path.g(6.84f, 2.65f);
            path.f(12.48f, 21.0f);
            path.e(0.98f);
            path.f(21.0f, 3.0f);
            path.a();
            // The path is added to the builder before builder.b() is called, so the IconVector
            // stored in dj1.h_2 and handed to selectItem holds these segments.
            EditorIconBuilder.a(builder, path.a, 0, brush);
            cachedSelectIcon = builder.b();
            dj1.h_2 = cachedSelectIcon;
        }
        ToolType selectType = ToolType.SELECT;
        ToolItem selectItem = new ToolItem(selectType, cachedSelectIcon, R.string.tool_select);
        // The TEXT, EDIT_TEXT and HIGHLIGHT icons come from the accessors sh1.t(),
        // ThreadContextElements.F() and RoomSuspending.I() rather than from inline path data.
        // EditorToolbar also uses RoomSuspending.I() for the signature button, so HIGHLIGHT and
        // that button share one icon.
        IconVector textIcon = sh1.t();
        ToolType textType = ToolType.TEXT;
        ToolItem textItem = new ToolItem(textType, textIcon, R.string.tool_text);
        IconVector editTextIcon = ThreadContextElements.F();
        ToolType editTextType = ToolType.EDIT_TEXT;
        ToolItem editTextItem = new ToolItem(editTextType, editTextIcon, R.string.tool_edit_text);
        IconVector gestureIcon = pd1.s;
        if (gestureIcon == null) {
            // The Outlined.Gesture path data below becomes PEN's icon. Its two shapes are each
            // ended with path.a() before the whole path is added once.
            EditorIconBuilder builder = new EditorIconBuilder("Outlined.Gesture", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long fillColor = fx.b;
            SolidBrush brush = new SolidBrush(fillColor);
            EditorPathBuilder path = new EditorPathBuilder(0);
            path.h(4.59f, 6.89f);
            path.c(0.7f, -0.71f, 1.4f, -1.35f, 1.71f, -1.22f);
            path.c(0.5f, 0.2f, 0.0f, 1.03f, -0.3f, 1.52f);
            path.c(-0.25f, 0.42f, -2.86f, 3.89f, -2.86f, 6.31f);
            path.c(0.0f, 1.28f, 0.48f, 2.34f, 1.34f, 2.98f);
            path.c(0.75f, 0.56f, 1.74f, 0.73f, 2.64f, 0.46f);
            path.c(1.07f, -0.31f, 1.95f, -1.4f, 3.06f, -2.77f);
            path.c(1.21f, -1.49f, 2.83f, -3.44f, 4.08f, -3.44f);
            path.c(1.63f, 0.0f, 1.65f, 1.01f, 1.76f, 1.79f);
            path.c(-3.78f, 0.64f, -5.38f, 3.67f, -5.38f, 5.37f);
            path.c(0.0f, 1.7f, 1.44f, 3.09f, 3.21f, 3.09f);
            path.c(1.63f, 0.0f, 4.29f, -1.33f, 4.69f, -6.1f);
            path.f(21.0f, 14.88f);
            path.m(-2.5f);
            path.e(-2.47f);
            path.c(-0.15f, -1.65f, -1.09f, -4.2f, -4.03f, -4.2f);
            path.c(-2.25f, 0.0f, -4.18f, 1.91f, -4.94f, 2.84f);
            path.c(-0.58f, 0.73f, -2.06f, 2.48f, -2.29f, 2.72f);
            path.c(-0.25f, 0.3f, -0.68f, 0.84f, -1.11f, 0.84f);
            path.c(-0.45f, 0.0f, -0.72f, -0.83f, -0.36f, -1.92f);
            path.c(0.35f, -1.09f, 1.4f, -2.86f, 1.85f, -3.52f);
            path.c(0.78f, -1.14f, 1.3f, -1.92f, 1.3f, -3.28f);
            path.b(8.95f, 3.69f, 7.31f, 3.0f, 6.44f, 3.0f);
            path.b(5.12f, 3.0f, 3.97f, 4.0f, 3.72f, 4.25f);
            path.c(-0.36f, 0.36f, -0.66f, 0.66f, -0.88f, 0.93f);
            path.g(1.75f, 1.71f);
            path.a();
            path.h(13.88f, 18.55f);
            path.c(-0.31f, 0.0f, -0.74f, -0.26f, -0.74f, -0.72f);
            path.c(0.0f, -0.6f, 0.73f, -2.2f, 2.87f, -2.76f);
            path.c(-0.3f, 2.69f, -1.43f, 3.48f, -2.13f, 3.48f);
            path.a();
            EditorIconBuilder.a(builder, path.a, 0, brush);
            gestureIcon = builder.b();
            pd1.s = gestureIcon;
        }
        ToolType penType = ToolType.PEN;
        ToolItem penItem = new ToolItem(penType, gestureIcon, R.string.tool_pen);
        IconVector highlightIcon = RoomSuspending.I();
        ToolType highlightType = ToolType.HIGHLIGHT;
        ToolItem highlightItem = new ToolItem(highlightType, highlightIcon, R.string.tool_highlight);
        IconVector horizontalRuleIcon = UndispatchedContext.B;
        if (horizontalRuleIcon == null) {
            EditorIconBuilder builder = new EditorIconBuilder("Outlined.HorizontalRule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            long fillColor = fx.b;
            SolidBrush brush = new SolidBrush(fillColor);
            // This icon lists androidx PathNode commands directly instead of using
            // EditorPathBuilder. Worked through: MoveTo(4, 11), 16 to the right, 2 down, 16 back
            // and Close trace a 16 by 2 bar spanning x 4 to 20 and y 11 to 13.
            ArrayList list = new ArrayList<>(32);
            list.add(new PathNode.MoveTo(4.0f, 11.0f));
            list.add(new PathNode.RelativeHorizontalTo(16.0f));
            list.add(new PathNode.RelativeVerticalTo(2.0f));
            list.add(new PathNode.RelativeHorizontalTo(-16.0f));
            list.add(PathNode.Close.INSTANCE);
            EditorIconBuilder.a(builder, list, 1, brush);
            horizontalRuleIcon = builder.b();
            UndispatchedContext.B = horizontalRuleIcon;
        }
        ToolType lineType = ToolType.LINE;
        ToolItem lineItem = new ToolItem(lineType, horizontalRuleIcon, R.string.tool_line);
        IconVector arrowIcon = ib1.y;
        if (arrowIcon == null) {
            // ARROW's icon is the Outlined.ArrowOutward outline below. It is a single closed shape
            // and is added once with brush.
            EditorIconBuilder builder = new EditorIconBuilder("Outlined.ArrowOutward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long fillColor = fx.b;
            SolidBrush brush = new SolidBrush(fillColor);
            EditorPathBuilder path = new EditorPathBuilder(0);
            path.h(6.0f, 6.0f);
            path.g(0.0f, 2.0f);
            path.g(8.59f, 0.0f);
            path.g(-9.59f, 9.59f);
            path.g(1.41f, 1.41f);
            path.g(9.59f, -9.59f);
            path.g(0.0f, 8.59f);
            path.g(2.0f, 0.0f);
            path.g(0.0f, -12.0f);
            path.a();
            EditorIconBuilder.a(builder, path.a, 0, brush);
            arrowIcon = builder.b();
            ib1.y = arrowIcon;
        }
        ToolType arrowType = ToolType.ARROW;
        ToolItem arrowItem = new ToolItem(arrowType, arrowIcon, R.string.tool_arrow);
        IconVector cropSquareIcon = fa1.u;
        if (cropSquareIcon == null) {
            // RECT uses the Outlined.CropSquare data. It has an outer rounded shape and an inner
            // shape, each closed with path.a() before the single add.
            EditorIconBuilder builder = new EditorIconBuilder("Outlined.CropSquare", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long fillColor = fx.b;
            SolidBrush brush = new SolidBrush(fillColor);
            EditorPathBuilder path = new EditorPathBuilder(0);
            path.h(18.0f, 4.0f);
            path.f(6.0f, 4.0f);
            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            path.m(12.0f);
            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            path.e(12.0f);
            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            path.f(20.0f, 6.0f);
            path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            path.a();
            path.h(18.0f, 18.0f);
            path.f(6.0f, 18.0f);
            path.f(6.0f, 6.0f);
            path.e(12.0f);
            path.m(12.0f);
            path.a();
            EditorIconBuilder.a(builder, path.a, 0, brush);
            cropSquareIcon = builder.b();
            fa1.u = cropSquareIcon;
        }
        ToolType rectType = ToolType.RECT;
        ToolItem rectItem = new ToolItem(rectType, cropSquareIcon, R.string.tool_rect);
        IconVector circleIcon = ScopeBuilders.v;
        if (circleIcon == null) {
            // ELLIPSE is drawn with the Outlined.Circle data. Like the square, it has two closed
            // shapes in one path.
            EditorIconBuilder builder = new EditorIconBuilder("Outlined.Circle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long fillColor = fx.b;
            SolidBrush brush = new SolidBrush(fillColor);
            EditorPathBuilder path = new EditorPathBuilder(0);
            path.h(12.0f, 2.0f);
            path.b(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
            path.c(0.0f, 5.53f, 4.47f, 10.0f, 10.0f, 10.0f);
            path.k(10.0f, -4.47f, 10.0f, -10.0f);
            path.b(22.0f, 6.47f, 17.53f, 2.0f, 12.0f, 2.0f);
            path.a();
            path.h(12.0f, 20.0f);
            path.c(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
            path.c(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
            path.k(8.0f, 3.58f, 8.0f, 8.0f);
            path.b(20.0f, 16.42f, 16.42f, 20.0f, 12.0f, 20.0f);
            path.a();
            EditorIconBuilder.a(builder, path.a, 0, brush);
            circleIcon = builder.b();
            ScopeBuilders.v = circleIcon;
        }
        ToolType ellipseType = ToolType.ELLIPSE;
        ToolItem ellipseItem = new ToolItem(ellipseType, circleIcon, R.string.tool_ellipse);
        IconVector autoFixIcon = ScopeBuilders.u;
        if (autoFixIcon == null) {
            // WHITEOUT's AutoFixHigh icon is assembled from four separate paths. Each is added to
            // the same builder with its own SolidBrush of the same fillColor. Only after the
            // fourth add does builder.b() produce the single icon cached in ScopeBuilders.u.
            EditorIconBuilder builder = new EditorIconBuilder("Outlined.AutoFixHigh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long fillColor = fx.b;
            SolidBrush brush = new SolidBrush(fillColor);
            EditorPathBuilder path = new EditorPathBuilder(0);
            path.h(20.0f, 7.0f);
            path.g(0.94f, -2.06f);
            path.g(2.06f, -0.94f);
            path.g(-2.06f, -0.94f);
            path.g(-0.94f, -2.06f);
            path.g(-0.94f, 2.06f);
            path.g(-2.06f, 0.94f);
            path.g(2.06f, 0.94f);
            path.a();
            EditorIconBuilder.a(builder, path.a, 0, brush);
            SolidBrush brush1 = new SolidBrush(fillColor);
            EditorPathBuilder path1 = new EditorPathBuilder(0);
            path1.h(8.5f, 7.0f);
            path1.g(0.94f, -2.06f);
            path1.g(2.06f, -0.94f);
            path1.g(-2.06f, -0.94f);
            path1.g(-0.94f, -2.06f);
            path1.g(-0.94f, 2.06f);
            path1.g(-2.06f, 0.94f);
            path1.g(2.06f, 0.94f);
            path1.a();
            EditorIconBuilder.a(builder, path1.a, 0, brush1);
            SolidBrush brush2 = new SolidBrush(fillColor);
            EditorPathBuilder path2 = new EditorPathBuilder(0);
            path2.h(20.0f, 12.5f);
            path2.g(-0.94f, 2.06f);
            path2.g(-2.06f, 0.94f);
            path2.g(2.06f, 0.94f);
            path2.g(0.94f, 2.06f);
            path2.g(0.94f, -2.06f);
            path2.g(2.06f, -0.94f);
            path2.g(-2.06f, -0.94f);
            path2.a();
            EditorIconBuilder.a(builder, path2.a, 0, brush2);
            SolidBrush brush3 = new SolidBrush(fillColor);
            EditorPathBuilder path3 = new EditorPathBuilder(0);
            path3.h(17.71f, 9.12f);
            path3.g(-2.83f, -2.83f);
            path3.b(14.68f, 6.1f, 14.43f, 6.0f, 14.17f, 6.0f);
            path3.c(-0.26f, 0.0f, -0.51f, 0.1f, -0.71f, 0.29f);
            path3.f(2.29f, 17.46f);
            path3.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
            path3.g(2.83f, 2.83f);
            path3.b(5.32f, 21.9f, 5.57f, 22.0f, 5.83f, 22.0f);
            path3.k(0.51f, -0.1f, 0.71f, -0.29f);
            path3.g(11.17f, -11.17f);
            path3.b(18.1f, 10.15f, 18.1f, 9.51f, 17.71f, 9.12f);
            path3.a();
            path3.h(14.17f, 8.42f);
            path3.g(1.41f, 1.41f);
            path3.f(14.41f, 11.0f);
            path3.f(13.0f, 9.59f);
            path3.f(14.17f, 8.42f);
            path3.a();
            path3.h(5.83f, 19.59f);
            path3.g(-1.41f, -1.41f);
            path3.f(11.59f, 11.0f);
            path3.f(13.0f, 12.41f);
            path3.f(5.83f, 19.59f);
            path3.a();
            EditorIconBuilder.a(builder, path3.a, 0, brush3);
            autoFixIcon = builder.b();
            ScopeBuilders.u = autoFixIcon;
        }
        // The array length must match the ten index assignments below. Adding a tool needs both a
        // larger array and a new slot, and its position here is where its button appears in the
        // toolbar row.
        ToolItem[] items = new ToolItem[10];
        ToolType whiteoutType = ToolType.WHITEOUT;
        ToolItem whiteoutItem = new ToolItem(whiteoutType, autoFixIcon, R.string.tool_whiteout);
        items[0] = selectItem;
        items[1] = textItem;
        items[2] = editTextItem;
        items[3] = penItem;
        items[4] = highlightItem;
        items[5] = lineItem;
        items[6] = arrowItem;
        items[7] = rectItem;
        items[8] = ellipseItem;
        items[9] = whiteoutItem;
        // ib1.G receives the items in the order SELECT, TEXT, EDIT_TEXT, PEN, HIGHLIGHT, LINE,
        // ARROW, RECT, ELLIPSE, WHITEOUT. EditorToolbar walks toolItems to build its tool buttons
        // and compares each entry's type with the current tool.
        toolItems = ib1.G(items);
    }

    // Row of circular colour swatches; the selected one gets a thicker border.
    public static final void toolItem(int selectedColor, Function1 onColorSelected, sq1 modifier, EditorComposer composer, int changed, int defaults) {
        composer.V(1741539736);
        int dirty;
        // The caller's changed value takes priority. Only when its lowest bit pair is zero is
        // selectedColor checked here: dirty gains 4 when composer.d(selectedColor) is true and 2
        // when it is false.
        if ((changed & 6) == 0) {
            dirty = (composer.d(selectedColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onColorSelected) ? 32 : 16;
        }
        // Bit 4 of defaults means no modifier was supplied. dirty's modifier pair is then forced
        // to 0x180, and once the body runs pq1.h replaces whatever was passed. EditorToolbar
        // passes null with defaults 4 for its drawing and text rows, and a weight modifier with
        // defaults 0 for the text-selection row.
        int defaultModifier = defaults & 4;
        sq1 actualModifier;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // 0x93 selects bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. So all three argument pairs
        // must carry their 2, 16 or 128 value and bit 0 must be clear; the forced 0x180 still
        // counts as 128 here. Only then, and only if composer.z() is true, does composer.N() run
        // instead of the row.
        if ((dirty & 0x93) == 146 && composer.z()) {
            composer.N();
        } else {
            pq1 emptyModifier = pq1.h;
            if (defaultModifier != 0) {
                actualModifier = emptyModifier;
            }
            sq1 paddedModifier = androidx.compose.foundation.layout.a.k(actualModifier, 0.0f, 4.0f, 1);
            MeasurePolicyRef rowPolicy = RowPolicies.b(new gh(10.0f, true, SetterFunction.l), EditorAlignments.t, composer, 6);
            int compositeKey = composer.P;
            LocalMapValue localMap = composer.m();
            sq1 materialized = fa1.y(composer, paddedModifier);
            LayoutNodeFactory nodeFactory = EditorNodeSetters.b;
            composer.X();
            // The same emit sequence appears for every layout node in this file. A node comes from
            // EditorNodeSetters.b on one branch of composer.O. Then the policy, local map, key and
            // modifier go to setters f, e, g and d in this fixed order, and the key is written
            // only when composer.O is true or ib1.o reports a mismatch.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            ci1.C(composer, EditorNodeSetters.f, rowPolicy);
            ci1.C(composer, EditorNodeSetters.e, localMap);
            SetterFunction setCompositeKey = EditorNodeSetters.g;
            if (composer.O || !ib1.o(composer.I(), compositeKey)) {
                od.s(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ci1.C(composer, EditorNodeSetters.d, materialized);
            composer.T(-1857576148);
            // A swatch is selected only when its unboxed int equals selectedColor exactly. If
            // selectedColor is not in ColorPalette.colors, no swatch is selected, and a palette
            // value listed twice would mark both copies.
            Iterator iterator = ColorPalette.colors.iterator();
            while (iterator.hasNext()) {
                int intValue = ((Number) iterator.next()).intValue();
                boolean selected;
                if (intValue == selectedColor) {
                    selected = true;
                } else {
                    selected = false;
                }
                sq1 sized = androidx.compose.foundation.layout.c.h(emptyModifier, 32.0f);
                // Worked case: the swatch matching selectedColor gets border width 3 and field a
                // from composer.k(mx.a). Every other swatch gets width 1 and field A. Each swatch
                // starts from the same 32 size.
                float borderWidth = selected ? 3.0f : 1.0f;
                long borderColor;
                if (selected) {
                    composer.T(1971640731);
                    borderColor = ((lx) composer.k(mx.a)).a;
                } else {
                    composer.T(1971641979);
                    borderColor = ((lx) composer.k(mx.a)).A;
                }
                composer.q(false);
                Shape circleShape = jn2.a;
                sq1 swatch = androidx.compose.foundation.a.a(androidx.compose.foundation.layout.a.i(ib1.r(sized, borderWidth, borderColor, circleShape), 4.0f), pd1.d(intValue), circleShape);
                EditorRole role = new EditorRole(3);
                // The click action is rebuilt when onColorSelected's pair in dirty reads 32 or
                // composer.d(intValue) is true. Otherwise the cached ToolSelectAction is reused,
                // and each swatch keeps the action bound to its own colour value.
                boolean invalid = (dirty & 0x70) == 32 | composer.d(intValue);
                Object onClick = composer.I();
                if (invalid || onClick == EmptySlot.a) {
                    onClick = new ToolSelectAction(intValue, 0, onColorSelected);
                    composer.d0(onClick);
                }
                jn.a(androidx.compose.foundation.selection.b.b(swatch, selected, role, (Function0) onClick), composer, 0);
            }
            composer.q(false);
            composer.q(true);
        }
        // Whether the body ran or was skipped, the restart scope gets a ToolItemUpdate with the
        // same colour and callback, actualModifier and the original changed and defaults.
        // actualModifier is pq1.h when defaults bit 4 was set and the body ran.
        RestartScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.d = new ToolItemUpdate(selectedColor, onColorSelected, actualModifier, changed, defaults);
        }
    }

    /**
     * Among the actions built here, onBack is captured by ToolbarAction, OverlayContent and
     * ToolbarContent, and onNavigate only by EffectAction. Both are always checked, adding 4 or 2
     * for onBack and 32 or 16 for onNavigate.
     */
    public static final void EditorScreen(Function0 onBack, Function1 onNavigate, EditorComposer composer, int changed) {
        MutationPolicy policy = MutationPolicy.D;
        composer.V(-1980843086);
        int dirty = changed | (composer.h(onBack) ? 4 : 2) | (composer.h(onNavigate) ? 32 : 16);
        // 0x13 covers bits 0, 1 and 4. A value of 18 means onBack gave 2, onNavigate gave 16 and
        // bit 0 is clear, which is the only case where the screen body can be skipped.
        if ((dirty & 0x13) == 18 && composer.z()) {
            composer.N();
        } else {
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context applicationContext = ((Context) composer.k(localContext)).getApplicationContext();
            // The application context is cast to ScanMateApp, so an app running under another
            // Application class fails here with ClassCastException before any UI is emitted.
            AppContainer container = ((ScanMateApp) applicationContext).getContainer();
            InitializerViewModelFactoryBuilder factoryBuilder = new InitializerViewModelFactoryBuilder();
            // The factory knows one class, PdfEditorViewModel, and its ViewModelInitializer
            // captures this first container lookup.
            ViewModelInitializer initializer = new ViewModelInitializer(container, 1);
            factoryBuilder.addInitializer(KClasses.a(PdfEditorViewModel.class), initializer);
            ViewModelProvider.Factory factory = factoryBuilder.build();
            composer.U(1729797275);
            ViewModelStoreOwner owner = LocalViewModelOwner.a(composer);
            // With no ViewModelStoreOwner in composition, MixedUtils.throwIllegalState is called
            // and then the method returns. That return also skips the restart scope update at the
            // end.
            if (owner == null) {
                MixedUtils.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // Owners implementing HasDefaultViewModelProviderFactory contribute their default
            // CreationExtras. Any other owner gets CreationExtras.Empty.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel created = ViewModels.H(KClasses.a(PdfEditorViewModel.class), owner, factory, extras, composer);
            composer.q(false);
            // The cast matches the class key used both in the factory and in ViewModels.H.
            PdfEditorViewModel viewModel = (PdfEditorViewModel) created;
            // uiState is later read through getValue as an EditorState, for working, pageCount and
            // pageIndex, and it is passed to ScreenContent, SwitchLambda2, ScreenFab,
            // ToolbarAction and PageActions.
            bt1 uiState = StateFlows.p(viewModel.uiState, composer);
            Context context = (Context) composer.k(localContext);
            boolean contextChanged = composer.f(context);
            Object containerValue = composer.I();
            Object empty = EmptySlot.a;
            // This second container lookup is cached and redone only when the current context
            // changes. The save launcher, the effect and the signatures folder use this copy, not
            // the one captured by the factory.
            if (contextChanged || containerValue == empty) {
                Context applicationContext1 = context.getApplicationContext();
                containerValue = ((ScanMateApp) applicationContext1).getContainer();
                composer.d0(containerValue);
            }
            AppContainer appContainer = (AppContainer) containerValue;
            Object hostValue = composer.I();
            // The SnackbarHostState is created once per slot and never rebuilt. Both ImportAction
            // and the effect share it.
            if (hostValue == empty) {
                hostValue = new SnackbarHostState();
                composer.d0(hostValue);
            }
            SnackbarHostState snackbarHost = (SnackbarHostState) hostValue;
            Object scopeValue = composer.I();
            // The scope slot either reuses its stored value or takes the result of ve1.f. In both
            // cases, field h gives the CoroutineScope that ImportAction captures.
            CoroutineScope coroutineScope = ((RememberedScope) (scopeValue == empty ? ve1.f(ThreadContextElements.y(composer), composer) : scopeValue)).h;
            Object renameValue = composer.I();
            // renameRequest starts null. A non-null value is a Pair of key and text, and it is
            // what brings up the rename dialog further down.
            if (renameValue == empty) {
                renameValue = si1.E(null, policy);
                composer.d0(renameValue);
            }
            bt1 renameRequest = (bt1) renameValue;
            Object pagesValue = composer.I();
            // showPages, showSignatures, showDiscard and showConfirm start false, and each gates
            // one dialog at the end of this method. showMenu, created below, is only passed on to
            // ScreenContent.
            if (pagesValue == empty) {
                pagesValue = si1.E(Boolean.FALSE, policy);
                composer.d0(pagesValue);
            }
            bt1 showPages = (bt1) pagesValue;
            Object signaturesValue = composer.I();
            if (signaturesValue == empty) {
                signaturesValue = si1.E(Boolean.FALSE, policy);
                composer.d0(signaturesValue);
            }
            bt1 showSignatures = (bt1) signaturesValue;
            Object discardValue = composer.I();
            if (discardValue == empty) {
                discardValue = si1.E(Boolean.FALSE, policy);
                composer.d0(discardValue);
            }
            bt1 showDiscard = (bt1) discardValue;
            Object confirmValue = composer.I();
            if (confirmValue == empty) {
                confirmValue = si1.E(Boolean.FALSE, policy);
                composer.d0(confirmValue);
            }
            bt1 showConfirm = (bt1) confirmValue;
            Object menuValue = composer.I();
            if (menuValue == empty) {
                menuValue = si1.E(Boolean.FALSE, policy);
                composer.d0(menuValue);
            }
            bt1 showMenu = (bt1) menuValue;
            Object exportValue = composer.I();
            // pendingExport starts null and is shared by ImportAction, which handles the save
            // result, and EffectAction, which owns the save launcher.
            if (exportValue == empty) {
                exportValue = si1.E(null, policy);
                composer.d0(exportValue);
            }
            bt1 pendingExport = (bt1) exportValue;
            ImagePickerContract openContract = new ImagePickerContract(3);
            boolean viewModelChanged = composer.h(viewModel);
            Object onOpened = composer.I();
            // PickDocumentAction depends only on the view model, so it is rebuilt only when
            // composer.h(viewModel) reports a change.
            if (viewModelChanged || onOpened == empty) {
                onOpened = new PickDocumentAction(viewModel, 0);
                composer.d0(onOpened);
            }
            ActivityLauncher openLauncher = UndispatchedContext.L(openContract, (Function1) onOpened, composer);
            CreateDocumentContract saveContract = new CreateDocumentContract("application/pdf");
            // Only scope, container and context decide whether ImportAction is rebuilt.
            // pendingExport and snackbarHost come from slots that are filled once, so the same
            // instances stay captured.
            boolean saveInvalid = composer.h(coroutineScope) | composer.h(appContainer) | composer.h(context);
            Object onSaved = composer.I();
            if (saveInvalid || onSaved == empty) {
                AppContainer savedContainer;
                onSaved = new ImportAction(coroutineScope, pendingExport, snackbarHost, context, savedContainer = appContainer, 0);
                appContainer = savedContainer;
                composer.d0(onSaved);
            }
            ActivityLauncher saveLauncher = UndispatchedContext.L(saveContract, (Function1) onSaved, composer);
            // (dirty & 0x70) == 32 means onNavigate gave 32. Any change among viewModel,
            // onNavigate, saveLauncher, container or context replaces the EffectAction stored in
            // the slot.
            boolean effectInvalid = composer.h(viewModel) | (dirty & 0x70) == 32 | composer.h(saveLauncher) | composer.h(appContainer) | composer.h(context);
            Object effectValue = composer.I();
            Object effect;
            SnackbarHostState effectHost;
            PdfEditorViewModel effectViewModel;
            bt1 renameState;
            if (!effectInvalid && effectValue != empty) {
                effectViewModel = viewModel;
                effect = effectValue;
                renameState = renameRequest;
                effectHost = snackbarHost;
            } else {
                effect = new EffectAction(effectViewModel = viewModel, onNavigate, saveLauncher, appContainer, context, effectHost = snackbarHost, renameState = renameRequest, pendingExport, null);
                composer.d0(effect);
            }
            // ThreadContextElements.h receives the effect and effectViewModel together, and the
            // same view model instance also appears in the effect's own key set above.
            ThreadContextElements.h(composer, (Function2) effect, effectViewModel);
            // The back action is rebuilt when uiState changes or when onBack's pair reads 4. It
            // also captures showDiscard, so it can reach the discard flag.
            boolean backInvalid = composer.f(uiState) | (dirty & 0xe) == 4;
            Object backValue = composer.I();
            if (backInvalid || backValue == empty) {
                backValue = new ToolbarAction(onBack, uiState, showDiscard, 9);
                composer.d0(backValue);
            }
            Function0 onBackPressed = (Function0) backValue;
            EditorDialogs.a(false, onBackPressed, composer, 0);
            MeasurePolicyRef boxPolicy = jn.e(EditorAlignments.k, false);
            int compositeKey = composer.P;
            LocalMapValue localMap = composer.m();
            sq1 materialized = fa1.y(composer, pq1.h);
            LayoutNodeFactory nodeFactory = EditorNodeSetters.b;
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            ci1.C(composer, EditorNodeSetters.f, boxPolicy);
            ci1.C(composer, EditorNodeSetters.e, localMap);
            SetterFunction setCompositeKey = EditorNodeSetters.g;
            if (composer.O || !ib1.o(composer.I(), compositeKey)) {
                od.s(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ci1.C(composer, EditorNodeSetters.d, materialized);
            bt1 pagesState;
            bt1 confirmState;
            bt1 signaturesState;
            bt1 screenState;
            PdfEditorViewModel editorViewModel;
            // Four slot contents are made with UndispatchedContext.K. ScreenContent gets uiState,
            // the back action and the menu, pages and confirm flags. SwitchLambda2 gets the open
            // launcher and a StateRef around showSignatures. ScreenSnackbar gets the host, and
            // ScreenFab gets the view model and uiState.
            ci1.e(null, UndispatchedContext.K(794202152, new ScreenContent(uiState, onBackPressed, effectViewModel, showMenu, pagesState = showPages, confirmState = showConfirm), composer), UndispatchedContext.K(401203207, new SwitchLambda2(editorViewModel = effectViewModel, openLauncher, screenState = uiState, new StateRef(signaturesState = showSignatures), 2), composer), UndispatchedContext.K(8204262, new ScreenSnackbar(effectHost, 1), composer), null, 0, 0L, 0L, null, UndispatchedContext.K(-1566645763, new ScreenFab(3, editorViewModel, screenState), composer), composer, 805309872, 497);
            // While working is true, n8.b receives the R.string.working text. It is emitted inside
            // the same box after the main content.
            if (((EditorState) screenState.getValue()).working) {
                composer.T(1543202105);
                n8.b(si1.I(R.string.working, composer), composer, 0);
            } else {
                composer.T(583560822);
            }
            composer.q(false);
            composer.q(true);
            // Rename dialog, shown while a rename request is pending.
            Pair request = (Pair) renameState.getValue();
            // A null request emits only an empty group, so no rename UI is composed.
            if (request == null) {
                composer.T(1560487670);
                composer.q(false);
            } else {
                composer.T(1560487671);
                String renameKey = (String) request.getFirst();
                String renameText = (String) request.getSecond();
                // The dismiss action is rebuilt when the view model, the key or the text changes.
                // The commit action below ignores the text and depends only on the view model and
                // key.
                boolean renameInvalid = composer.h(editorViewModel) | composer.f(renameKey) | composer.f(renameText);
                Object dismissValue = composer.I();
                if (renameInvalid || dismissValue == empty) {
                    String textAlias;
                    String keyAlias;
                    PdfEditorViewModel viewModelAlias;
                    bt1 stateAlias;
                    dismissValue = new RenameAction(viewModelAlias = editorViewModel, keyAlias = renameKey, textAlias = renameText, stateAlias = renameState, 2);
                    editorViewModel = viewModelAlias;
                    renameKey = keyAlias;
                    renameText = textAlias;
                    renameState = stateAlias;
                    composer.d0(dismissValue);
                }
                Function0 onDismissRename = (Function0) dismissValue;
                boolean commitInvalid = composer.h(editorViewModel) | composer.f(renameKey);
                Object commitValue = composer.I();
                if (commitInvalid || commitValue == empty) {
                    commitValue = new RenameCommit(editorViewModel, renameKey, renameState);
                    composer.d0(commitValue);
                }
                // RenameField seeds its text from renameText only while its own slot is empty. A
                // new request text arriving while the dialog is still composed does not overwrite
                // what was typed.
                RenameField(renameText, onDismissRename, (Function1) commitValue, composer, 0);
                composer.q(false);
            }
            // Page manager dialog.
            if ((Boolean) pagesState.getValue()) {
                composer.T(1560735392);
                // Count and index are read fresh from the current EditorState on each
                // recomposition that shows the dialog.
                int pageCount = ((EditorState) screenState.getValue()).pageCount;
                int pageIndex = ((EditorState) screenState.getValue()).pageIndex;
                boolean loaderInvalid = composer.h(editorViewModel);
                Object loaderValue = composer.I();
                if (loaderInvalid || loaderValue == empty) {
                    loaderValue = new RotateAction(editorViewModel, null);
                    composer.d0(loaderValue);
                }
                Function2 pageLoader = (Function2) loaderValue;
                boolean selectInvalid = composer.h(editorViewModel);
                Object selectValue = composer.I();
                bt1 pagesDialog;
                if (!selectInvalid && selectValue != empty) {
                    pagesDialog = pagesState;
                } else {
                    selectValue = new ToggleAction(editorViewModel, pagesDialog = pagesState, 0);
                    composer.d0(selectValue);
                }
                Function1 onSelectPage = (Function1) selectValue;
                boolean rotateInvalid = composer.h(editorViewModel);
                Object rotateValue = composer.I();
                if (rotateInvalid || rotateValue == empty) {
                    // These page operations are references to PdfEditorViewModel methods given by
                    // name and JVM descriptor. (I)V takes one int and returns nothing, and
                    // movePage's (II)V takes two ints.
                    rotateValue = new KeyActionHandler(1, editorViewModel, PdfEditorViewModel.class, "rotatePage", "rotatePage(I)V", 0, 0, 6);
                    composer.d0(rotateValue);
                }
                Function1 rotatePage = (Function1) rotateValue;
                boolean moveInvalid = composer.h(editorViewModel);
                Object moveValue = composer.I();
                if (moveInvalid || moveValue == empty) {
                    moveValue = new MovePageReference(2, editorViewModel, PdfEditorViewModel.class, "movePage", "movePage(II)V", 0, 0, 2);
                    composer.d0(moveValue);
                }
                Function2 movePage = (Function2) moveValue;
                boolean deleteInvalid = composer.h(editorViewModel);
                Object deleteValue = composer.I();
                if (deleteInvalid || deleteValue == empty) {
                    deleteValue = new KeyActionHandler(1, editorViewModel, PdfEditorViewModel.class, "deletePage", "deletePage(I)V", 0, 0, 7);
                    composer.d0(deleteValue);
                }
                Function1 deletePage = (Function1) deleteValue;
                boolean insertInvalid = composer.h(editorViewModel);
                Object insertValue = composer.I();
                if (insertInvalid || insertValue == empty) {
                    insertValue = new KeyActionHandler(1, editorViewModel, PdfEditorViewModel.class, "insertBlankPage", "insertBlankPage(I)V", 0, 0, 8);
                    composer.d0(insertValue);
                }
                Function1 insertBlankPage = (Function1) insertValue;
                // PageActions is rebuilt when the view model, context or uiState changes, and it
                // also captures the pages flag.
                boolean actionInvalid = composer.h(editorViewModel) | composer.h(context) | composer.f(screenState);
                Object actionValue = composer.I();
                if (actionInvalid || actionValue == empty) {
                    actionValue = new PageActions(editorViewModel, context, pagesDialog, screenState);
                    composer.d0(actionValue);
                }
                Function1 onPageAction = (Function1) actionValue;
                Object dismissValue = composer.I();
                // The dismiss action captures only the flag holder, which itself comes from a slot
                // filled once, so it is built only while its slot is empty.
                if (dismissValue == empty) {
                    dismissValue = new ClearAction(pagesDialog, 9);
                    composer.d0(dismissValue);
                }
                EditorDialogs.o(pageCount, pageIndex, pageLoader, onSelectPage, rotatePage, movePage, deletePage, insertBlankPage, onPageAction, (Function0) dismissValue, composer, 805306368);
            } else {
                composer.T(1549349712);
            }
            composer.q(false);
            // Signature picker, backed by the app's "signatures" folder.
            if ((Boolean) signaturesState.getValue()) {
                composer.T(1561364320);
                FileHolder fileHolder = appContainer.files;
                // The folder is the app's files directory plus "signatures" and is recreated on
                // each composition while the dialog shows. mkdirs returns false when the folder
                // already exists, and that result is not checked.
                File signaturesDir = new File(fileHolder.context.getFilesDir(), "signatures");
                signaturesDir.mkdirs();
                boolean pickInvalid = composer.h(editorViewModel);
                Object pickValue = composer.I();
                bt1 signaturesDialog;
                if (!pickInvalid && pickValue != empty) {
                    signaturesDialog = signaturesState;
                } else {
                    // ToggleAction with mode 1 captures the view model and the signatures flag.
                    // Mode 0 is used for the page selection callback above.
                    pickValue = new ToggleAction(editorViewModel, signaturesDialog = signaturesState, 1);
                    composer.d0(pickValue);
                }
                Function1 onSignaturePicked = (Function1) pickValue;
                Object dismissValue = composer.I();
                if (dismissValue == empty) {
                    dismissValue = new ClearAction(signaturesDialog, 12);
                    composer.d0(dismissValue);
                }
                EditorDialogs.r(signaturesDir, onSignaturePicked, (Function0) dismissValue, composer, 384);
                composer.q(false);
            } else {
                composer.T(1549349712);
                composer.q(false);
            }
            if ((Boolean) showDiscard.getValue()) {
                composer.T(1561573260);
                Object dismissValue = composer.I();
                bt1 discardDialog;
                if (dismissValue == empty) {
                    dismissValue = new ClearAction(discardDialog = showDiscard, 13);
                    composer.d0(dismissValue);
                } else {
                    discardDialog = showDiscard;
                }
                // The discard dialog's two slots are OverlayContent, with view model, onBack and
                // flag, and ToolbarContent in mode 6, with onBack and flag. ho1.x and ho1.y fill
                // two further parameters.
                ThreadContextElements.a((Function0) dismissValue, UndispatchedContext.K(-2103113273, new OverlayContent(editorViewModel, onBack, discardDialog, 3), composer), null, UndispatchedContext.K(1243802057, new ToolbarContent(6, onBack, discardDialog), composer), ho1.x, ho1.y, null, 0L, 0L, 0L, 0L, null, composer, 1772598);
            } else {
                composer.T(1549349712);
            }
            composer.q(false);
            if ((Boolean) confirmState.getValue()) {
                composer.T(1562139816);
                Object dismissValue = composer.I();
                bt1 confirmDialog;
                if (dismissValue == empty) {
                    dismissValue = new ClearAction(confirmDialog = confirmState, 14);
                    composer.d0(dismissValue);
                } else {
                    confirmDialog = confirmState;
                }
                // The confirm dialog uses ToolbarContent in mode 7 with the view model, where
                // discard passed onBack. Its second slot is HistoryContent bound to the same flag.
                ThreadContextElements.a((Function0) dismissValue, UndispatchedContext.K(993118758, new ToolbarContent(7, editorViewModel, confirmDialog), composer), null, UndispatchedContext.K(45066792, new HistoryContent(confirmDialog, 2), composer), ho1.B, ho1.C, null, 0L, 0L, 0L, 0L, null, composer, 1772598);
            } else {
                composer.T(1549349712);
            }
            composer.q(false);
        }
        RestartScope restartScope = composer.s();
        if (restartScope != null) {
            // PageUpdate keeps both callbacks and the original changed value, not the computed
            // dirty mask.
            restartScope.d = new PageUpdate(onBack, onNavigate, changed, 0);
        }
    }

    /**
     * Boxes value and stores it in state through setValue, replacing whatever flag was there.
     */
    public static final void setFlag(bt1 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Each argument folds into dirty at a fixed bit position, from 4/2 for state up to
     * 536870912/268435456 for onPageChange. The shifts used for the nested calls depend on these
     * positions. For example, onColorChange's 16384 shifted right by 9 gives 32, the callback flag
     * toolItem expects.
     */
    public static final void EditorToolbar(EditorState state, Function1 onToolSelected, Function0 onPickImage, Function0 onAddSignature, Function1 onColorChange, Function1 onStrokeWidthChange, Function1 onTextSizeChange, Function0 onDeleteSelection, Function0 onEditText, Function1 onPageChange, EditorComposer composer, int changed) {
        Arrangement.Vertical topArrangement = ho1.j;
        Alignment.Vertical centerVertically = EditorAlignments.u;
        SetterFunction spacingAlignment = SetterFunction.l;
        composer.V(-1968381913);
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(onToolSelected) ? 32 : 16) | (composer.h(onPickImage) ? 256 : 128) | (composer.h(onColorChange) ? 16384 : 8192) | (composer.h(onStrokeWidthChange) ? 131072 : 65536) | (composer.h(onTextSizeChange) ? 1048576 : 524288) | (composer.h(onDeleteSelection) ? 8388608 : 4194304) | (composer.h(onEditText) ? 67108864 : 33554432) | (composer.h(onPageChange) ? 536870912 : 268435456);
        // The test is written inverted compared with the other composables: the body runs when the
        // masked bits differ from 306783378, which is 0x12492492, or when composer.z() is false.
        // composer.N() is the else branch.
        if ((dirty & 0x12492493) != 306783378 || !composer.z()) {
            lx colors = (lx) composer.k(mx.a);
            sq1 barModifier = androidx.compose.foundation.layout.a.k(dh1.P(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.c.a, colors.F, fa1.q)), 0.0f, 6.0f, 1);
            gh columnArrangement = new gh(4.0f, true, spacingAlignment);
            Alignment.Horizontal startAlignment = EditorAlignments.w;
            MeasurePolicyRef columnPolicy = wx.a(columnArrangement, startAlignment, composer, 6);
            int compositeKey = composer.P;
            LocalMapValue localMap = composer.m();
            sq1 materialized = fa1.y(composer, barModifier);
            LayoutNodeFactory nodeFactory = EditorNodeSetters.b;
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            SetterFunction setMeasurePolicy = EditorNodeSetters.f;
            ci1.C(composer, setMeasurePolicy, columnPolicy);
            SetterFunction setLocalMap = EditorNodeSetters.e;
            ci1.C(composer, setLocalMap, localMap);
            SetterFunction setCompositeKey = EditorNodeSetters.g;
            if (composer.O || !ib1.o(composer.I(), compositeKey)) {
                od.s(compositeKey, composer, compositeKey, setCompositeKey);
            }
            SetterFunction setModifier = EditorNodeSetters.d;
            ci1.C(composer, setModifier, materialized);
            // selection, page values and tool are copied out once, so each row below works from
            // one snapshot of state.
            EditElement selection = state.selection();
            int pageCount = state.pageCount;
            int pageIndex = state.pageIndex;
            ToolType tool = state.tool;
            pq1 emptyModifier = pq1.h;
            // Options row that depends on the current tool or selection.
            if (selection != null && tool == ToolType.SELECT) {
                composer.T(120128674);
                sq1 rowModifier = androidx.compose.foundation.layout.a.k(emptyModifier, 12.0f, 0.0f, 2);
                MeasurePolicyRef rowPolicy = RowPolicies.b(ho1.h_2, centerVertically, composer, 48);
                int rowKey = composer.P;
                LocalMapValue rowLocalMap = composer.m();
                sq1 rowMaterialized = fa1.y(composer, rowModifier);
                composer.X();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                ci1.C(composer, setMeasurePolicy, rowPolicy);
                ci1.C(composer, setLocalMap, rowLocalMap);
                if (composer.O || !ib1.o(composer.I(), rowKey)) {
                    od.s(rowKey, composer, rowKey, setCompositeKey);
                }
                ci1.C(composer, setModifier, rowMaterialized);
                // Only a BoxEdit whose kind is TEXT gets the edit-text button and swatches. Any
                // other selected element falls to the spacer branch.
                if (selection instanceof BoxEdit && ((BoxEdit) selection).kind == ElementType.TEXT) {
                    composer.T(1302712586);
                    n8.j(onEditText, null, false, null, null, null, ho1.G, composer, dirty >> 24 & 0xe | 0x30000000, 510);
                    // The weight modifier is passed with defaults 0, so toolItem keeps it.
                    // onColorChange's pair moves from 16384 to 32 through dirty >> 9 & 0x70.
                    toolItem(state.color, onColorChange, UiModifier.of(new LayoutWeightElement(1.0f, true)), composer, dirty >> 9 & 0x70, 0);
                    composer.q(false);
                } else {
                    composer.T(1302904073);
                    // A weighted spacer takes the row's remaining width in place of the swatches,
                    // so the delete button sits after the same amount of space in both branches.
                    jn.a(new LayoutWeightElement(1.0f, true), composer, 0);
                    composer.q(false);
                }
                // onDeleteSelection's flag moves from 8388608 to 4 through dirty >> 21 & 0xe. In
                // the same way, onEditText above moves from 67108864 to 4 through dirty >> 24.
                ho1.t(onDeleteSelection, null, false, null, ho1.H, composer, dirty >> 21 & 0xe | 0x30000, 30);
                composer.q(true);
                composer.q(false);
            } else {
                // Membership in these six tools selects the colour and stroke-width row. TEXT gets
                // its own row, and EDIT_TEXT, WHITEOUT and SELECT without a selection get none.
                ToolType[] drawTools = new ToolType[6];
                ToolType rectType = ToolType.RECT;
                ToolType ellipseType = ToolType.ELLIPSE;
                drawTools[0] = ToolType.PEN;
                ToolType highlightType = drawTools[1] = ToolType.HIGHLIGHT;
                drawTools[2] = ToolType.LINE;
                drawTools[3] = ToolType.ARROW;
                drawTools[4] = rectType;
                drawTools[5] = ellipseType;
                if (sh.j0(drawTools).contains(tool)) {
                    composer.T(120150548);
                    sq1 rowModifier = androidx.compose.foundation.layout.a.k(emptyModifier, 12.0f, 0.0f, 2);
                    MeasurePolicyRef rowPolicy = wx.a(topArrangement, startAlignment, composer, 0);
                    int rowKey = composer.P;
                    LocalMapValue rowLocalMap = composer.m();
                    sq1 rowMaterialized = fa1.y(composer, rowModifier);
                    composer.X();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    ci1.C(composer, setMeasurePolicy, rowPolicy);
                    ci1.C(composer, setLocalMap, rowLocalMap);
                    if (composer.O || !ib1.o(composer.I(), rowKey)) {
                        od.s(rowKey, composer, rowKey, setCompositeKey);
                    }
                    ci1.C(composer, setModifier, rowMaterialized);
                    toolItem(state.color, onColorChange, null, composer, dirty >> 9 & 0x70, 4);
                    // HIGHLIGHT gets the stroke range kw(0.01f, 0.05f) and the other five drawing
                    // tools get kw(0.0015f, 0.015f). onStrokeWidthChange's 131072 shifts right by
                    // 12 to 32.
                    EditorSlider.a(state.strokeWidth, onStrokeWidthChange, null, false, tool == highlightType ? new kw(0.01f, 0.05f) : new kw(0.0015f, 0.015f), null, null, composer, dirty >> 12 & 0x70);
                    composer.q(true);
                    composer.q(false);
                } else if (tool == ToolType.TEXT) {
                    composer.T(120162671);
                    sq1 rowModifier = androidx.compose.foundation.layout.a.k(emptyModifier, 12.0f, 0.0f, 2);
                    MeasurePolicyRef rowPolicy = wx.a(topArrangement, startAlignment, composer, 0);
                    int rowKey = composer.P;
                    LocalMapValue rowLocalMap = composer.m();
                    sq1 rowMaterialized = fa1.y(composer, rowModifier);
                    composer.X();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    ci1.C(composer, setMeasurePolicy, rowPolicy);
                    ci1.C(composer, setLocalMap, rowLocalMap);
                    if (composer.O || !ib1.o(composer.I(), rowKey)) {
                        od.s(rowKey, composer, rowKey, setCompositeKey);
                    }
                    ci1.C(composer, setModifier, rowMaterialized);
                    toolItem(state.color, onColorChange, null, composer, dirty >> 9 & 0x70, 4);
                    // The text row uses the same swatches with a text-size slider bounded by
                    // kw(0.012f, 0.06f). onTextSizeChange's 1048576 shifts right by 15 to 32.
                    EditorSlider.a(state.textSize, onTextSizeChange, null, false, new kw(0.012f, 0.06f), null, null, composer, dirty >> 15 & 0x70);
                    composer.q(true);
                    composer.q(false);
                } else {
                    // No options row is emitted, only an empty group.
                    composer.T(120169857);
                    composer.q(false);
                }
            }
            // Horizontally scrolling row of tool buttons.
            sq1 scrollModifier = androidx.compose.foundation.layout.a.k(ug1.D(ug1.R(composer)), 8.0f, 0.0f, 2);
            MeasurePolicyRef toolsPolicy = RowPolicies.b(new gh(4.0f, true, spacingAlignment), EditorAlignments.t, composer, 6);
            int toolsKey = composer.P;
            LocalMapValue toolsLocalMap = composer.m();
            sq1 toolsMaterialized = fa1.y(composer, scrollModifier);
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            ci1.C(composer, setMeasurePolicy, toolsPolicy);
            ci1.C(composer, setLocalMap, toolsLocalMap);
            if (composer.O || !ib1.o(composer.I(), toolsKey)) {
                od.s(toolsKey, composer, toolsKey, setCompositeKey);
            }
            ci1.C(composer, setModifier, toolsMaterialized);
            composer.T(849650997);
            Iterator iterator = toolItems.iterator();
            Object empty;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // empty is assigned before the loop can break, so it is definitely assigned even
                // for an empty list, and the page buttons below rely on it.
                empty = EmptySlot.a;
                if (!hasNext) {
                    break;
                }
                ToolItem item = (ToolItem) iterator.next();
                IconVector icon = item.icon;
                String label = si1.I(item.label, composer);
                boolean selected;
                // A button is selected only when its type equals the snapshot's tool. With tool
                // SELECT and a selection present, the SELECT button is still the selected one.
                if (tool == item.type) {
                    selected = true;
                } else {
                    selected = false;
                }
                // ToolRowAction is rebuilt when onToolSelected's pair reads 32 or when
                // composer.f(item) reports a change. It captures the item, so each button reports
                // its own entry.
                boolean invalid = (dirty & 0x70) == 32 | composer.f(item);
                Object onClick = composer.I();
                if (invalid || onClick == empty) {
                    onClick = new ToolRowAction(5, onToolSelected, item);
                    composer.d0(onClick);
                }
                ToolButton(icon, label, selected, (Function0) onClick, composer, 0);
            }
            composer.q(false);
            // The image and signature buttons are never selected. onPickImage's 256 shifts left by
            // 3 to 2048, the onClick flag that ToolButton checks.
            ToolButton(ScopeBuilders.s(), si1.I(R.string.tool_image, composer), false, onPickImage, composer, dirty << 3 & 0x1c00 | 0x180);
            ToolButton(RoomSuspending.I(), si1.I(R.string.editor_signature, composer), false, onAddSignature, composer, 3456);
            composer.q(true);
            // Page navigation row.
            FillElement fillMax = androidx.compose.foundation.layout.c.a;
            MeasurePolicyRef pagerPolicy = RowPolicies.b(ho1.k, centerVertically, composer, 54);
            int pagerKey = composer.P;
            LocalMapValue pagerLocalMap = composer.m();
            sq1 pagerMaterialized = fa1.y(composer, fillMax);
            LayoutNodeFactory pagerFactory = EditorNodeSetters.b;
            composer.X();
            if (composer.O) {
                composer.l(pagerFactory);
            } else {
                composer.g0();
            }
            ci1.C(composer, EditorNodeSetters.f, pagerPolicy);
            ci1.C(composer, EditorNodeSetters.e, pagerLocalMap);
            SetterFunction setPagerKey = EditorNodeSetters.g;
            if (composer.O || !ib1.o(composer.I(), pagerKey)) {
                od.s(pagerKey, composer, pagerKey, setPagerKey);
            }
            ci1.C(composer, EditorNodeSetters.d, pagerMaterialized);
            // 536870912 in this field means composer.h(onPageChange) was true. The previous and
            // next actions are both rebuilt on that or on a state change.
            int pageChangeBits = dirty & 0x70000000;
            boolean pageChangeChanged = pageChangeBits == 536870912;
            boolean previousInvalid = composer.h(state) | pageChangeChanged;
            Object previousValue = composer.I();
            if (previousInvalid || previousValue == empty) {
                previousValue = new PageNavAction(onPageChange, state, 0);
                composer.d0(previousValue);
            }
            Function0 onPrevious = (Function0) previousValue;
            // Worked case: pageIndex 0 with pageCount 3 disables previous, enables next and shows
            // arguments 1 and 3. With pageCount 0, next is disabled too because 0 < -1 is false.
            boolean hasPrevious = pageIndex > 0;
            ho1.t(onPrevious, null, hasPrevious, null, ho1.I, composer, 196608, 26);
            // The page label formats R.string.editor_page_of with the one-based page number and
            // the total count.
            j83.b(si1.J(R.string.editor_page_of, new Object[]{pageIndex + 1, pageCount}, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((EditorTypography) composer.k(ud3.a)).m, composer, 0, 0, 65534);
            boolean nextInvalid = pageChangeBits == 536870912 | composer.h(state);
            Object nextValue = composer.I();
            if (nextInvalid || nextValue == empty) {
                nextValue = new PageNavAction(onPageChange, state, 1);
                composer.d0(nextValue);
            }
            // PageNavAction mode 1 is the next action and mode 0, above, is the previous one. Both
            // capture onPageChange and the whole state.
            ho1.t((Function0) nextValue, null, pageIndex < pageCount - 1, null, ho1.J, composer, 196608, 26);
            composer.q(true);
            composer.q(true);
        } else {
            composer.N();
        }
        RestartScope restartScope = composer.s();
        if (restartScope != null) {
            // ToolbarUpdate receives all ten callbacks in parameter order plus the original
            // changed value.
            restartScope.d = new ToolbarUpdate(state, onToolSelected, onPickImage, onAddSignature, onColorChange, onStrokeWidthChange, onTextSizeChange, onDeleteSelection, onEditText, onPageChange, changed);
        }
    }

    /**
     * The dialog edits its own text holder. onDismiss and onConfirm receive no text from here, and
     * the text reaches onConfirm only through RenameLabel, which captures textState.
     */
    public static final void RenameField(String initialName, Function0 onDismiss, Function1 onConfirm, EditorComposer composer, int changed) {
        composer.V(-676437123);
        int dirty = changed | (composer.f(initialName) ? 4 : 2) | (composer.h(onDismiss) ? 32 : 16) | (composer.h(onConfirm) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.z()) {
            composer.N();
        } else {
            Object textValue = composer.I();
            // The holder is seeded from initialName only while the slot is empty. Later calls with
            // a different initialName keep the text already in the holder.
            if (textValue == EmptySlot.a) {
                textValue = si1.E(initialName, MutationPolicy.D);
                composer.d0(textValue);
            }
            bt1 textState = (bt1) textValue;
            // onDismiss's 32 shifts right by 3 to 4, the flag for the dialog call's first
            // argument. RenameLabel mode 2 gets onConfirm and the text, RenameIcon mode 11 gets
            // onDismiss, and HistoryContent mode 3 gets the text holder.
            ThreadContextElements.a(onDismiss, UndispatchedContext.K(-2027571659, new RenameLabel(2, onConfirm, textState), composer), null, UndispatchedContext.K(216986739, new RenameIcon(11, onDismiss), composer), ho1.F, UndispatchedContext.K(-711142960, new HistoryContent(textState, 3), composer), null, 0L, 0L, 0L, 0L, null, composer, dirty >> 3 & 0xe | 0x1b0c30);
        }
        RestartScope restartScope = composer.s();
        if (restartScope != null) {
            // RenameUpdate stores the arguments with mode 1, matching the discriminator style of
            // the other update objects.
            restartScope.d = new RenameUpdate(initialName, onDismiss, onConfirm, changed, 1);
        }
    }

    /**
     * Each parameter is checked only when the caller left its pair of changed at zero. The
     * reported bits are 4/2 for icon, 32/16 for label, 256/128 for selected and 2048/1024 for
     * onClick.
     */
    public static final void ToolButton(IconVector icon, String label, boolean selected, Function0 onClick, EditorComposer composer, int changed) {
        composer.V(463223781);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and the lower flag of all four pairs. 1170 is 2 + 16 + 128 + 1024,
        // the value that permits skipping when composer.z() is true.
        if ((dirty & 0x493) == 1170 && composer.z()) {
            composer.N();
        } else {
            lx colors = (lx) composer.k(mx.a);
            EditorRole role = new EditorRole(3);
            // The selected button uses colors.c as its background and others use fx.f. Both use
            // the shape field c read from composer.k(ow2.a), and 10 and 6 go to the a.j call.
            sq1 buttonModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.a(androidx.compose.foundation.selection.b.b(pq1.h, selected, role, onClick), selected ? colors.c : fx.f, ((nw2) composer.k(ow2.a)).c), 10.0f, 6.0f);
            Alignment.Horizontal centerHorizontally = EditorAlignments.x;
            MeasurePolicyRef columnPolicy = wx.a(ho1.j, centerHorizontally, composer, 48);
            int compositeKey = composer.P;
            LocalMapValue localMap = composer.m();
            sq1 materialized = fa1.y(composer, buttonModifier);
            LayoutNodeFactory nodeFactory = EditorNodeSetters.b;
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            ci1.C(composer, EditorNodeSetters.f, columnPolicy);
            ci1.C(composer, EditorNodeSetters.e, localMap);
            SetterFunction setCompositeKey = EditorNodeSetters.g;
            if (composer.O || !ib1.o(composer.I(), compositeKey)) {
                od.s(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ci1.C(composer, EditorNodeSetters.d, materialized);
            // Icon and label share one tint, colors.d when selected and colors.s otherwise. The
            // icon receives its own pair through dirty & 0xe.
            IconCall.a(icon, null, null, selected ? colors.d : colors.s, composer, dirty & 0xe | 0x30, 4);
            EditorTextStyle labelStyle = ((EditorTypography) composer.k(ud3.a)).o;
            // The label's 32/16 flag shifts right by 3 to 4/2 for j83.b's first argument. The text
            // style is field o of composer.k(ud3.a).
            j83.b(label, null, selected ? colors.d : colors.s, 0L, 0L, null, 0L, 0, false, 1, 0, labelStyle, composer, dirty >> 3 & 0xe, 3072, 57338);
            composer.q(true);
        }
        RestartScope restartScope = composer.s();
        if (restartScope != null) {
            // ToolRowUpdate keeps the four arguments and the original changed value.
            restartScope.d = new ToolRowUpdate(icon, label, selected, onClick, changed);
        }
    }
}
