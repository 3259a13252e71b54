package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.collection.LongObjectMap
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.semantics.SemanticsProperties as LibrarySemanticsProperties

// The library names PdfUiUtils calls under its own names, each handing on to the library.

/** `ComposeUiNode.Companion` as PdfUiUtils names it: the same constructor and setters. */
object NodeOps {
	@JvmField
	val factory: NodeFactory = ComposeNode.constructor

	@JvmField
	val setMeasurePolicy = ComposeNode.setMeasurePolicy as NodeSetter

	@JvmField
	val setLocals = ComposeNode.setLocalMap as NodeSetter

	@JvmField
	val setModifier = ComposeNode.setModifier as NodeSetter

	@JvmField
	val setKeyHash = ComposeNode.setCompositeKeyHash as NodeSetter
}

/** The node factory of an image box in a lambda of the code's own. */
class NodeFactoryAdapter(private val kind: Int, private val factory: NodeFactory) : () -> Any? {
	override fun invoke(): Any? = factory.invoke()
}

/** A singleton that PdfUiUtils creates and keeps without using it. */
class SentinelValue(private val kind: Int)

/** A tagged constant that PdfUiUtils creates and keeps without using it. */
class TaggedValue(private val kind: Int)

/** The lock (kind 23) under which a view model's coroutine scope is created once. */
class ShapeToken(private val kind: Int)

/** Kinds 14 and 15: bodies of two composable singletons that the first commit does not keep; nothing runs them. */
class DispatchLambda(private val kind: Int, private val marker: Byte) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** Kinds 14 to 16: bodies of composable singletons that the first commit does not keep; nothing runs them. */
class DispatchComposable(private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/**
 * Kind 21: the step of CoroutineContext.plus that adds one element to a context (`context + element`, which keeps
 * a continuation interceptor last). Kinds 17 to 20: composable singleton bodies the first commit does not keep;
 * nothing runs them.
 */
class DispatchOperation(private val kind: Int, private val marker: Byte) : Function2<Any?, Any?, Any?> {
	override fun invoke(first: Any?, second: Any?): Any? =
		if (kind == 21) (first as CoroutineContext) + (second as CoroutineContext.Element) else Unit
}

/** A rectangle of floats. */
class BoundsRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
	fun topLeft(): Long = OffsetMath.packOffset(left, top)
}

object PackedSizes {
	@JvmStatic
	fun isEqual(a: Long, b: Long): Boolean = a == b
}

/** `PaddingValues(start, top, end, bottom)` in dp. */
class PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Where a spaced vertical arrangement puts its block in extra room: at the top. */
class ArrangementAlign(private val kind: Int, private val flags: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0
}

/** The measure policy of an image box, which has no children: the smallest size its constraints allow. */
class BoxPolicy private constructor() : MeasurePolicy {
	override fun androidx.compose.ui.layout.MeasureScope.measure(
		measurables: List<androidx.compose.ui.layout.Measurable>,
		constraints: androidx.compose.ui.unit.Constraints,
	) = layout(constraints.minWidth, constraints.minHeight) {}

	companion object {
		@JvmField
		val DEFAULT = BoxPolicy()
	}
}

object InspectionLocals {
	@JvmField
	val inspectionMode = LocalInspectionMode
}

object ContentScales {
	@JvmField
	val NONE: ContentScale = object : ContentScale by ContentScale.None {}
}

object ClipModifiers {
	@JvmStatic
	fun clip(modifier: Modifier, shape: Shape): UiModifier = UiModifier.of(UiModifier.library(modifier).clip(shape))

	@JvmStatic
	fun clipToBounds(modifier: Modifier): UiModifier = UiModifier.of(UiModifier.library(modifier).clipToBounds())
}

object RoundedShapes {
	@JvmStatic
	fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** `flow.collectAsState(initial)`. */
object FlowStates {
	@JvmStatic
	fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int): ObservableState =
		ObservableState(composer.real.call { flow.collectAsState(initial) })
}

object LambdaFactory {
	/** `rememberLauncherForActivityResult(contract, onResult)`. */
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun rememberLauncher(contract: ActivityResultContract<*, *>, onResult: KeyExtractor, composer: Composer): ResultLauncher =
		ResultLauncher(composer.real.call { rememberLauncherForActivityResult(contract as ActivityResultContract<String, Any?>) { onResult.apply(it) } })
}

object ComposeFactories {
	/** material3 AlertDialog as Dialogs.alertDialog shows it. */
	@JvmStatic
	fun alertDialog(
		onDismiss: Function0<Any?>, confirm: Function2<*, *, *>, modifier: Modifier?, dismiss: Function2<*, *, *>?, title: Function2<*, *, *>?,
		text: Function2<*, *, *>?, shape: Shape?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?,
		composer: Composer, changed: Int,
	) = Dialogs.alertDialog(
		{ onDismiss() }, confirm, modifier, dismiss, title, text, shape, containerColor, iconColor, titleColor, textColor, properties,
		composer.real, changed,
	)

	/** The box of [coordinates] in their own space. */
	@JvmStatic
	fun boundsOf(coordinates: LayoutCoords): BoundsRect =
		BoundsRect(0f, 0f, coordinates.coordinates.size.width.toFloat(), coordinates.coordinates.size.height.toFloat())
}

/** material3 DropdownMenu; a null or 0 argument takes its default. */
object MenuComposables {
	@JvmStatic
	fun dropdownMenu(
		expanded: Boolean, onDismiss: Function0<Any?>, modifier: Modifier?, offset: Long, scrollState: ScrollState?, properties: PopupProperties?,
		shape: Shape?, containerColor: Long, tonalElevation: Float, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
	) {
		composer.real.call {
			DropdownMenu(
				expanded = expanded,
				onDismissRequest = { onDismiss() },
				modifier = UiModifier.library(modifier),
				offset = if (offset == 0L) DpOffset(0.dp, 0.dp) else DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
				scrollState = scrollState ?: rememberScrollState(),
				properties = properties ?: PopupProperties(focusable = true),
				shape = shape ?: MenuDefaults.shape,
				containerColor = if (containerColor == 0L) MenuDefaults.containerColor else Color(containerColor.toULong()),
				tonalElevation = if (tonalElevation == 0f) MenuDefaults.TonalElevation else tonalElevation.dp,
				content = content.lambda(),
			)
		}
	}
}

/** `BorderStroke(width, brush)`. */
class StrokeSpec(width: Float, brush: SolidBrush) : Brush(androidx.compose.foundation.BorderStroke(width.dp, brush.brush))

/** A FocusDirection by its value: 1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down. */
class FocusDirectionValue(@JvmField val value: Int)

/** A SemanticsNode with its configuration and the layout direction of its layout node. */
class SemanticsNodeRef(private val node: SemanticsNode) {
	@JvmField
	val layoutNode = Layout(node.layoutInfo.layoutDirection)

	fun config() = SemanticsConfig(node.config)

	class Layout(@JvmField val layoutDirection: LayoutDirection)
}

data class SemanticsKey(@JvmField val key: SemanticsPropertyKey<*>)

object SemanticsProperties {
	/** Disabled: a node without it is enabled. */
	@JvmField
	val trackedKey = SemanticsKey(LibrarySemanticsProperties.Disabled)
}

object LayoutDir {
	@JvmField
	val Rtl = LayoutDirection.Rtl
}

/** LayoutCoordinates with offsets packed as longs. */
class LayoutCoords(@JvmField val coordinates: LayoutCoordinates) {
	fun localPositionOf(source: LayoutCoords, offset: Long): Long =
		coordinates.localPositionOf(source.coordinates, Offset(PointOffset.x(offset), PointOffset.y(offset))).let { OffsetMath.packOffset(it.x, it.y) }

	fun localToWindow(offset: Long): Long =
		coordinates.localToWindow(Offset(PointOffset.x(offset), PointOffset.y(offset))).let { OffsetMath.packOffset(it.x, it.y) }
}

/**
 * What the magnifier of a selection container reads from its SelectionManager: the texts that can be selected by
 * id, the container's coordinates and where the drag is.
 */
class TextSelectionState(@JvmField val registry: Registry, @JvmField val containerCoordinates: LayoutCoords?, @JvmField val dragPosition: State<PointOffset?>) {
	class Registry(@JvmField val selectableMap: LongObjectMap<SelectableText>)

	@JvmField
	var selection: SelectionRange? = null

	@JvmField
	var draggingHandle: HandleKind? = null

	fun currentSelection() = selection

	fun handleKind() = draggingHandle
}

/** One end of a selection: the text it is in and the offset in it. */
class SelectionAnchor(@JvmField val offset: Int, @JvmField val selectableId: Long)

/** A text that can be selected (MultiWidgetSelectionDelegate): its layout and coordinates. */
class SelectableText(@JvmField val layoutSupplier: LayoutResultSupplier, private val coordinatesCallback: () -> LayoutCoordinates?) {
	fun coordinates(): LayoutCoords? = coordinatesCallback()?.takeIf { it.isAttached }?.let(::LayoutCoords)

	/** The end of the last line that is shown, when the text is cut off at its height. */
	fun lastOffsetOf(layout: TextLayout): Int {
		val result = layout.result ?: return layout.lineEnd(layout.paragraphs.lineCount - 1, true)
		val lastLine = if (!result.didOverflowHeight || result.multiParagraph.didExceedMaxLines) {
			result.lineCount - 1
		} else {
			var line = result.getLineForVerticalPosition(result.size.height.toFloat()).coerceAtMost(result.lineCount - 1)
			while (line >= 0 && result.getLineTop(line) >= result.size.height.toFloat()) line--
			line.coerceAtLeast(0)
		}
		return result.getLineEnd(lastLine, true)
	}
}

/** The layout of a selectable text, when it has one. */
class LayoutResultSupplier(private val callback: () -> TextLayoutResult?) {
	fun get(): TextLayout? = callback()?.let(::TextLayout)
}

/** TextRange values packed as longs: the start in the upper 32 bits, the end in the lower. */
object TextRangeUtil {
	@JvmField
	val ZERO = 0L

	@JvmStatic
	fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()

	@JvmStatic
	fun rangeMin(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

	@JvmStatic
	fun rangeMax(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}

/** An enum's entries. */
class EntryList(@JvmField val entries: List<Any?>)

class EntryIterator(list: EntryList, index: Int) : Iterator<Any?> by list.entries.listIterator(index)

object ArrayLists {
	@JvmStatic
	fun listOfNotNull(elements: Array<Any?>): List<Any> = elements.filterNotNull()
}

object SuffixMatcher {
	@JvmStatic
	fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}

/** What an AsyncImage shows: the request and the loader that runs it. */
class AsyncImageModel(@JvmField val request: ImageRequestSpec, @JvmField val imageLoader: ImageLoaderHandle)

class ImageLoaderHandle(@JvmField val loader: ImageLoader)

/** A coil ImageRequest with the size resolvers the image code reads. */
class ImageRequestSpec(@JvmField val request: ImageRequest) {
	/** The values the request was built with: its size resolver when it set one. */
	@JvmField
	val definedValues = Defined(request.defined.sizeResolver?.let(ImageSizeResolver::of))

	@JvmField
	val sizeResolver = ImageSizeResolver.of(request.sizeResolver)

	class Defined(@JvmField val sizeResolver: ImageSizeResolver?)

	companion object {
		@JvmStatic
		fun newBuilder(request: ImageRequestSpec) = ImageRequestBuilder(request.request.newBuilder())
	}
}

/**
 * An ImageRequest.Builder. [build] sets [sizeResolver], which clears the resolved lifecycle, size resolver and
 * scale, the values the code writes null to.
 */
class ImageRequestBuilder(private val builder: ImageRequest.Builder) {
	@JvmField
	var sizeResolver: ImageSizeResolver? = null

	@JvmField
	var resolvedLifecycle: Any? = null

	@JvmField
	var resolvedSizeResolver: Any? = null

	@JvmField
	var resolvedScale: Any? = null

	fun build(): ImageRequestSpec {
		sizeResolver?.let { builder.size(it.resolver) }
		return ImageRequestSpec(builder.build())
	}
}

/** A coil SizeResolver as the image code types it. */
open class ImageSizeResolver(@JvmField val resolver: SizeResolver) {
	companion object {
		/** The resolver that learns its size as a layout modifier comes back as a LayoutSizeResolver. */
		@JvmStatic
		fun of(resolver: SizeResolver): ImageSizeResolver = if (resolver is LayoutModifier) LayoutSizeResolver(resolver) else ImageSizeResolver(resolver)
	}
}

class FixedSizeResolver(resolver: SizeResolver) : ImageSizeResolver(resolver)

/** coil's ConstraintsSizeResolver: the size comes from the constraints it sees as a layout modifier. */
class LayoutSizeResolver(resolver: SizeResolver) : ImageSizeResolver(resolver), UiModifier, Modifier by (resolver as LayoutModifier) {
	constructor() : this(AsyncPainter.constraintsResolver())

	override val modifier: Modifier get() = resolver as LayoutModifier

	override fun then(other: Modifier): Modifier = modifier.then(UiModifier.library(other))
}

object DispatcherHolder {
	/** The resolver of an image's own size. */
	@JvmField
	val originalSizeResolver = FixedSizeResolver(SizeResolver(Size.ORIGINAL))

	/** coil's requestOf(model) for a model that is already a request: the request itself. */
	@JvmStatic
	fun updateRequest(request: ImageRequestSpec, composer: Composer): ImageRequestSpec = request
}

/** Runs AsyncImageContent again with its caller's flags. */
class AsyncImageRestarter(
	private val model: AsyncImageModel, private val modifier: UiModifier, private val transform: KeyExtractor, private val alignment: Alignment,
	private val contentScale: ContentScale, private val changed: Int, private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, flags: Any?): Any? {
		PdfUiUtils.AsyncImageContent(model, modifier, transform, alignment, contentScale, Composer.of(composer), RestartFlags.of(changed), AppUtils.updateChangedFlags(changed1))
		return Unit
	}
}

/** Runs ImageContentBox again with its caller's flags. */
class ImageBoxRestarter(
	private val modifier: UiModifier, private val painter: AsyncPainter, private val alignment: Alignment, private val contentScale: ContentScale,
	private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, flags: Any?): Any? {
		PdfUiUtils.ImageContentBox(modifier, painter, alignment, contentScale, Composer.of(composer), RestartFlags.of(changed))
		return Unit
	}
}

/** The electro-optical transfer function of an RGB colour space. */
class TransferCurve(private val eotf: (Double) -> Double) {
	fun apply(value: Double): Double = eotf(value)
}

object ColorSpaceCatalog {
	/** Oklab, in which colours are mixed. */
	@JvmField
	val mixingSpace = PerceptualColorSpace(ColorSpaces.Oklab, ColorUtils.packedModel(ColorSpaces.Oklab))

	@JvmField
	val srgb = ColorUtils.modelOf(ColorSpaces.Srgb)

	/** The sRGB primaries: x and y of red, green and blue. */
	@JvmField
	val sharedComponents = floatArrayOf(0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f)
}
