/*
 * Gathers static helpers for several jobs: packing, converting and blending 64-bit colors; drawing
 * user edits onto PDF pages; translating focus directions and key events; coroutine-context and
 * ViewModel scope helpers; stream utilities; and composable UI for an async image and a list of
 * history files. PDF drawing starts at drawContentStream, which sets up the page transform and
 * hands each edit to drawAnnotationLine, drawArrowAnnotation or drawTextAnnotation. Those methods
 * share setStrokeColor and expect edit coordinates normalized to 0..1, with y measured from the
 * top of the page. The color helpers share one layout: an sRGB color keeps an ARGB int in its high
 * 32 bits, and any other space keeps three half floats, a 10-bit alpha and a 6-bit space id.
 * Static state includes lazily built icon caches and a lock object used when a ViewModel scope is
 * created. The composables follow the composer protocol of balanced start/end groups, remembered
 * slot values and restart scopes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Trace;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ValueHolder;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import coil.compose.ContentPainterElement;

import com.scanmate.app.R;
import com.scanmate.app.ScanMateApp;
import com.scanmate.app.core.database.HistoryEntity;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Declared abstract and holding only static members, so it serves as a namespace for the helpers
 * below rather than as a type to instantiate.
 */
public abstract class PdfUiUtils {
    /**
     * Lazily built vector icons that start out null. In the shown code, cachedDescriptionIcon is
     * the one filled, by getDescriptionIcon, which returns the cached instance on later calls.
     */
    public static TextStyleHolder firstCachedIcon;
    public static TextStyleHolder secondCachedIcon;
    public static TextStyleHolder cachedDescriptionIcon;
    public static TextStyleHolder fourthCachedIcon;
    public static final TaggedValue TAGGED_ZERO = new TaggedValue(0);
    public static final TaggedValue TAGGED_ONE = new TaggedValue(1);
    /**
     * Composable lambdas built once in the static initializer. Each pairs a fixed integer key with
     * a dispatch object chosen by its index, so the same instance is reused on every composition.
     */
    public static final ComposableLambda firstComposableLambda;
    public static final ComposableLambda secondComposableLambda;
    public static final ComposableLambda thirdComposableLambda;
    public static final ComposableLambda fourthComposableLambda;
    public static final ComposableLambda fifthComposableLambda;
    public static final ComposableLambda sixthComposableLambda;
    public static final ComposableLambda seventhComposableLambda;
    public static final ComposableLambda eighthComposableLambda;
    public static final ComposableLambda ninthComposableLambda;
    /**
     * Shared immutable instances. The zero-length stack trace array can be reused wherever an
     * empty trace is needed, without allocating a new one.
     */
    public static final SentinelValue sharedSentinel;
    public static final StackTraceElement[] emptyStackTrace;
    /**
     * Left and top are +infinity and right and bottom are -infinity, so the rectangle is empty.
     * containsPoint on it is false for every finite point, because x <= -infinity never holds, and
     * taking a min/max union with any real rectangle yields that rectangle.
     */
    public static final BoundsRect invertedInfiniteBounds;
    /**
     * Monitor for getOrCreateJob, so that looking up and inserting a ViewModel's scope happen as
     * one step and two threads cannot each attach a scope.
     */
    public static final ShapeToken viewModelLock;

    static {
        // Each dispatch object is created with an index (14 to 20) that selects its behavior, then
        // wrapped with a constant key. The keys must stay stable for a given lambda, because the
        // composable runtime identifies the lambda by that key.
        DispatchLambda firstLambda = new DispatchLambda(14, (byte) 0);
        firstComposableLambda = new ComposableLambda(1705766530, firstLambda, false);
        DispatchLambda secondLambda = new DispatchLambda(15, (byte) 0);
        secondComposableLambda = new ComposableLambda(-483125727, secondLambda, false);
        DispatchComposable thirdLambda = new DispatchComposable(14);
        thirdComposableLambda = new ComposableLambda(-1883739610, thirdLambda, false);
        DispatchComposable fourthLambda = new DispatchComposable(15);
        fourthComposableLambda = new ComposableLambda(1008153233, fourthLambda, false);
        DispatchComposable fifthLambda = new DispatchComposable(16);
        fifthComposableLambda = new ComposableLambda(-815480621, fifthLambda, false);
        DispatchOperation sixthLambda = new DispatchOperation(17, (byte) 0);
        sixthComposableLambda = new ComposableLambda(-1207063269, sixthLambda, false);
        DispatchOperation seventhLambda = new DispatchOperation(18, (byte) 0);
        seventhComposableLambda = new ComposableLambda(394102778, seventhLambda, false);
        DispatchOperation eighthLambda = new DispatchOperation(19, (byte) 0);
        eighthComposableLambda = new ComposableLambda(-1791167626, eighthLambda, false);
        DispatchOperation ninthLambda = new DispatchOperation(20, (byte) 0);
        ninthComposableLambda = new ComposableLambda(1407911021, ninthLambda, false);
        sharedSentinel = new SentinelValue(28);
        emptyStackTrace = new StackTraceElement[0];
        invertedInfiniteBounds = new BoundsRect(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        viewModelLock = new ShapeToken(23);
    }

    /**
     * Acts as CoroutineContext.get for a single element: it returns the element itself when its
     * key equals the requested key, and null otherwise. For example, a Job element asked for the
     * Job key returns itself, and asked for a dispatcher key returns null.
     */
    public static CoroutineContext.Element getMatchingElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        if (NullSafeObjects.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Builds the outlined document icon once and stores it in cachedDescriptionIcon. Every later
     * call returns that same instance without rebuilding the paths.
     */
    public static final TextStyleHolder getDescriptionIcon() {
        TextStyleHolder cached = cachedDescriptionIcon;
        if (cached != null) {
            return cached;
        }
        IconBuilder builder = new IconBuilder("Outlined.Description", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidBrush paint = new SolidBrush(ColorUtils.black);
        VectorPathBuilder path = new VectorPathBuilder(0);
        // The first two closed subpaths are 8-unit-wide, 2-unit-tall bars whose tops sit at y 16
        // and y 12. They are the text lines drawn on the page.
        path.moveTo(8.0f, 16.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(2.0f);
        path.lineTo(8.0f, 18.0f);
        path.close();
        path.moveTo(8.0f, 12.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(2.0f);
        path.lineTo(8.0f, 14.0f);
        path.close();
        // This outer outline runs from (14,2) around rounded corners to (20,8), then back
        // diagonally by (-6,-6). That diagonal is the cut corner of the page.
        path.moveTo(14.0f, 2.0f);
        path.lineTo(6.0f, 2.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(16.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
        path.lineTo(18.0f, 22.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.lineTo(20.0f, 8.0f);
        path.lineToRelative(-6.0f, -6.0f);
        path.close();
        // The inner contour traces the page interior, including the folded-corner notch from
        // (13,4) down to (18,9). Because it is a separate closed subpath inside the outer one, the
        // filled area becomes a border rather than a solid sheet.
        path.moveTo(18.0f, 20.0f);
        path.lineTo(6.0f, 20.0f);
        path.lineTo(6.0f, 4.0f);
        path.horizontalLineToRelative(7.0f);
        path.verticalLineToRelative(5.0f);
        path.horizontalLineToRelative(5.0f);
        path.verticalLineToRelative(11.0f);
        path.close();
        IconBuilder.addPath(builder, path.nodes, 0, paint);
        // The assignment and the return happen together, so the first caller receives the same
        // object that later callers read from the cache.
        return cachedDescriptionIcon = builder.build();
    }

    /**
     * Passes the platform key code of the event to CloseUtils.keyFromCode and returns its long
     * result. The action (down or up) is not considered; getKeyActionType handles that separately.
     */
    public static final long keyEventToKeyCode(KeyEvent keyEvent) {
        return CloseUtils.keyFromCode(keyEvent.getKeyCode());
    }

    /**
     * Finds where a selection handle for the anchor should snap: the drag position's x is clamped
     * to the horizontal extent of the anchor's line, and the line's vertical center is used for y,
     * with the point mapped back into container coordinates. Each missing piece (selectable,
     * either coordinate system, or a text layout) falls through to the "no position" sentinel at
     * the end.
     */
    public static final long nearestLineOffset(TextSelectionState state, long containerSize, SelectionAnchor anchor) {
        // Looks up the selectable by the anchor's id in the shared registry. An unknown id gives
        // null, so the method returns the sentinel.
        SelectableText selectable = (SelectableText) state.registry.selectableMap.get(anchor.selectableId);
        if (selectable != null) {
            LayoutResultSupplier layoutSupplier = selectable.layoutSupplier;
            LayoutCoords containerCoordinates = state.containerCoordinates;
            if (containerCoordinates != null) {
                LayoutCoords textCoordinates = selectable.coordinates();
                if (textCoordinates != null) {
                    int offset = anchor.offset;
                    TextLayout layout = (TextLayout) layoutSupplier.get();
                    // The offset must not pass the selectable's last offset. When no layout exists
                    // the limit is 0, so only offset 0 passes that check, and later lookups then
                    // fail on the same missing layout.
                    if (offset <= (layout == null ? 0 : selectable.lastOffsetOf(layout))) {
                        PointOffset dragPosition = (PointOffset) state.dragPosition.getValue();
                        // Converts the current drag position from container space into the text's
                        // local space; only its x is used from here on.
                        float localX = PointOffset.x(textCoordinates.localPositionOf(containerCoordinates, dragPosition.packedValue));
                        TextLayout rangeLayout = (TextLayout) layoutSupplier.get();
                        long lineRange;
                        if (rangeLayout == null) {
                            lineRange = TextRangeUtil.ZERO;
                        } else {
                            int lastOffset = selectable.lastOffsetOf(rangeLayout);
                            if (lastOffset < 1) {
                                lineRange = TextRangeUtil.ZERO;
                            } else {
                                // Clamps the offset to lastOffset-1 so that a caret at the very
                                // end of the text still resolves to the last line. For example,
                                // with a last offset of 30, an offset of 30 looks up the line
                                // holding offset 29. The line's start and end are packed into one
                                // long, start high and end low.
                                int line = rangeLayout.lineForOffset(Ranges.coerceInt(offset, 0, lastOffset - 1));
                                lineRange = ComposeHelpers.packRange(rangeLayout.lineStart(line), rangeLayout.lineEnd(line, true));
                            }
                        }
                        float targetX;
                        // A collapsed range (start equals end) has no width to clamp within, so
                        // the left edge of the offset's line is used directly. An offset past the
                        // last line yields -1, meaning no position.
                        if (TextRangeUtil.isCollapsed(lineRange)) {
                            TextLayout lineLayout = (TextLayout) layoutSupplier.get();
                            if (lineLayout != null) {
                                int line = lineLayout.lineForOffset(offset);
                                if (line < lineLayout.paragraphs.lineCount) {
                                    targetX = lineLayout.lineLeft(line);
                                } else {
                                    targetX = -1.0f;
                                }
                            } else {
                                targetX = -1.0f;
                            }
                        } else {
                            TextLayout startLayout = (TextLayout) layoutSupplier.get();
                            int startLine;
                            float lineLeft;
                            // The high 32 bits of lineRange give the line start. The left edge of
                            // that start's line becomes one bound of the clamp.
                            if (startLayout != null && (startLine = startLayout.lineForOffset((int) (lineRange >> 32))) < startLayout.paragraphs.lineCount) {
                                lineLeft = startLayout.lineLeft(startLine);
                            } else {
                                lineLeft = -1.0f;
                            }
                            TextLayout endLayout = (TextLayout) layoutSupplier.get();
                            float lineRight;
                            int endLine;
                            // The low 32 bits hold the exclusive line end, so end-1 is the last
                            // character actually on the line. Its line's right edge becomes the
                            // other bound.
                            if (endLayout != null && (endLine = endLayout.lineForOffset((int) (lineRange & 0xffffffffL) - 1)) < endLayout.paragraphs.lineCount) {
                                lineRight = endLayout.lineRight(endLine);
                            } else {
                                lineRight = -1.0f;
                            }
                            // Taking min and max of the two edges keeps the clamp bounds ordered
                            // whichever edge is larger. For example, edges 20 and 180 with a drag
                            // x of 250 give a targetX of 180.
                            targetX = Ranges.coerceFloat(localX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                        }
                        // Snapping is refused when the pointer has moved more than half the
                        // container's width away from the snapped x. The width comes from the high
                        // 32 bits of containerSize. For example, with width 400 the limit is 200,
                        // so x 350 against a target of 100 (a distance of 250) gives no position.
                        // A zero container size skips this check.
                        if (targetX != -1.0f && (PackedSizes.isEqual(containerSize, 0L) || !(Math.abs(localX - targetX) > (int) (containerSize >> 32) / 2))) {
                            TextLayout centerLayout = (TextLayout) layoutSupplier.get();
                            float centerY;
                            if (centerLayout != null) {
                                ParagraphStack paragraphs = centerLayout.paragraphs;
                                int line = centerLayout.lineForOffset(offset);
                                if (line < paragraphs.lineCount) {
                                    float lineTop = paragraphs.lineTop(line);
                                    // The vertical center is the line's top plus half its height.
                                    // For example, a top of 40 and a bottom of 60 give 50.
                                    centerY = (paragraphs.lineBottom(line) - lineTop) / 2.0f + lineTop;
                                } else {
                                    centerY = -1.0f;
                                }
                            } else {
                                centerY = -1.0f;
                            }
                            if (centerY != -1.0f) {
                                // The snapped point is packed as (targetX, centerY) in text space
                                // and converted back into container coordinates, which is the
                                // space the caller works in.
                                return containerCoordinates.localPositionOf(textCoordinates, OffsetMath.packOffset(targetX, centerY));
                            }
                        }
                    }
                }
            }
        }
        // sentinel value for "no position"
        return 9205357640488583168L;
    }

    /**
     * Maps KeyEvent.ACTION_DOWN (0) to 2 and KeyEvent.ACTION_UP (1) to 1. Any other action, such
     * as ACTION_MULTIPLE, gives 0.
     */
    public static final int getKeyActionType(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action == 0) {
            return 2;
        }
        if (action != 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Returns the coroutine scope tied to the ViewModel, creating and registering it on first use.
     * Because the scope is stored as a closeable under a fixed key, the ViewModel closes and
     * cancels it when cleared, and later calls under the lock find the same instance.
     */
    public static final CloseableCoroutineScope getOrCreateJob(ViewModel viewModel) {
        CloseableCoroutineScope scope;
        synchronized (viewModelLock) {
            scope = (CloseableCoroutineScope) viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                CoroutineContext context = EmptyCoroutineContext.INSTANCE;
                try {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Prefers the main dispatcher's immediate variant. Platforms without a main
                    // dispatcher throw, and the catch leaves the empty context, so the scope then
                    // has no dispatcher of its own.
                    context = Dispatchers.getMain().getImmediate();
                } catch (NotImplementedError | IllegalStateException e) {
                    // no main dispatcher available; keep the empty context
                }
                // A SupervisorJob lets one child coroutine fail without cancelling its siblings or
                // the scope itself.
                scope = new CloseableCoroutineScope(context.plus(SupervisorKt.SupervisorJob(null)));
                // Registering under the same key that was looked up above makes the next call
                // return this scope instead of building a second one.
                viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        return scope;
    }

    /**
     * Draws a freehand ink edit as one stroked polyline. Points are in 0..1 page fractions and are
     * scaled by the page width and height, and the stroke width is also relative to page width. An
     * empty point list draws nothing and changes no state.
     */
    public static void drawAnnotationLine(PageContentStream stream, InkEdit inkEdit, float width, float height) throws IOException {
        List points = inkEdit.points;
        boolean highlight = inkEdit.highlighter;
        if (points.isEmpty()) {
            return;
        }
        // Highlighter strokes get an extended graphics state with stroke alpha 0.35 and a
        // highlight blend mode. The state is registered in the page resources under a generated
        // "gs" name, and that name is written before the gs operator that applies it.
        if (highlight) {
            GraphicsStateParams stateParams = new GraphicsStateParams();
            PdfName alphaKey = PdfName.STROKE_ALPHA;
            PdfFloat alpha = new PdfFloat(0.35f);
            PdfDictionary dictionary = stateParams.dictionary;
            dictionary.setItem(alphaKey, alpha);
            BlendModeKind highlightMode = BlendModes.highlightMode;
            dictionary.setItem(PdfName.BLEND_MODE, (PdfName) BlendModes.NAMES.get(highlightMode));
            ResourceRegistry resources = stream.resources;
            stream.writeName(resources.register(PdfName.EXT_GSTATE, "gs", stateParams));
            stream.writeOperator("gs");
        }
        // setStrokeColor also writes a round line cap, so the highlighter's cap override below
        // must come after it. In the other order the round cap would win.
        setStrokeColor(stream, inkEdit.color, inkEdit.width * width);
        if (highlight) {
            // Line cap 2 gives square ends that extend past the endpoints, so highlighter marks
            // cover the ends of the text they cross.
            stream.writeInt(2);
            stream.writeOperator("J");
        }
        // PDF y grows upward while edit y grows downward, so y is flipped as (1 - y) * height. For
        // example, y 0.25 on an 800-unit page becomes 600.
        stream.moveTo(((Corner) points.get(0)).x * width, (1.0f - ((Corner) points.get(0)).y) * height);
        if (points.size() == 1) {
            // A single point would make a zero-length path with nothing to stroke, so a 0.1-unit
            // horizontal segment is added to leave a visible dot.
            stream.lineTo(((Corner) points.get(0)).x * width + 0.1f, (1.0f - ((Corner) points.get(0)).y) * height);
        }
        // The first point was already used by moveTo, so drop(points, 1) yields only the remaining
        // points to connect.
        for (Corner point : (List<Corner>) JoinUtil.drop(points, 1)) {
            stream.lineTo(point.x * width, (1.0f - point.y) * height);
        }
        stream.stroke();
    }

    /**
     * Cancels the job that ResourceHelpers.scopeOf returns for the given scope, which cancels its
     * children as well.
     */
    public static final void cancelScope(CoroutineScope owner) {
        ResourceHelpers.scopeOf(owner).cancel();
    }

    /**
     * Interpolates two colors in the shared mixing space rather than in their own spaces, then
     * converts the result into the color space of the stop color. For example, a fraction of 0.25
     * from a red of 0.0 to 1.0 gives a red of 0.25 in the mixing space before the final
     * conversion.
     */
    public static final long lerpColor(long start, long stop, float fraction) {
        PerceptualColorSpace mixingSpace = ColorSpaceCatalog.mixingSpace;
        long startConverted = ColorUtils.convert(start, mixingSpace);
        long stopConverted = ColorUtils.convert(stop, mixingSpace);
        float startAlpha = ColorUtils.alpha(startConverted);
        float startRed = ColorUtils.red(startConverted);
        float startGreen = ColorUtils.green(startConverted);
        float startBlue = ColorUtils.blue(startConverted);
        float stopAlpha = ColorUtils.alpha(stopConverted);
        float stopRed = ColorUtils.red(stopConverted);
        float stopGreen = ColorUtils.green(stopConverted);
        float stopBlue = ColorUtils.blue(stopConverted);
        // Clamps the fraction to 0..1, so values outside that range return the start or stop color
        // instead of extrapolating past them.
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        return ColorUtils.convert(packColorFloats(OffsetMath.lerp(startRed, stopRed, fraction), OffsetMath.lerp(startGreen, stopGreen, fraction),
                OffsetMath.lerp(startBlue, stopBlue, fraction), OffsetMath.lerp(startAlpha, stopAlpha, fraction), mixingSpace), ColorUtils.colorSpaceOf(stop));
    }

    /**
     * Computes relative luminance with weights 0.2126, 0.7152 and 0.0722, applied after each
     * channel passes through the space's transfer curve. For example, a white whose channels all
     * map to 1.0 gives 1.0, and pure green gives 0.7152.
     */
    public static final float luminance(long color) {
        ColorSpaceModel colorSpace = ColorUtils.colorSpaceOf(color);
        // 12884901888L is the packed RGB color model
        boolean isRgb = MathUtil.modelEquals(colorSpace.model, 12884901888L);
        float result = 0.0f;
        if (isRgb) {
            TransferCurve transfer = ((RgbSpace) colorSpace).transfer;
            double red = transfer.apply(ColorUtils.red(color));
            double green = transfer.apply(ColorUtils.green(color));
            float value = (float) (transfer.apply(ColorUtils.blue(color)) * 0.0722 + (green * 0.7152 + red * 0.2126));
            // Clamps a negative sum to 0 and a sum above 1 to 1, so callers get a value in 0..1.
            if (!(value < 0.0f)) {
                result = value;
            }
            if (result > 1.0f) {
                return 1.0f;
            }
            return result;
        }
        // A color outside the RGB model is reported through ErrorReporter with the model's name
        // appended. If the reporter returns, the result is 0.
        ErrorReporter.illegalArgumentPrefixed(MathUtil.modelName(colorSpace.model), "The specified color must be encoded in an RGB color space. The supplied color space is ");
        return 0.0f;
    }

    /**
     * Behaves as minusKey for a single element: a matching key leaves the empty context, and any
     * other key leaves the element unchanged.
     */
    public static CoroutineContext getOrDefaultElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        return NullSafeObjects.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Adds an element to a context. Adding to the empty context yields the element itself;
     * otherwise the context is folded with the element as the starting accumulator, using dispatch
     * index 21.
     */
    public static CoroutineContext combineContext(CoroutineContext.Element element, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(element, new DispatchOperation(21, (byte) 0));
    }

    /**
     * Reads until the buffer is full or the stream ends, returning the count of bytes actually
     * placed. For example, a 10-byte buffer over a 6-byte stream returns 6, and bytes beyond that
     * count are left as they were. An empty buffer returns 0 without reading.
     */
    public static long readFully(InputStream inputStream, byte[] buffer) throws IOException {
        int remaining;
        int read;
        for (remaining = buffer.length; remaining > 0; remaining -= read) {
            read = inputStream.read(buffer, buffer.length - remaining, remaining);
            if (read < 0) {
                break;
            }
        }
        return buffer.length - remaining;
    }

    /**
     * Uses the map's own holder for the local when one is present, and the local's default holder
     * otherwise. The holder then reads its value against the full map, so a computed local can
     * depend on other locals.
     */
    public static final Object getLocalValue(PersistentCompositionLocalMap map, CompositionLocal key) {
        Object holder = map.get(key);
        return ((ValueHolder) (holder == null ? key.getDefaultValueHolder$runtime_release() : holder)).readValue(map);
    }

    /**
     * Moves focus into a view for the given direction. Plain views, focusable groups that do not
     * yet hold focus, and Compose owners handle the request themselves. For any other group,
     * FocusFinder picks a child, starting from the rectangle when one is given, or else from the
     * currently focused descendant. If no candidate is found, the request falls back to the group
     * itself.
     */
    public static final boolean requestFocusInView(View view, Integer direction, Rect rect) {
        if (!(view instanceof ViewGroup)) {
            return view.requestFocus(direction.intValue(), rect);
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // An already focused group reports success without moving focus.
        if (viewGroup.isFocused()) {
            return true;
        }
        if (viewGroup.isFocusable() && !view.hasFocus()) {
            return view.requestFocus(direction.intValue(), rect);
        }
        // A Compose owner runs its own focus search, so FocusFinder is bypassed and the request
        // goes straight to the owner.
        if (view instanceof Owner) {
            return view.requestFocus(direction.intValue(), rect);
        }
        if (rect != null) {
            View nextFromRect = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, direction);
            return nextFromRect != null ? nextFromRect.requestFocus(direction.intValue(), rect) : view.requestFocus(direction.intValue(), rect);
        }
        // Without a rectangle, the search starts from the focused descendant, or from nothing when
        // focus is elsewhere. In that case the request passes no rectangle to the chosen view.
        View focused = view.hasFocus() ? view.findFocus() : null;
        View nextFocus = FocusFinder.getInstance().findNextFocus(viewGroup, focused, direction);
        return nextFocus != null ? nextFocus.requestFocus(direction.intValue()) : view.requestFocus(direction.intValue());
    }

    /**
     * Converts a 0..1 alpha into the paint's 0..255 alpha. NaN leaves the paint unchanged, and
     * out-of-range values are clamped. For example, 0.5 gives round(127.5) = 128.
     */
    public static final void setPaintAlpha(TextPaint textPaint, float alpha) {
        if (Float.isNaN(alpha)) {
            return;
        }
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        textPaint.setAlpha(Math.round(255.0f * alpha));
    }

    /**
     * Draws a shape edit chosen by the ordinal of its kind: 0 is a plain line, 1 is an arrow, 2 is
     * a rectangle and 3 is an ellipse. Start and end are page fractions scaled like ink points,
     * and the stroke color and width are set once before any branch.
     */
    public static void drawArrowAnnotation(PageContentStream stream, ShapeEdit shapeEdit, float width, float height) throws IOException {
        int color = shapeEdit.color;
        float strokeWidth = shapeEdit.width * width;
        setStrokeColor(stream, color, strokeWidth);
        Corner start = shapeEdit.start;
        float startX = start.x * width;
        float startY = (1.0f - start.y) * height;
        Corner end = shapeEdit.end;
        float endX = end.x * width;
        float endY = (1.0f - end.y) * height;
        int ordinal = shapeEdit.kind.ordinal();
        if (ordinal == 0) {
            stream.moveTo(startX, startY);
            stream.lineTo(endX, endY);
            stream.stroke();
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // The ellipse spans the box between start and end. It begins at the rightmost
                    // point and draws four cubic quarter-arcs: up, left, down and back to the
                    // right (y grows upward in page space).
                    float centerX = (startX + endX) / 2.0f;
                    float centerY = (startY + endY) / 2.0f;
                    float radiusX = Math.abs(endX - startX) / 2.0f;
                    float radiusY = Math.abs(endY - startY) / 2.0f;
                    float rightX = centerX + radiusX;
                    stream.moveTo(rightX, centerY);
                    // 0.5523 approximates a quarter ellipse with a cubic Bezier curve
                    float controlY = radiusY * 0.5523f;
                    float controlX = radiusX * 0.5523f;
                    float rightControlX = centerX + controlX;
                    float upperY = centerY + radiusY;
                    float upperControlY = centerY + controlY;
                    stream.curveTo(rightX, upperControlY, rightControlX, upperY, centerX, upperY);
                    float leftControlX = centerX - controlX;
                    float leftX = centerX - radiusX;
                    stream.curveTo(leftControlX, upperY, leftX, upperControlY, leftX, centerY);
                    float lowerControlY = centerY - controlY;
                    float lowerY = centerY - radiusY;
                    stream.curveTo(leftX, lowerControlY, leftControlX, lowerY, centerX, lowerY);
                    stream.curveTo(rightControlX, lowerY, rightX, lowerControlY, rightX, centerY);
                    stream.stroke();
                    return;
                }
                ErrorReporter.reportUnreachable();
                return;
            }
            // Using min and abs turns any drag direction into a rectangle with a positive width
            // and height, anchored at its lower-left corner.
            stream.addRect(Math.min(startX, endX), Math.min(startY, endY), Math.abs(endX - startX), Math.abs(endY - startY));
            stream.stroke();
            return;
        }
        stream.moveTo(startX, startY);
        stream.lineTo(endX, endY);
        stream.stroke();
        // Each arrowhead barb leaves the tip at the shaft angle plus or minus 2.6 radians and has
        // length max(4 * stroke width, 2% of page width). For example, a rightward shaft with
        // stroke 2 on a 600-wide page gives length 12, and barbs ending about (-10.3, +6.2) and
        // (-10.3, -6.2) from the tip.
        Float[] angles = new Float[2];
        float angle = (float) Math.atan2(endY - startY, endX - startX);
        float headLength = Math.max(4.0f * strokeWidth, 0.02f * width);
        angles[0] = Float.valueOf(angle + 2.6f);
        angles[1] = Float.valueOf(angle - 2.6f);
        Iterator iterator = NullSafeObjects.listOf(angles).iterator();
        while (iterator.hasNext()) {
            double headAngle = ((Number) iterator.next()).floatValue();
            stream.moveTo(endX, endY);
            stream.lineTo((((float) Math.cos(headAngle)) * headLength) + endX, (((float) Math.sin(headAngle)) * headLength) + endY);
            stream.stroke();
        }
    }

    /**
     * Sets the stroke color from the RGB bytes of an ARGB int, ignoring alpha, then sets the line
     * width, a round cap (1 J) and a round join (1 j). For example, 0xFF3366CC gives red 0.2,
     * green 0.4 and blue 0.8.
     */
    public static void setStrokeColor(PageContentStream stream, int color, float lineWidth) throws IOException {
        float red = (color >> 16 & 0xff) / 255.0f;
        float green = (color >> 8 & 0xff) / 255.0f;
        float blue = (color & 0xff) / 255.0f;
        if (PageContentStream.isOutOfRange(red) || PageContentStream.isOutOfRange(green) || PageContentStream.isOutOfRange(blue)) {
            ErrorReporter.reportError("Parameters must be within 0..1, but are " + String.format("(%.2f,%.2f,%.2f)", Float.valueOf(red), Float.valueOf(green), Float.valueOf(blue)));
            return;
        }
        stream.writeFloat(red);
        stream.writeFloat(green);
        stream.writeFloat(blue);
        stream.writeOperator("RG");
        ColorSpaceName deviceRgb = ColorSpaceName.DEVICE_RGB;
        // Keeps the stream's stroke color-space stack in step with the RG operator just written:
        // DeviceRGB replaces the top entry, or is pushed when the stack is empty.
        Stack colorSpaces = stream.strokeColorSpaces;
        if (colorSpaces.isEmpty()) {
            colorSpaces.add(deviceRgb);
        } else {
            colorSpaces.setElementAt(deviceRgb, colorSpaces.size() - 1);
        }
        stream.writeFloat(lineWidth);
        stream.writeOperator("w");
        stream.writeInt(1);
        stream.writeOperator("J");
        stream.writeInt(1);
        stream.writeOperator("j");
    }

    /**
     * Inverse of toFocusDirection. It maps the internal direction values 1 to 6 to the focus codes
     * 2, 1, 17, 66, 33 and 130, and returns null for any other value. For example, 5 gives 33, and
     * toFocusDirection(33) gives back direction 5.
     */
    public static final Integer directionToFocusCode(int direction) {
        if (direction == 5) {
            return 33;
        }
        if (direction == 6) {
            return 130;
        }
        if (direction == 3) {
            return 17;
        }
        if (direction == 4) {
            return 66;
        }
        if (direction == 1) {
            return 2;
        }
        return direction == 2 ? 1 : null;
    }

    /**
     * After conversion to sRGB, the packed color keeps its ARGB int in the high 32 bits (the same
     * layout packColor and intToColorBits produce), so the unsigned shift returns that ARGB int.
     */
    public static final int extractFirstComponent(long color) {
        float[] components = ColorSpaceCatalog.sharedComponents;
        return (int) (ColorUtils.convert(color, ColorSpaceCatalog.srgb) >>> 32);
    }

    /**
     * Copies the whole stream into memory through copyStream. The stream is read to its end but is
     * not closed here.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        copyStream(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Reports the entire field text to the input method as one snapshot.
     */
    public static final ExtractedText toExtractedText(TextFieldValueState textFieldValueState) {
        ExtractedText extractedText = new ExtractedText();
        String text = textFieldValueState.annotated.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        // A partial start of -1 tells the input method that the text is the full content, not a
        // changed range.
        extractedText.partialStartOffset = -1;
        long selection = textFieldValueState.selection;
        // Using min and max normalizes a backwards selection. For example, a range from 8 to 3 is
        // reported as start 3 and end 8.
        extractedText.selectionStart = TextRangeUtil.rangeMin(selection);
        extractedText.selectionEnd = TextRangeUtil.rangeMax(selection);
        // Flag value 1 (ExtractedText.FLAG_SINGLE_LINE) is set only when the text contains no
        // newline.
        extractedText.flags = !StringUtil.containsChar(textFieldValueState.annotated.text, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Maps a focus code back to a FocusDirectionValue: 1 to 2, 2 to 1, 17 to 3, 33 to 5, 66 to 4
     * and 130 to 6. Any other code returns null.
     */
    public static final FocusDirectionValue toFocusDirection(int code) {
        if (code == 1) {
            return new FocusDirectionValue(2);
        }
        if (code == 2) {
            return new FocusDirectionValue(1);
        }
        if (code == 17) {
            return new FocusDirectionValue(3);
        }
        if (code == 33) {
            return new FocusDirectionValue(5);
        }
        if (code == 66) {
            return new FocusDirectionValue(4);
        }
        return code == 130 ? new FocusDirectionValue(6) : null;
    }

    /**
     * Builds a fresh map containing only the locals this provider scope supplies. Each local's
     * holder is rebuilt from the provided value together with its previous holder, so existing
     * state can be reused across recompositions.
     */
    public static final PersistentCompositionLocalMap mergeLocalProviders(ProvidedValue[] values, PersistentCompositionLocalMap parentValues, PersistentCompositionLocalMap previousValues) {
        PersistentCompositionLocalHashMap empty = PersistentCompositionLocalHashMap.Companion.getEmpty();
        PersistentCompositionLocalHashMap.Builder builder = new PersistentCompositionLocalHashMap.Builder(empty);
        for (ProvidedValue provided : values) {
            CompositionLocal local = provided.getCompositionLocal();
            // A value that may not override is added only when the parent does not already supply
            // that local, so the parent's value wins in that case.
            if (provided.getCanOverride() || !parentValues.containsKey(local)) {
                builder.put(local, local.updatedStateOf$runtime_release(provided, (ValueHolder) previousValues.get(local)));
            }
        }
        return builder.build();
    }

    /**
     * Transforms only the top-left and bottom-right corners of the local bounds into window
     * coordinates, and builds the result rectangle from those two points.
     */
    public static final BoundsRect getBoundingRect(LayoutCoords coordinates) {
        BoundsRect localBounds = ComposeFactories.boundsOf(coordinates);
        long topLeft = coordinates.localToWindow(localBounds.topLeft());
        long bottomRight = coordinates.localToWindow(OffsetMath.packOffset(localBounds.right, localBounds.bottom));
        return new BoundsRect(PointOffset.x(topLeft), PointOffset.y(topLeft), PointOffset.x(bottomRight), PointOffset.y(bottomRight));
    }

    /**
     * Shows an image loaded asynchronously through Coil. When the request has no size of its own,
     * one is chosen from the content scale, a painter is remembered and refreshed, and the painter
     * is drawn through ImageContentBox. The changed flags let the whole body be skipped when none
     * of the inputs changed.
     */
    public static final void AsyncImageContent(AsyncImageModel model, UiModifier modifier, KeyExtractor transform, Alignment alignment, ContentScale contentScale, UiComposer composer, int changed, int changed1) {
        UiModifier originalModifier = modifier;
        composer.startRestartGroup(-421592773);
        // Each parameter contributes a changed or unchanged bit pair to the dirty flags. The check
        // runs only when the caller's changed mask gives no answer for that parameter.
        int dirty = (composer.changed(model) ? 4 : 2) | changed;
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.changedInstance(transform) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= composer.changed(alignment) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= composer.changed(contentScale) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= composer.changedFloat(1.0f) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changed) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        if ((0x70000000 & changed) == 0) {
            dirty |= composer.changedInt(1) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composer.changedBoolean(true) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // The body is skipped only when every dirty slot reads unchanged and the composer is in
        // skipping mode. Otherwise composition proceeds, so a new model or modifier always
        // recomposes.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageRequestSpec request = model.request;
            FixedSizeResolver originalResolver = DispatcherHolder.originalSizeResolver;
            composer.startReplaceGroup(1677680258);
            ImageSizeResolver definedResolver = request.definedValues.sizeResolver;
            EmptyValue empty = ComposerCompanion.empty;
            // A request that already defines a size resolver is used as is, and only the group
            // just opened is closed.
            if (definedResolver != null) {
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(408306591);
                ImageSizeResolver sizeResolver;
                // With ContentScale.None the image is drawn at its intrinsic size, so the
                // original-size resolver is used. Every other scale gets a LayoutSizeResolver
                // remembered across recompositions, so it keeps measuring the same layout.
                if (NullSafeObjects.areEqual(contentScale, ContentScales.NONE)) {
                    sizeResolver = DispatcherHolder.originalSizeResolver;
                } else {
                    composer.startReplaceGroup(408309406);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new LayoutSizeResolver();
                        composer.updateRememberedValue(remembered);
                    }
                    sizeResolver = (LayoutSizeResolver) remembered;
                    composer.endGroup(false);
                }
                composer.endGroup(false);
                composer.startReplaceGroup(-227230258);
                composer.startReplaceGroup(408312509);
                // The sized request is rebuilt only when the request or the resolver changed, or
                // on first composition. The resolved lifecycle, resolved size resolver and
                // resolved scale are cleared so they are derived again from the new resolver.
                boolean invalid = composer.changed(request) | composer.changed(sizeResolver);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    ImageRequestBuilder builder = ImageRequestSpec.newBuilder(request);
                    builder.sizeResolver = sizeResolver;
                    builder.resolvedLifecycle = null;
                    builder.resolvedSizeResolver = null;
                    builder.resolvedScale = null;
                    remembered = builder.build();
                    composer.updateRememberedValue(remembered);
                }
                request = (ImageRequestSpec) remembered;
                composer.endGroup(false);
                composer.endGroup(false);
                composer.endGroup(false);
            }
            ImageLoaderHandle imageLoader = model.imageLoader;
            int shifted = dirty >> 6;
            int scaleBits = shifted & 0xe000;
            composer.startReplaceGroup(1645646697);
            composer.startReplaceGroup(952940650);
            // The trace section wraps painter setup, and the finally block ends it even if request
            // validation throws, so trace sections stay balanced.
            Trace.beginSection("rememberAsyncImagePainter");
            AsyncPainter painter;
            try {
                ImageRequestSpec updatedRequest = DispatcherHolder.updateRequest(request, composer);
                MathUtil.validateRequest(updatedRequest);
                composer.startReplaceGroup(1094691773);
                Object remembered = composer.rememberedValue();
                // The painter is created once per call site. Its transform, scale, filter quality,
                // preview flag, loader and request are then written on every pass, so later input
                // changes reach the same painter.
                if (remembered == empty) {
                    remembered = new AsyncPainter(updatedRequest, imageLoader);
                    composer.updateRememberedValue(remembered);
                }
                painter = (AsyncPainter) remembered;
                composer.endGroup(false);
                painter.transform = transform;
                painter.contentScale = contentScale;
                painter.filterQuality = 1;
                painter.isPreview = (Boolean) composer.consume(InspectionLocals.inspectionMode);
                painter.imageLoaderState.setValue(imageLoader);
                painter.requestState.setValue(updatedRequest);
                painter.onRemembered();
                composer.endGroup(false);
            } finally {
                Trace.endSection();
            }
            composer.endGroup(false);
            ImageSizeResolver resolver = request.sizeResolver;
            // When the size comes from a LayoutSizeResolver, that resolver is also attached as a
            // modifier so it can observe the measured size. Otherwise the caller's modifier is
            // passed unchanged.
            ImageContentBox(resolver instanceof LayoutSizeResolver ? ModifierMaterializer.then(modifier, (UiModifier) resolver) : originalModifier, painter, alignment, contentScale, composer,
                    shifted & 0x380000 | (0x180 | shifted & 0x1c00 | scaleBits | shifted & 0x70000) | dirty1 << 21 & 0x1c00000);
        }
        // A non-null restart scope is given a block that re-invokes this function with the same
        // arguments when its state changes.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new AsyncImageRestarter(model, modifier, transform, alignment, contentScale, changed, changed1);
        }
    }

    /**
     * Wraps a width and a single solid color brush into one stroke description.
     */
    public static final StrokeSpec createSolidBrush(float width, long color) {
        return new StrokeSpec(width, new SolidBrush(color));
    }

    /**
     * Packs float components into a 64-bit color. For sRGB, each component is clamped to 0..1 and
     * rounded to 8 bits, and the ARGB int goes in the high 32 bits. For example, (r 1, g 0.5, b 0,
     * a 1) gives ARGB 0xFFFF8000.
     */
    public static final long packColor(float red, float green, float blue, float alpha, ColorSpaceModel colorSpace) {
        boolean srgb = colorSpace.isSrgb();
        float one = 1.0f;
        float clampedValue = 0.0f;
        if (srgb) {
            if (alpha < 0.0f) {
                alpha = 0.0f;
            }
            int alphaBits = (int) ((alpha > 1.0f ? 1.0f : alpha) * 255.0f + 0.5f) << 24;
            if (red < 0.0f) {
                red = 0.0f;
            }
            int withRed = alphaBits | (int) ((red > 1.0f ? 1.0f : red) * 255.0f + 0.5f) << 16;
            if (green < 0.0f) {
                green = 0.0f;
            }
            int withGreen = withRed | (int) ((green > 1.0f ? 1.0f : green) * 255.0f + 0.5f) << 8;
            if (!(blue < 0.0f)) {
                clampedValue = blue;
            }
            long packed = (long) (withGreen | (int) ((!(clampedValue > 1.0f) ? clampedValue : one) * 255.0f + 0.5f)) << 32;
            int marker = ColorUtils.companionTag;
            return packed;
        }
        // Non-sRGB spaces must have a three-component model and a registered id (not -1);
        // otherwise an error is reported and 0 is returned.
        if ((int) (colorSpace.model >> 32) == 3) {
            int id = colorSpace.id;
            if (id != -1) {
                // each component is stored as a 16-bit half float
                int blueScratch = 0;
                // Each component is first clamped to its space's own min and max rather than to
                // 0..1, so spaces with wider ranges keep values outside that range.
                float redMin = colorSpace.minValue(0);
                float redMax = colorSpace.maxValue(0);
                if (!(red < redMin)) {
                    redMin = red;
                }
                // Converts the clamped float to a 16-bit half float. For example, 1.0f has bits
                // 0x3F800000, a biased exponent of 127 and a zero mantissa; the exponent becomes
                // 127 - 112 = 15, giving the half value 0x3C00.
                int redBits = Float.floatToRawIntBits(!(redMin > redMax) ? redMin : redMax);
                int redSign = redBits >>> 31;
                int redExponent = redBits >>> 23 & 0xff;
                int redMantissa = redBits & 0x7fffff;
                int redOutMantissa;
                int redHalf;
                if (redExponent == 255) {
                    redOutMantissa = redMantissa != 0 ? 512 : 0;
                    redExponent = 31;
                    redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                } else {
                    // Subtracting 112 moves the float exponent bias of 127 to the half-float bias
                    // of 15.
                    redExponent -= 112;
                    if (redExponent >= 31) {
                        redOutMantissa = 0;
                        redExponent = 49;
                        redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                    } else if (redExponent <= 0) {
                        if (redExponent >= -10) {
                            int shiftedMantissa = (redMantissa | 0x800000) >> 1 - redExponent;
                            redOutMantissa = ((shiftedMantissa & 0x1000) != 0 ? shiftedMantissa + 8192 : shiftedMantissa) >> 13;
                            redExponent = 0;
                        } else {
                            redOutMantissa = 0;
                            redExponent = 0;
                        }
                        redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                    } else {
                        // The top 10 mantissa bits are kept. If the next bit (0x1000) is set, the
                        // result is rounded up by adding 1 to the combined exponent and mantissa.
                        redOutMantissa = redMantissa >> 13;
                        if ((redBits & 0x1000) != 0) {
                            redHalf = (redExponent << 10 | redOutMantissa) + 1 | redSign << 15;
                        } else {
                            redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                        }
                    }
                }
                short redHalfValue = (short) redHalf;
                float greenMin = colorSpace.minValue(1);
                float greenMax = colorSpace.maxValue(1);
                if (!(green < greenMin)) {
                    greenMin = green;
                }
                int greenBits = Float.floatToRawIntBits(!(greenMin > greenMax) ? greenMin : greenMax);
                int greenSign = greenBits >>> 31;
                int greenExponent = greenBits >>> 23 & 0xff;
                int greenMantissa = greenBits & 0x7fffff;
                int greenOutMantissa;
                int greenHalf;
                if (greenExponent == 255) {
                    greenOutMantissa = greenMantissa != 0 ? 512 : 0;
                    greenExponent = 31;
                    greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                } else {
                    greenExponent -= 112;
                    if (greenExponent >= 31) {
                        greenOutMantissa = 0;
                        greenExponent = 49;
                        greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                    } else if (greenExponent <= 0) {
                        if (greenExponent >= -10) {
                            int shiftedMantissa = (greenMantissa | 0x800000) >> 1 - greenExponent;
                            greenOutMantissa = ((shiftedMantissa & 0x1000) != 0 ? shiftedMantissa + 8192 : shiftedMantissa) >> 13;
                            greenExponent = 0;
                        } else {
                            greenOutMantissa = 0;
                            greenExponent = 0;
                        }
                        greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                    } else {
                        greenOutMantissa = greenMantissa >> 13;
                        if ((greenBits & 0x1000) != 0) {
                            greenHalf = (greenExponent << 10 | greenOutMantissa) + 1 | greenSign << 15;
                        } else {
                            greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                        }
                    }
                }
                short greenHalfValue = (short) greenHalf;
                float blueMin = colorSpace.minValue(2);
                float blueMax = colorSpace.maxValue(2);
                if (!(blue < blueMin)) {
                    blueMin = blue;
                }
                int blueBits = Float.floatToRawIntBits(!(blueMin > blueMax) ? blueMin : blueMax);
                int blueSign = blueBits >>> 31;
                int blueExponent = blueBits >>> 23 & 0xff;
                int blueMantissa = 0x7fffff & blueBits;
                int blueOutMantissa;
                int blueHalf;
                if (blueExponent == 255) {
                    if (blueMantissa != 0) {
                        blueScratch = 512;
                    }
                    blueOutMantissa = blueScratch;
                    blueScratch = 31;
                    blueHalf = blueOutMantissa | (blueSign << 15 | blueScratch << 10);
                } else {
                    blueExponent -= 112;
                    if (blueExponent >= 31) {
                        blueOutMantissa = 0;
                        blueScratch = 49;
                        blueHalf = blueOutMantissa | (blueSign << 15 | blueScratch << 10);
                    } else if (blueExponent <= 0) {
                        if (blueExponent >= -10) {
                            int shiftedMantissa = (blueMantissa | 0x800000) >> 1 - blueExponent;
                            blueOutMantissa = ((shiftedMantissa & 0x1000) != 0 ? shiftedMantissa + 8192 : shiftedMantissa) >> 13;
                        } else {
                            blueOutMantissa = 0;
                        }
                        blueHalf = blueOutMantissa | (blueSign << 15 | blueScratch << 10);
                    } else {
                        blueOutMantissa = blueMantissa >> 13;
                        if ((blueBits & 0x1000) != 0) {
                            blueHalf = (blueExponent << 10 | blueOutMantissa) + 1 | blueSign << 15;
                        } else {
                            blueScratch = blueExponent;
                            blueHalf = blueOutMantissa | (blueSign << 15 | blueScratch << 10);
                        }
                    }
                }
                short blueHalfValue = (short) blueHalf;
                if (!(alpha < 0.0f)) {
                    clampedValue = alpha;
                }
                // Final layout: red half at bits 48 to 63, green at 32 to 47, blue at 16 to 31,
                // alpha scaled to 0..1023 at bits 6 to 15, and the color space id in the low 6
                // bits.
                long packed = id & 0x3fL | ((redHalfValue & 0xffffL) << 48 | (greenHalfValue & 0xffffL) << 32 | (0xffffL & blueHalfValue) << 16
                        | ((int) ((!(clampedValue > 1.0f) ? clampedValue : one) * 1023.0f + 0.5f) & 0x3ffL) << 6);
                int marker = ColorUtils.companionTag;
                return packed;
            }
            ErrorReporter.reportError("Unknown color space, please use a color space in ColorSpaces");
            return 0L;
        }
        ErrorReporter.reportError("Color only works with ColorSpaces with 3 components");
        return 0L;
    }

    /**
     * Places the ARGB int in the high 32 bits with zero low bits, which is the sRGB layout used by
     * packColor. For example, 0xFF000000 gives 0xFF00000000000000.
     */
    public static final long intToColorBits(int argb) {
        int marker = ColorUtils.companionTag;
        return (long) argb << 32;
    }

    /**
     * Shifts the low 32 bits into the high half. Any bits already in the high half are discarded.
     */
    public static final long shiftLongToHigh(long value) {
        int marker = ColorUtils.companionTag;
        return value << 32;
    }

    /**
     * Builds an opaque color: alpha is forced to 0xFF and each channel is masked to 8 bits. For
     * example, (255, 128, 0) gives ARGB 0xFFFF8000.
     */
    public static long argbToColor(int red, int green, int blue) {
        return intToColorBits((red & 0xff) << 16 | 0xff000000 | (green & 0xff) << 8 | blue & 0xff);
    }

    /**
     * Emits a single layout node that clips its content to its bounds and paints the image through
     * a ContentPainterElement using the given alignment and scale. Like AsyncImageContent, it
     * skips when its inputs are unchanged.
     */
    public static final void ImageContentBox(UiModifier modifier, AsyncPainter painter, Alignment alignment, ContentScale contentScale, UiComposer composer, int changed) {
        composer.startRestartGroup(777774312);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(painter) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(null) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composer.changed(contentScale) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composer.changedFloat(1.0f) ? 131072 : 65536;
        }
        if ((0x380000 & changed) == 0) {
            dirty |= composer.changed(null) ? 1048576 : 524288;
        }
        if ((((0x1c00000 & changed) == 0 ? dirty | (composer.changedBoolean(true) ? 8388608 : 4194304) : dirty) & 0x16db6db) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FixedSizeResolver originalResolver = DispatcherHolder.originalSizeResolver;
            // Clipping comes before the painter element in the chain, so an image scaled larger
            // than the node cannot draw outside it.
            UiModifier paintedModifier = ModifierMaterializer.then(ClipModifiers.clipToBounds(modifier), new ContentPainterElement(painter.painter, alignment, contentScale, 1.0f, null));
            BoxPolicy boxPolicy = BoxPolicy.DEFAULT;
            composer.startReplaceGroup(544976794);
            int keyHash = composer.compoundKeyHash;
            UiModifier materialized = ComposeHelpers.materialize(composer, paintedModifier);
            LocalValueMap locals = composer.currentLocals();
            NodeFactory factory = NodeOps.factory;
            composer.startReplaceGroup(1405779621);
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; on later passes the
            // existing node is reused. In both cases the setters below then update its policy,
            // locals and modifier.
            if (composer.inserting) {
                composer.createNode(new NodeFactoryAdapter(0, factory));
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, NodeOps.setMeasurePolicy, boxPolicy);
            ComposeHelpers.set(composer, NodeOps.setLocals, locals);
            ComposeHelpers.set(composer, NodeOps.setModifier, materialized);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The compound key hash is written only on insertion or when it differs from the
            // remembered one, which avoids redundant writes during recomposition.
            if (composer.inserting || !NullSafeObjects.areEqual(composer.rememberedValue(), keyHash)) {
                Bits.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ImageBoxRestarter(modifier, painter, alignment, contentScale, changed, 0);
        }
    }

    /**
     * Stores the raw bits of the first float in the high 32 bits and the second in the low 32
     * bits. For example, (1.0f, 2.0f) gives 0x3F80000040000000.
     */
    public static final long packFloatPair(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Shows the list of history files. The app container is taken from the application context and
     * its history query is observed as state. When the list is empty, a centered message column is
     * drawn; otherwise a lazy column of rows is shown, along with a confirmation dialog whose
     * visibility is driven by a remembered boolean.
     */
    public static final void HistoryScreen(KeyExtractor onItemClick, ItemActionCallback onItemAction, UiComposer composer, int changed) {
        StateFactoryTag stateFactoryTag = StateFactoryTag.STRUCTURAL;
        composer.startRestartGroup(-1701186197);
        int dirty = (composer.changedInstance(onItemClick) ? 4 : 2) | changed | (composer.changedInstance(onItemAction) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer.changed(context);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.empty;
            // The container is fetched again only when the context changes. The cast assumes the
            // application object is the app's own application class.
            if (contextChanged || remembered == empty) {
                Context applicationContext = context.getApplicationContext();
                remembered = ((ScanMateApp) applicationContext).container();
                composer.updateRememberedValue(remembered);
            }
            AppContainer container = (AppContainer) remembered;
            // Observing the "history" table as a flow makes the screen recompose whenever that
            // table changes. The initial value is an empty list, so the empty-state branch shows
            // until the first query result arrives.
            ObservableState historyState = FlowStates.collectAsState(DatabaseCalls.queryFlow(((HistoryDao) container.storage.historyDao).database, new String[]{"history"}, new DispatchFunction(15)), EmptyListHolder.INSTANCE, composer, 48);
            Object scopeValue = composer.rememberedValue();
            SettingsStore scopeStore = ((StoreHolder) (scopeValue == empty ? StringUtils.rememberHolder(ComposeStateUtils.currentContext(composer), composer) : scopeValue)).store;
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == empty) {
                // The dialog flag and the pending-file state are each remembered once, so they
                // survive recomposition. Both the list content and the dialog buttons read and
                // write them.
                dialogValue = MutableStateFactory.mutableStateOf(Boolean.FALSE, stateFactoryTag);
                composer.updateRememberedValue(dialogValue);
            }
            ObservableState dialogState = (ObservableState) dialogValue;
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = MutableStateFactory.mutableStateOf(null, stateFactoryTag);
                composer.updateRememberedValue(pendingValue);
            }
            ObservableState pendingState = (ObservableState) pendingValue;
            // The picker accepts any MIME type. Its result handler is rebuilt only when the
            // container instance changes, and it stores the picked file in pendingState.
            ContentPickerContract contract = new ContentPickerContract("*/*");
            boolean containerChanged = composer.changedInstance(container);
            Object handler = composer.rememberedValue();
            if (containerChanged || handler == empty) {
                handler = new PickedFileHandler(pendingState, container, 1);
                composer.updateRememberedValue(handler);
            }
            ResultLauncher launcher = LambdaFactory.rememberLauncher(contract, (KeyExtractor) handler, composer);
            // Empty state: a padded, centered column with 12-unit spacing holds a 160-unit spacer,
            // a headline title and a muted body text.
            if (((List) historyState.getValue()).isEmpty()) {
                composer.startReplaceableGroup(576884817);
                UiModifier paddedModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.c.b, 32.0f);
                HorizontalAlign centered = PdfDocumentExporter.alignCenterHorizontally;
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(12.0f, false, new ArrangementAlign(2, 16)), centered, composer, 54);
                int keyHash = composer.compoundKeyHash;
                LocalValueMap locals = composer.currentLocals();
                UiModifier materialized = ComposeHelpers.materialize(composer, paddedModifier);
                NodeFactory factory = NodeOps.factory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(composer, NodeOps.setMeasurePolicy, columnPolicy);
                ComposeHelpers.set(composer, NodeOps.setLocals, locals);
                NodeSetter setKeyHash = NodeOps.setKeyHash;
                if (composer.inserting || !NullSafeObjects.areEqual(composer.rememberedValue(), keyHash)) {
                    Bits.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                ComposeHelpers.set(composer, NodeOps.setModifier, materialized);
                CloseUtils.spacer(androidx.compose.foundation.layout.c.h(EmptyModifier.INSTANCE, 160.0f), composer, 6);
                String title = MutableStateFactory.stringResource(R.string.history_empty_title, composer);
                ProvidableLocal typography = TypographyLocals.LOCAL;
                TextKt.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typography)).headline, composer, 0, 0, 65534);
                String body = MutableStateFactory.stringResource(R.string.history_empty_body, composer);
                TextStyleRef bodyStyle = ((TypeScale) composer.consume(typography)).body;
                TextKt.text(body, null, ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).mutedText, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                composer.endGroup(true);
                composer.endGroup(false);
                // This branch returns early, so it closes its own restart scope here instead of
                // reaching the shared ending below.
                ScopeUpdate restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new HistoryScreenRestarter(onItemClick, onItemAction, changed, 0);
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(573361047);
            composer.endGroup(false);
            PaddingSpec contentPadding = new PaddingSpec(16.0f, 16.0f, 16.0f, 16.0f);
            SpacedArrangement spacing = new SpacedArrangement(10.0f, true, NodeSetter.spacingAlignment);
            // The list content is rebuilt when any input it captures changes: the history state,
            // container, context, launcher, settings store, or either callback, judged by the
            // dirty bits.
            boolean invalid = composer.changed(historyState) | composer.changedInstance(container) | composer.changedInstance(context) | composer.changedInstance(launcher)
                    | composer.changedInstance(scopeStore) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32;
            Object listContent = composer.rememberedValue();
            if (invalid || listContent == empty) {
                HistoryListContent content = new HistoryListContent(historyState, dialogState, container, context, launcher, scopeStore, onItemClick, onItemAction, pendingState);
                composer.updateRememberedValue(content);
                listContent = content;
            }
            CornerRadiusSpec.lazyColumn(24960, 235, null, spacing, composer, null, (KeyExtractor) listContent, null, null, contentPadding, false);
            // The dialog's dismiss action and its dismiss button both close it through
            // dialogState. The confirm button also receives the store and container.
            if ((Boolean) dialogState.getValue()) {
                composer.startReplaceableGroup(578957818);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateToggle(dialogState, 18);
                    composer.updateRememberedValue(dismiss);
                }
                ComposeFactories.alertDialog((Function0) dismiss, ComposeUtil.composableLambda(-571307659, new ConfirmButtonContent(scopeStore, container, dialogState, 5), composer), null,
                        ComposeUtil.composableLambda(2106219187, new DismissButtonContent(dialogState, 5), composer),
                        CornerRadiusSpec.dialogTitle, CornerRadiusSpec.dialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598);
            } else {
                composer.startReplaceableGroup(573361047);
            }
            composer.endGroup(false);
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HistoryScreenRestarter(onItemClick, onItemAction, changed, 1);
        }
    }

    /**
     * Draws one history entry as a rounded card row: a type icon, the file name with a details
     * line, and an overflow menu. The menu's open state is remembered per row, and the menu items
     * call the supplied callbacks.
     */
    public static final void FileRow(HistoryEntity fileRecord, Function0 onItemClick, Function0 onItemLongClick, Function0 onShare, KeyExtractor onSelect, Function0 onDelete, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-763189862);
        if (((changed | (composer.changed(fileRecord) ? 4 : 2) | (composer.changedInstance(onItemClick) ? 32 : 16) | (composer.changedInstance(onItemLongClick) ? 256 : 128)
                | (composer.changedInstance(onShare) ? 2048 : 1024) | (composer.changedInstance(onSelect) ? 16384 : 8192) | (composer.changedInstance(onDelete) ? 131072 : 65536)
                | (composer.changed(modifier) ? 1048576 : 524288)) & 0x92493) != 599186 || !composer.getSkipping()) {
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.empty;
            if (remembered == empty) {
                remembered = MutableStateFactory.mutableStateOf(Boolean.FALSE, StateFactoryTag.STRUCTURAL);
                composer.updateRememberedValue(remembered);
            }
            ObservableState menuState = (ObservableState) remembered;
            ColorPalette colors = (ColorPalette) composer.consume(PaletteLocals.LOCAL);
            String fileName = fileRecord.fileName;
            // The PDF check ignores case, so "REPORT.PDF" counts as a PDF. The flag picks the icon
            // and is passed to the menu.
            boolean isPdf = SuffixMatcher.endsWith(fileName, ".pdf", true);
            EntryList entries = ConversionKind.ENTRIES;
            EntryIterator iterator = new EntryIterator(entries, 0);
            String kindLabel;
            Object candidate;
            // Scans every ConversionKind for one whose name equals the record's tool string. If
            // none matches, the kind stays null and no tool label is shown.
            do {
                boolean hasNext = iterator.hasNext();
                kindLabel = null;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!NullSafeObjects.areEqual(((ConversionKind) candidate).name(), fileRecord.tool));
            ConversionKind conversionKind = (ConversionKind) candidate;
            // The card fills the width, is clipped to 20-unit rounded corners, and gets the card
            // background and a 1-unit border in the primary color at 8% alpha. It is then padded
            // by 12.
            UiModifier clipped = ClipModifiers.clip(modifier.then(androidx.compose.foundation.layout.c.a), RoundedShapes.rounded(20.0f));
            long cardBackground = colors.cardBackground;
            ShapeRef rectangle = ComposeHelpers.defaultShape;
            UiModifier rowModifier = androidx.compose.foundation.layout.a.i(ComposeSupport.border(androidx.compose.foundation.a.a(clipped, cardBackground, rectangle), 1.0f,
                    ColorUtils.withAlpha(0.08f, colors.primary), RoundedShapes.rounded(20.0f)), 12.0f);
            VerticalAlign centerVertically = PdfDocumentExporter.alignCenterVertically;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(MathUtil.startArrangement, centerVertically, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            LocalValueMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ComposeHelpers.materialize(composer, rowModifier);
            NodeFactory factory = NodeOps.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeHelpers.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            ComposeHelpers.set(composer, setLocals, rowLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            if (composer.inserting || !NullSafeObjects.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Bits.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            ComposeHelpers.set(composer, setModifier, rowMaterialized);
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            UiModifier iconBoxModifier = androidx.compose.foundation.a.a(ClipModifiers.clip(androidx.compose.foundation.layout.c.h(baseModifier, 44.0f),
                    RoundedShapes.rounded(14.0f)), colors.iconBackground, rectangle);
            MeasurePolicyRef iconPolicy = BoxLayouts.boxPolicy(PdfDocumentExporter.alignCenter, false);
            int iconKeyHash = composer.compoundKeyHash;
            LocalValueMap iconLocals = composer.currentLocals();
            UiModifier iconMaterialized = ComposeHelpers.materialize(composer, iconBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, setMeasurePolicy, iconPolicy);
            ComposeHelpers.set(composer, setLocals, iconLocals);
            if (composer.inserting || !NullSafeObjects.areEqual(composer.rememberedValue(), iconKeyHash)) {
                Bits.updateKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash);
            }
            ComposeHelpers.set(composer, setModifier, iconMaterialized);
            TextStyleHolder fileIcon;
            // The icon is chosen by extension in order: pdf, zip, txt, and the description icon
            // for anything else.
            if (isPdf) {
                fileIcon = TableInfoReader.pdfIcon();
            } else if (SuffixMatcher.endsWith(fileName, ".zip", true)) {
                fileIcon = ComparisonUtils.cachedZipIcon;
                if (fileIcon == null) {
                    // The zip icon is built on first use and stored in
                    // ComparisonUtils.cachedZipIcon, so later rows reuse that instance.
                    IconBuilder builder = new IconBuilder("Outlined.FolderZip", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush paint = new SolidBrush(ColorUtils.black);
                    VectorPathBuilder path = new VectorPathBuilder(0);
                    path.moveTo(20.0f, 6.0f);
                    path.horizontalLineToRelative(-8.0f);
                    path.lineToRelative(-2.0f, -2.0f);
                    path.horizontalLineTo(4.0f);
                    path.curveTo(2.9f, 4.0f, 2.01f, 4.9f, 2.01f, 6.0f);
                    path.lineTo(2.0f, 18.0f);
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.horizontalLineToRelative(16.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.verticalLineTo(8.0f);
                    path.curveTo(22.0f, 6.9f, 21.1f, 6.0f, 20.0f, 6.0f);
                    path.close();
                    path.moveTo(16.0f, 16.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.horizontalLineToRelative(-2.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.horizontalLineToRelative(-2.0f);
                    path.verticalLineTo(8.0f);
                    path.horizontalLineToRelative(4.0f);
                    path.verticalLineToRelative(10.0f);
                    path.horizontalLineToRelative(-4.0f);
                    path.verticalLineTo(16.0f);
                    path.close();
                    path.moveTo(16.0f, 16.0f);
                    path.horizontalLineToRelative(-2.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineTo(4.0f);
                    path.verticalLineTo(6.0f);
                    path.horizontalLineToRelative(5.17f);
                    path.lineToRelative(2.0f, 2.0f);
                    path.horizontalLineTo(14.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(-2.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineTo(16.0f);
                    path.close();
                    IconBuilder.addPath(builder, path.nodes, 0, paint);
                    fileIcon = builder.build();
                    ComparisonUtils.cachedZipIcon = fileIcon;
                }
            } else {
                fileIcon = SuffixMatcher.endsWith(fileName, ".txt", true) ? TextFileIcons.textIcon() : getDescriptionIcon();
            }
            IconComposables.icon(fileIcon, null, null, colors.iconTint, composer, 48, 4);
            composer.endGroup(true);
            // Weight 1 lets the text column take the space left between the icon box and the menu,
            // with 12 units of start padding.
            UiModifier textColumnModifier = androidx.compose.foundation.layout.a.m(new LayoutWeightElement(1.0f, true), 12.0f, 0.0f, 0.0f, 0.0f, 14);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(MathUtil.topArrangement, PdfDocumentExporter.alignStart, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            LocalValueMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ComposeHelpers.materialize(composer, textColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, setMeasurePolicy, columnPolicy);
            ComposeHelpers.set(composer, setLocals, columnLocals);
            if (composer.inserting || !NullSafeObjects.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Bits.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeHelpers.set(composer, setModifier, columnMaterialized);
            String title = fileRecord.fileName;
            ProvidableLocal typography = TypographyLocals.LOCAL;
            TextKt.text(title, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, ((TypeScale) composer.consume(typography)).title, composer, 0, 3120, 55294);
            if (conversionKind == null) {
                composer.startReplaceableGroup(-349030786);
            } else {
                composer.startReplaceableGroup(-349030785);
                // The tool label is resolved only when a kind matched; otherwise kindLabel stays
                // null.
                kindLabel = MutableStateFactory.stringResource(AppUtils.toolTitleRes(conversionKind), composer);
            }
            composer.endGroup(false);
            FormatterState formatterState = FileInfoFormatter.state;
            // Null parts are dropped before joining with " · ". For example, with no tool the line
            // reads "<size> · <date>", and with a tool it reads "<tool> · <size> · <date>".
            String details = JoinUtil.joinToString(ArrayLists.listOfNotNull(new String[]{kindLabel, FileInfoFormatter.formatSize(fileRecord.sizeBytes), FileInfoFormatter.formatTimestamp(fileRecord.createdAt)}),
                    " \u00b7 ", null, null, null, 62);
            TextStyleRef captionStyle = ((TypeScale) composer.consume(typography)).caption;
            TextKt.text(details, null, colors.mutedText, 0L, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer, 0, 3120, 55290);
            composer.endGroup(true);
            MeasurePolicyRef menuPolicy = BoxLayouts.boxPolicy(PdfDocumentExporter.topStartAlignment, false);
            int menuKeyHash = composer.compoundKeyHash;
            LocalValueMap menuLocals = composer.currentLocals();
            UiModifier menuMaterialized = ComposeHelpers.materialize(composer, baseModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, setMeasurePolicy, menuPolicy);
            ComposeHelpers.set(composer, setLocals, menuLocals);
            if (composer.inserting || !NullSafeObjects.areEqual(composer.rememberedValue(), menuKeyHash)) {
                Bits.updateKeyHash(menuKeyHash, composer, menuKeyHash, setKeyHash);
            }
            ComposeHelpers.set(composer, setModifier, menuMaterialized);
            // Two remembered toggles on the same menu state: the icon button uses one and the
            // menu's dismiss request uses the other. Both are created only once per row.
            Object openMenu = composer.rememberedValue();
            if (openMenu == empty) {
                openMenu = new StateToggle(menuState, 16);
                composer.updateRememberedValue(openMenu);
            }
            MathUtil.iconButton((Function0) openMenu, null, false, null, CornerRadiusSpec.menuIcon, composer, 196614, 30);
            boolean expanded = (Boolean) menuState.getValue();
            Object dismissMenu = composer.rememberedValue();
            if (dismissMenu == empty) {
                dismissMenu = new StateToggle(menuState, 17);
                composer.updateRememberedValue(dismissMenu);
            }
            MenuComposables.dropdownMenu(expanded, (Function0) dismissMenu, null, 0L, null, null, null, 0L, 0.0f,
                    ComposeUtil.composableLambda(1964544660, new FileRowMenu(onItemClick, onItemLongClick, isPdf, onShare, onDelete, menuState, onSelect), composer), composer, 48);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new FileRowRestarter(fileRecord, onItemClick, onItemLongClick, onShare, onSelect, onDelete, modifier, changed);
        }
    }

    /**
     * Stores the boolean boxed as Boolean, the type that the boolean states in this file are
     * created with.
     */
    public static final void setState(ObservableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Packs color components without clamping them; only the non-sRGB alpha is clamped to 0..1.
     * For sRGB, each value is scaled by 255 and rounded into an ARGB int in the high 32 bits. For
     * example, (r 0.5, g 0, b 0, a 1) gives ARGB 0xFF800000. Other spaces use the same half-float
     * layout as packColor.
     */
    public static final long packColorFloats(float red, float green, float blue, float alpha, ColorSpaceModel colorSpace) {
        if (colorSpace.isSrgb()) {
            int marker = ColorUtils.companionTag;
            return (long) ((int) (alpha * 255.0f + 0.5f) << 24 | (int) (red * 255.0f + 0.5f) << 16
                    | (int) (green * 255.0f + 0.5f) << 8 | (int) (255.0f * blue + 0.5f)) << 32;
        }
        // each component is stored as a 16-bit half float
        int redBits = Float.floatToRawIntBits(red);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        // These defaults are used by the blue branches whenever a branch does not assign its own
        // value.
        int blueOutExponent = 49;
        int nanMantissa = 512;
        int blueOutMantissa = 0;
        int redOutMantissa;
        int redHalf;
        if (redExponent == 255) {
            redOutMantissa = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
        } else {
            redExponent -= 112;
            if (redExponent >= 31) {
                redExponent = 49;
                redOutMantissa = 0;
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else if (redExponent <= 0) {
                if (redExponent >= -10) {
                    int shiftedMantissa = (redMantissa | 0x800000) >> 1 - redExponent;
                    redOutMantissa = ((shiftedMantissa & 0x1000) != 0 ? shiftedMantissa + 8192 : shiftedMantissa) >> 13;
                    redExponent = 0;
                } else {
                    redOutMantissa = 0;
                    redExponent = 0;
                }
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else {
                redOutMantissa = redMantissa >> 13;
                if ((redBits & 0x1000) != 0) {
                    redHalf = (redExponent << 10 | redOutMantissa) + 1 | redSign << 15;
                } else {
                    redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                }
            }
        }
        short redHalfValue = (short) redHalf;
        int greenBits = Float.floatToRawIntBits(green);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenOutMantissa;
        int greenHalf;
        if (greenExponent == 255) {
            greenOutMantissa = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenExponent = 49;
                greenOutMantissa = 0;
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shiftedMantissa = (greenMantissa | 0x800000) >> 1 - greenExponent;
                    greenOutMantissa = ((shiftedMantissa & 0x1000) != 0 ? shiftedMantissa + 8192 : shiftedMantissa) >> 13;
                    greenExponent = 0;
                } else {
                    greenOutMantissa = 0;
                    greenExponent = 0;
                }
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
                greenOutMantissa = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (greenExponent << 10 | greenOutMantissa) + 1 | greenSign << 15;
                } else {
                    greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                }
            }
        }
        short greenHalfValue = (short) greenHalf;
        int blueBits = Float.floatToRawIntBits(blue);
        int blueSign = blueBits >>> 31;
        int blueExponent = blueBits >>> 23 & 0xff;
        int blueMantissa = 0x7fffff & blueBits;
        int blueHalf;
        if (blueExponent == 255) {
            blueOutMantissa = blueMantissa == 0 ? 0 : nanMantissa;
            blueOutExponent = 31;
            blueHalf = blueSign << 15 | blueOutExponent << 10 | blueOutMantissa;
        } else {
            blueExponent -= 112;
            if (blueExponent < 31) {
                if (blueExponent <= 0) {
                    if (blueExponent >= -10) {
                        int shiftedMantissa = (blueMantissa | 0x800000) >> 1 - blueExponent;
                        blueOutExponent = 0;
                        blueOutMantissa = ((shiftedMantissa & 0x1000) != 0 ? shiftedMantissa + 8192 : shiftedMantissa) >> 13;
                    } else {
                        blueOutExponent = 0;
                    }
                    blueHalf = blueSign << 15 | blueOutExponent << 10 | blueOutMantissa;
                } else {
                    blueOutMantissa = blueMantissa >> 13;
                    if ((blueBits & 0x1000) != 0) {
                        blueHalf = (blueExponent << 10 | blueOutMantissa) + 1 | blueSign << 15;
                    } else {
                        blueOutExponent = blueExponent;
                        blueHalf = blueSign << 15 | blueOutExponent << 10 | blueOutMantissa;
                    }
                }
            } else {
                blueHalf = blueSign << 15 | blueOutExponent << 10 | blueOutMantissa;
            }
        }
        // Uses the same bit layout as packColor: three half floats in the upper 48 bits, a 10-bit
        // alpha, and the space id in the low 6 bits.
        long packed = ((short) blueHalf & 0xffffL) << 16 | ((redHalfValue & 0xffffL) << 48 | (greenHalfValue & 0xffffL) << 32)
                | ((int) (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f) & 0x3ffL) << 6 | colorSpace.id & 0x3fL;
        int marker = ColorUtils.companionTag;
        return packed;
    }

    /**
     * True when the node's semantics configuration has no entry for
     * SemanticsProperties.trackedKey.
     */
    public static final boolean hasNoLocalizedContent(SemanticsNodeRef node) {
        SemanticsConfig config = node.config();
        SemanticsKey key = SemanticsProperties.trackedKey;
        return !config.props.containsKey(key);
    }

    /**
     * Reads the layout direction of the node's layout node and compares it with Rtl.
     */
    public static final boolean isRtlDirection(SemanticsNodeRef node) {
        return node.layoutNode.layoutDirection == LayoutDir.Rtl;
    }

    /**
     * Draws a box edit chosen by the ordinal of its kind: 0 draws text, 1 draws an image from a
     * file, and 2 draws a white filled rectangle. The box's x, y, w and h are page fractions, with
     * y measured from the top.
     */
    public static void drawTextAnnotation(PdfDoc document, PageContentStream stream, BoxEdit edit, float width, float height) {
        float fontSize = edit.textSize;
        int textColor = edit.color;
        boolean bold = edit.bold;
        float left = edit.x;
        float boxWidth = edit.w;
        float boxHeight = edit.h;
        String text = edit.text;
        float top = edit.y;
        float x = left * width;
        int ordinal = edit.kind.ordinal();
        int sampleSize = 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // The white fill covers whatever lies under the box. Its bottom edge in page
                    // space is (1 - top - h) * height.
                    stream.setFillRgb(1.0f, 1.0f, 1.0f);
                    stream.addRect(x, (1.0f - top - boxHeight) * height, boxWidth * width, boxHeight * height);
                    stream.fill();
                    return;
                }
                ErrorReporter.reportUnreachable();
                return;
            }
            // An image edit without a path draws nothing.
            String imagePath = edit.imagePath;
            if (imagePath != null) {
                File file = new File(imagePath);
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
                // The first decode reads only the dimensions, so the sample size can be chosen
                // without loading the full bitmap.
                BitmapFactory.decodeFile(file.getPath(), boundsOptions);
                // halve the image until its longer side is below 2000 pixels
                while (true) {
                    // The sample size doubles while the longer side divided by twice the current
                    // sample is still at least 2000. For example, 5000 pixels gives a sample size
                    // of 2 and a decoded width of 2500, and 1500 pixels gives 1.
                    int max = Math.max(boundsOptions.outWidth, boundsOptions.outHeight);
                    int doubled = sampleSize * 2;
                    if (max / doubled < 2000) {
                        break;
                    }
                    sampleSize = doubled;
                }
                String path = file.getPath();
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;
                Bitmap bitmap = BitmapFactory.decodeFile(path, decodeOptions);
                if (bitmap == null) {
                    return;
                }
                // Bitmaps with alpha are embedded losslessly so transparency is kept; others are
                // embedded as JPEG at quality 0.85.
                stream.drawImage(bitmap.hasAlpha() ? PdfImages.losslessImage(document, bitmap) : ResourceHelpers.jpegImage(document, bitmap, 0.85f), x,
                        (1.0f - top - boxHeight) * height, boxWidth * width, boxHeight * height);
                // The bitmap is recycled once the image has been written. A failed decode has
                // already returned above.
                bitmap.recycle();
                return;
            }
        } else if (!StringUtil.isBlank(text)) {
            // Blank text draws nothing. Otherwise every line is checked against the standard font
            // before any text is written.
            PdfFontRef font = bold ? StandardFonts.BOLD : StandardFonts.REGULAR;
            List lines = StringUtil.lines(text);
            if (!lines.isEmpty()) {
                for (String line : (List<String>) lines) {
                    Object encoded;
                    try {
                        encoded = font.encode(line);
                    } catch (Throwable e) {
                        encoded = new IOExceptionWrapper(e);
                    }
                    if (encoded instanceof IOExceptionWrapper) {
                        // the font cannot encode the text, so it is drawn as an image instead
                        Layout layout = NullSafeObjects.buildLayout(text, fontSize * height * 4.0f, textColor, bold);
                        int bitmapWidth = Math.max(1, layout.getWidth());
                        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
                        layout.draw(new Canvas(bitmap));
                        float imageWidth = bitmap.getWidth() / 4.0f;
                        float imageHeight = bitmap.getHeight() / 4.0f;
                        stream.drawImage(PdfImages.losslessImage(document, bitmap), x, (1.0f - top) * height - imageHeight, imageWidth, imageHeight);
                        bitmap.recycle();
                        return;
                    }
                }
            }
            // Font size is a fraction of page height. For example, 0.02 on an 800-unit page gives
            // 16 points, a line height of 18.72, and a first baseline 14.88 below the box top.
            float fontPoints = fontSize * height;
            float lineHeight = 1.17f * fontPoints;
            stream.beginText();
            stream.setFont(font, fontPoints);
            stream.setFillRgb((textColor >> 16 & 0xff) / 255.0f, (textColor >> 8 & 0xff) / 255.0f, (textColor & 0xff) / 255.0f);
            Iterator iterator = lines.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // A negative index means the line counter overflowed.
                // NullSafeObjects.throwIndexOverflow handles that case, and the throw null ends
                // the method if it returns.
                if (index < 0) {
                    NullSafeObjects.throwIndexOverflow();
                    throw null;
                }
                String line = (String) next;
                // Each line gets its own translation matrix, placed one line height below the
                // previous one.
                stream.setTextMatrix(TransformMatrix.translation(x, (1.0f - top) * height - 0.93f * fontPoints - index * lineHeight));
                stream.showText(line);
                index = nextIndex;
            }
            stream.endText();
        }
    }

    /**
     * Writes into the shared ComparisonUtils.locationBuffer, overwriting it on each call, and
     * builds the rectangle from the window position and the view's current size.
     */
    public static final BoundsRect getViewBoundsInWindow(View view) {
        int[] location = ComparisonUtils.locationBuffer;
        view.getLocationInWindow(location);
        float left = location[0];
        return new BoundsRect(left, location[1], view.getWidth() + left, (float) location[1] + view.getHeight());
    }

    /**
     * Throws IndexOutOfBoundsException when the range leaves 0..size, then reports a reversed
     * range through ErrorReporter. For example, (2, 12, 10) throws, while (5, 3, 10) reports the
     * error.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            ErrorReporter.reportError(Bits.rangeMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Closes the resource and returns the earlier exception if one exists; otherwise it returns
     * the new close failure. This keeps the first error when several resources are closed in a
     * row, and each failure is logged as a warning with the given name.
     */
    public static IOException closeWithLogging(Closeable closeable, String name, IOException previous) {
        try {
            closeable.close();
            return previous;
        } catch (IOException e) {
            Log.w("PdfBox-Android", "Error closing ".concat(name), e);
            return previous == null ? e : previous;
        }
    }

    /**
     * Accepts null and swallows any IOException from close, so it can be used in cleanup paths
     * that must not throw.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // closing errors are deliberately ignored
            }
        }
    }

    /**
     * Composites the foreground over the background with source-over blending, working in the
     * background's color space. For example, red at alpha 0.5 over opaque blue gives alpha 1, red
     * 0.5 and blue 0.5.
     */
    public static final long blendColors(long foreground, long background) {
        long converted = ColorUtils.convert(foreground, ColorUtils.colorSpaceOf(background));
        float backgroundAlpha = ColorUtils.alpha(background);
        float foregroundAlpha = ColorUtils.alpha(converted);
        float remaining = 1.0f - foregroundAlpha;
        float alpha = backgroundAlpha * remaining + foregroundAlpha;
        float foregroundRed = ColorUtils.red(converted);
        float backgroundRed = ColorUtils.red(background);
        // Each channel is weighted by its effective alpha and divided by the combined alpha. When
        // both alphas are 0, the channels are set to 0 to avoid dividing by zero.
        float red = alpha == 0.0f ? 0.0f : (backgroundRed * backgroundAlpha * remaining + foregroundRed * foregroundAlpha) / alpha;
        float foregroundGreen = ColorUtils.green(converted);
        float backgroundGreen = ColorUtils.green(background);
        float green = alpha == 0.0f ? 0.0f : (backgroundGreen * backgroundAlpha * remaining + foregroundGreen * foregroundAlpha) / alpha;
        float foregroundBlue = ColorUtils.blue(converted);
        float backgroundBlue = ColorUtils.blue(background);
        return packColorFloats(red, green, alpha != 0.0f ? (backgroundBlue * backgroundAlpha * remaining + foregroundBlue * foregroundAlpha) / alpha : 0.0f, alpha, ColorUtils.colorSpaceOf(background));
    }

    /**
     * The edges are inclusive, so a point exactly on the right or bottom edge counts as inside.
     */
    public static final boolean containsPoint(BoundsRect rect, float x, float y) {
        float left = rect.left;
        if (x <= rect.right && left <= x) {
            float top = rect.top;
            if (y <= rect.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same inclusive test as containsPoint, taking the point as a packed offset. It returns false
     * early if x is outside the range.
     */
    public static final boolean containsOffset(BoundsRect rect, long offset) {
        float left = rect.left;
        float right = rect.right;
        float x = PointOffset.x(offset);
        if (left > x || x > right) {
            return false;
        }
        float top = rect.top;
        float bottom = rect.bottom;
        float y = PointOffset.y(offset);
        return top <= y && y <= bottom;
    }

    /**
     * An int[] is widened element by element into a new long[]. A long[] is returned as the same
     * instance, and any other type gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. Neither stream is closed, and any failure,
     * including IOException, is rethrown without being declared.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) {
        try {
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (-1 == read) {
                    return;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the ViewModel through its no-argument constructor. A missing constructor, an
     * abstract class, or an inaccessible constructor is passed to Errors.failInstantiation with
     * the class; any other throwable is rethrown unchecked.
     */
    public static ViewModel newInstanceOf(Class modelClass) {
        try {
            try {
                Object instance = modelClass.getDeclaredConstructor(null).newInstance(null);
                return (ViewModel) instance;
            } catch (NoSuchMethodException e) {
                Errors.failInstantiation("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                Errors.failInstantiation("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                Errors.failInstantiation("Cannot create an instance of ", modelClass, e);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends every edit to the page in a new content stream. The page transform is applied once;
     * each edit then draws in a space whose width and height come from that transform, so its
     * normalized coordinates map to the page after rotation.
     */
    public static void drawContentStream(PdfDoc document, PdfPageRef page, List edits) throws IOException {
        PageTransform transform = PdfImages.pageTransform(page.pageBox().lowerLeftX(), page.pageBox().lowerLeftY(), page.pageBox().boxWidth(), page.pageBox().boxHeight(), page.rotation());
        // Opens a content stream on the page with mode 2 and the flag set to true.
        PageContentStream stream = new PageContentStream(document, page, 2, true);
        try {
            // The transform built from the page box and rotation lets edits be drawn in unrotated
            // page-sized coordinates.
            stream.transform(new TransformMatrix(transform.a, transform.b, transform.c, transform.d, transform.e, transform.f));
            float width = transform.width;
            float height = transform.height;
            for (EditElement edit : (List<EditElement>) edits) {
                // Saving and restoring around each edit keeps one edit's alpha state, line cap,
                // color and width from carrying over to the next.
                stream.saveState();
                if (edit instanceof InkEdit) {
                    drawAnnotationLine(stream, (InkEdit) edit, width, height);
                } else if (edit instanceof ShapeEdit) {
                    drawArrowAnnotation(stream, (ShapeEdit) edit, width, height);
                } else {
                    if (!(edit instanceof BoxEdit)) {
                        // An edit that is none of the three known types stops the export with an
                        // exception.
                        throw new NoWhenBranchMatchedException();
                    }
                    drawTextAnnotation(document, stream, (BoxEdit) edit, width, height);
                }
                stream.restoreState();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ResourceHelpers.closeFinally(stream, e);
            }
        }
        stream.close();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any throwable, including checked exceptions, leave
        // through methods that do not declare it. The declared return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
