/*
 * Adapts Jetpack Compose, Material 3, lifecycle, activity-result and coroutine APIs to the short
 * names and loosely typed signatures the editor screen calls. EditorComposer is the hub: most
 * adapters take it and reach the runtime Composer through its real field. Its group and node calls
 * copy the runtime's inserting flag and compound key hash into O and P after each call. Library
 * values cross the boundary in wrappers such as IconVector, EditorTextStyle, StateBox and
 * ActivityLauncher. Many adapters take colours as packed Long bits plus a bit mask whose set bits
 * choose the library default for an argument.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.material.icons.outlined.Create
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Shapes
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import androidx.compose.runtime.Composer as RealComposer

// The library names of the editor screen (EditorScreenKt) under the R8 names it calls them.

/** The composer as EditorScreenKt calls it: the short members, with [O] (inserting) and [P] (compound key hash) as fields. */
@OptIn(InternalComposeApi::class)
class EditorComposer(real: RealComposer) : Composer(real) {
	/**
	 * Holds the inserting flag as of the last synced call, not a live read, so it is only current
	 * right after V, s, N, T, q, X, l or g0.
	 */
	@JvmField
	var O = inserting

	@JvmField
	var P = compoundKeyHash

	/**
	 * Its argument is evaluated before it runs, so the wrapped runtime call has already happened
	 * and the copied flag and hash show the composer after that call; the call's result comes back
	 * unchanged.
	 */
	private fun <T> synced(value: T): T {
		inserting = real.inserting
		compoundKeyHash = real.compoundKeyHash
		O = inserting
		P = compoundKeyHash
		return value
	}

	/**
	 * Starts a restart group under the caller's key; each V must be closed by one s.
	 */
	fun V(key: Int) = synced(real.startRestartGroup(key))

	/**
	 * Ends the group begun by V. It returns null when the runtime gives no scope; otherwise the
	 * scope is wrapped so a restart lambda can be attached through its d field.
	 */
	fun s(): RestartScope? = synced(real.endRestartGroup()?.let { RestartScope(it) })

	/**
	 * True when the runtime lets this group be skipped; the caller then calls N instead of
	 * emitting the group's content again.
	 */
	fun z() = real.skipping

	fun N() = synced(real.skipToGroupEnd())

	/**
	 * d, f and g report whether a parameter differs from the value recorded in the slot table and
	 * record the new one; h uses changedInstance, which compares by identity instead of equals.
	 */
	fun d(value: Int) = real.changed(value)

	fun f(value: Any?) = real.changed(value)

	fun g(value: Boolean) = real.changed(value)

	fun h(value: Any?) = real.changedInstance(value)

	/**
	 * Reads the next remembered slot; an unfilled slot yields the runtime's Empty marker
	 * (EmptySlot.a), which is the cue to compute a value and store it with d0.
	 */
	fun I(): Any? = real.rememberedValue()

	fun d0(value: Any?) = real.updateRememberedValue(value)

	fun T(key: Int) = synced(real.startReplaceGroup(key))

	/**
	 * U and T both start a replace group, so callers under either name get the same group.
	 */
	fun U(key: Int) = T(key)

	/**
	 * One end method serves two kinds of group: true ends a node begun by X, false ends a replace
	 * group begun by T or U, so the flag must match what was opened.
	 */
	fun q(node: Boolean) = synced(if (node) real.endNode() else real.endReplaceGroup())

	/**
	 * Real CompositionLocals go through consume; anything else must be a ComposedLocal such as
	 * mx.a, ud3.a or ow2.a, which builds its value from the theme; any other type fails the cast.
	 */
	fun k(local: Any): Any? = if (local is CompositionLocal<*>) real.consume(local) else (local as ComposedLocal).read(real)

	/**
	 * LocalMapValue returns the map from unwrap, which lets the node setter e receive it through
	 * Unwrappable.valueOf.
	 */
	fun m() = LocalMapValue(real.currentCompositionLocalMap)

	/**
	 * In Compose's node protocol this is followed by l when inserting (O true) or g0 otherwise,
	 * then the setters, and finally q(true).
	 */
	fun X() = synced(real.startReusableNode())

	fun l(factory: LayoutNodeFactory) = synced(real.createNode(factory))

	fun g0() = synced(real.useNode())

	companion object {
		// An EditorComposer is returned as is; a base Composer gives up its real composer, and a
		// runtime Composer is wrapped directly. Any other argument fails the last cast. The latter
		// two cases make a fresh wrapper on each call.
		@JvmStatic
		fun of(composer: Any?): EditorComposer = composer as? EditorComposer ?: EditorComposer((composer as? Composer)?.real ?: composer as RealComposer)
	}
}

/** The recompose scope; the restart lambda written to [d] runs when it recomposes. */
class RestartScope(scope: ScopeUpdateScope) {
	/**
	 * Stays null until the caller stores a Function2 taking a runtime Composer and the changed
	 * flags; a recomposition before that does nothing.
	 */
	@JvmField
	var d: Any? = null

	/**
	 * Registers one forwarding lambda when the object is made; it reads d again on every
	 * recomposition, so d can be set or replaced later.
	 */
	init {
		@Suppress("UNCHECKED_CAST")
		scope.updateScope { composer, changed -> (d as Function2<RealComposer, Int, Any?>?)?.invoke(composer, changed) }
	}
}

class LocalMapValue(private val map: CompositionLocalMap) : Unwrappable {
	override fun unwrap(): Any? = map
}

/** A layout node factory (ComposeUiNode.Constructor). */
class LayoutNodeFactory(private val factory: () -> Any?) : () -> Any? by factory

/** A node setter or the alignment of a spaced arrangement. */
interface SetterFunction : Function2<Any?, Any?, Any?> {
	companion object {
		@JvmField
		val l: SetterFunction = object : SetterFunction {
			// Returns 0 for any pair of arguments.
			override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0
		}
	}
}

/**
 * Turns a ComposeNode setter into a SetterFunction, first passing the value through
 * Unwrappable.valueOf.
 */
private class NodeSetterOf(private val setter: Function2<*, *, *>) : SetterFunction {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(node: Any?, value: Any?): Any? = (setter as Function2<Any?, Any?, Any?>).invoke(node, Unwrappable.valueOf(value))
}

/** ComposeUiNode's constructor and setters. */
object EditorNodeSetters {
	/**
	 * b makes the layout nodes that l creates; d, e, f and g set the modifier, local map, measure
	 * policy and key hash on them.
	 */
	@JvmField
	val b = LayoutNodeFactory(ComposeNode.constructor)

	@JvmField
	val d: SetterFunction = NodeSetterOf(ComposeNode.setModifier)

	@JvmField
	val e: SetterFunction = NodeSetterOf(ComposeNode.setLocalMap)

	@JvmField
	val f: SetterFunction = NodeSetterOf(ComposeNode.setMeasurePolicy)

	@JvmField
	val g: SetterFunction = NodeSetterOf(ComposeNode.setCompositeKeyHash)
}

/** The composer's empty slot. */
object EmptySlot {
	/**
	 * Compared against I() results to tell an unfilled slot from a stored value, a stored null
	 * included.
	 */
	@JvmField
	val a: Any = RealComposer.Empty
}

interface MutationPolicy : SnapshotMutationPolicy<Any?> {
	companion object {
		@JvmField
		val D: MutationPolicy = object : MutationPolicy, SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {}

		/** Coil's `NullRequestData`, the data of a request that has none. */
		@JvmField
		val l: Any = coil.request.NullRequestData
	}
}

/** A snapshot state under the code's type. */
interface bt1 : MutableState<Any?>

/**
 * Wraps either the State from collectAsState or the MutableState from stateOf; the setter casts
 * the wrapped state to MutableState before writing.
 */
private class StateBox(private val state: State<Any?>) : bt1 {
	@Suppress("UNCHECKED_CAST")
	override var value: Any?
		get() = state.value
		set(value) {
			(state as MutableState<Any?>).value = value
		}

	/**
	 * component1 and component2 let a box be destructured as value and setter; the setter lambda
	 * writes through the same value property.
	 */
	override fun component1() = value

	override fun component2(): (Any?) -> Unit = { value = it }
}

/** An icon (ImageVector). */
class IconVector(@JvmField val vector: ImageVector)

/** `ImageVector.Builder`; mask bit 5 defaults the tint, bit 6 the blend mode. */
class EditorIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
	/**
	 * Width and height are taken as dp. Paths collect through a(...) until b() builds the vector,
	 * and ImageVector.Builder allows only one build, so b() should be called once per builder.
	 */
	private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

	fun b() = IconVector(builder.build())

	companion object {
		/** `addPath(nodes, fillType, fill = brush)`: fill type 0 is NonZero, 1 EvenOdd. */
		@Suppress("UNCHECKED_CAST")
		@JvmStatic
		fun a(builder: EditorIconBuilder, nodes: List<*>, fillType: Int, brush: SolidBrush) {
			// Any fill type other than 1 gives NonZero. The nodes list is cast unchecked, so it
			// must hold PathNodes, such as the a field of EditorPathBuilder.
			builder.builder.addPath(nodes as List<PathNode>, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = brush.brush)
		}
	}
}

/** An icon path (PathBuilder): h moveTo, f lineTo, g lineToRelative, e and m horizontal and vertical relative lines, b and c curves, k reflective curve, a close. */
class EditorPathBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
	private val builder = PathBuilder()

	/**
	 * Taken from builder.nodes when the object is made.
	 */
	@JvmField
	val a: List<PathNode> = builder.nodes

	/**
	 * Absolute commands take viewport coordinates, relative ones offsets from the current point:
	 * h(2f, 3f) then g(4f, 0f) ends the line at (6, 3).
	 */
	fun h(x: Float, y: Float) = builder.moveTo(x, y)

	fun f(x: Float, y: Float) = builder.lineTo(x, y)

	fun g(dx: Float, dy: Float) = builder.lineToRelative(dx, dy)

	fun e(dx: Float) = builder.horizontalLineToRelative(dx)

	fun m(dy: Float) = builder.verticalLineToRelative(dy)

	fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = builder.curveTo(x1, y1, x2, y2, x3, y3)

	fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

	/**
	 * The first control point is the mirror of the previous curve's second control point about the
	 * current point, so only the second control point and the end are given.
	 */
	fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

	/**
	 * Draws back to the start of the current subpath.
	 */
	fun a() = builder.close()
}

/** Packed colours: black and transparent; c compares two. */
object fx {
	@JvmField
	val h: Int = 0

	/**
	 * Wraps both as Color and compares them; they are equal only when all 64 bits match.
	 */
	@JvmStatic
	fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

	/**
	 * Color.value is a ULong, and toLong keeps its bits, so b and f turn back into colours with
	 * Color(x.toULong()), as c does.
	 */
	@JvmField
	val b = Color.Black.value.toLong()

	@JvmField
	val f = Color.Transparent.value.toLong()
}

/** Cached icons and the text tool's icon. */
object dj1 {
	@JvmField
	var h_2: IconVector? = null
}

object sh1 {
	/**
	 * Each call makes a new wrapper around the same library icon.
	 */
	@JvmStatic
	fun t() = IconVector(Icons.Outlined.Create)
}

/** Modifier.composed's materialization, cached icons and the rectangle shape. */
object fa1 {
	/** `context.job`. */
	@JvmStatic
	fun p(context: CoroutineContext) = context[kotlinx.coroutines.Job]!!

	@JvmField
	var u: IconVector? = null

	@JvmField
	val q: Shape = RectangleShape

	@JvmStatic
	fun y(composer: EditorComposer, modifier: Modifier) = ModifierMaterializer.materialize(composer, modifier)

	/**
	 * Throws CancellationException once the context's Job is cancelled; a context without a Job
	 * passes.
	 */
	@JvmStatic
	fun n(context: CoroutineContext) = context.ensureActive()
}

/**
 * Alignment math is delegated to the library value, and unwrap hands that value back.
 */
private class VerticalOf(private val alignment: Alignment.Vertical) : Alignment.Vertical by alignment, Unwrappable {
	override fun unwrap() = alignment
}

private class HorizontalOf(private val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment, Unwrappable {
	override fun unwrap() = alignment
}

/** Alignments: k TopStart, t Top, u CenterVertically, w Start, x CenterHorizontally. */
object EditorAlignments {
	/**
	 * k is the library object itself; t, u, w and x are wrapped so unwrap can return the original.
	 */
	@JvmField
	val k: Alignment = Alignment.TopStart

	@JvmField
	val t: Alignment.Vertical = VerticalOf(Alignment.Top)

	@JvmField
	val u: Alignment.Vertical = VerticalOf(Alignment.CenterVertically)

	@JvmField
	val w: Alignment.Horizontal = HorizontalOf(Alignment.Start)

	@JvmField
	val x: Alignment.Horizontal = HorizontalOf(Alignment.CenterHorizontally)
}

/** `Arrangement.spacedBy(space)`. */
class gh(space: Float, rtlMirror: Boolean, alignment: Function2<*, *, *>?) : ShapeSpec(space, rtlMirror, alignment)

/** rowMeasurePolicy. */
object RowPolicies {
	/**
	 * The caller's changed flags go to RowFactory unaltered and the policy comes back as a
	 * MeasurePolicyRef.
	 */
	@JvmStatic
	fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: EditorComposer, changed: Int) = MeasurePolicyRef(RowFactory.rowMeasurePolicy(arrangement, alignment, composer, changed))
}

/** columnMeasurePolicy. */
object wx {
	@JvmStatic
	fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: EditorComposer, changed: Int) = MeasurePolicyRef(ColumnFactory.columnMeasurePolicy(arrangement, alignment, composer, changed))
}

/** The compound key hash write of Layout. */
object od {
	/**
	 * The setter is turned into a plain Function2 by asUiLambda before NodeKeys.setKeyHash
	 * receives it.
	 */
	@JvmStatic
	fun s(hash: Int, composer: EditorComposer, sameHash: Int, setter: SetterFunction) = NodeKeys.setKeyHash(hash, composer, sameHash, setter.asUiLambda())
}

/**
 * Forwards both arguments to the SetterFunction, giving NodeKeys a bare Function2 and not the
 * interface type.
 */
private fun SetterFunction.asUiLambda() = object : Function2<Any?, Any?, Any?> {
	override fun invoke(node: Any?, value: Any?): Any? = this@asUiLambda.invoke(node, value)
}

/** The theme's colours the editor reads, packed. */
class lx(colors: ColorScheme) {
	/**
	 * Each field keeps a colour's bits as a Long, read once when lx is built; a new theme is seen
	 * only when mx.a builds a new lx.
	 */
	@JvmField val a = colors.primary.value.toLong()

	@JvmField val c = colors.primaryContainer.value.toLong()

	@JvmField val d = colors.onPrimaryContainer.value.toLong()

	@JvmField val s = colors.onSurfaceVariant.value.toLong()

	@JvmField val A = colors.outline.value.toLong()

	@JvmField val F = colors.surfaceContainerHigh.value.toLong()
}

object mx {
	@JvmField
	val a = object : ComposedLocal() {
		override fun read(composer: RealComposer): Any? = lx(composer.call { MaterialTheme.colorScheme })
	}
}

/**
 * Mask bits 0, 1 and 2 carry the values 1, 2 and 4: mask 3 leaves the colour and size unspecified
 * but keeps the given weight, family, letter spacing and line height.
 */
class EditorTextStyle(@JvmField val style: TextStyle) {
	/**
	 * `TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, ..., lineHeight)` in its default-argument form:
	 * mask bits 0, 1, 2, 5, 7 and 17 default those values.
	 */
	constructor(color: Long, fontSize: Long, weight: FontWeightValue?, family: FontFamilyValue?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) : this(
		TextStyle(
			color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
			fontSize = if (mask and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else textUnitOf(fontSize),
			fontWeight = if (mask and 4 != 0) null else weight?.fontWeight,
			fontFamily = if (mask and 32 != 0) null else family?.family,
			letterSpacing = if (mask and 128 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else textUnitOf(letterSpacing),
			lineHeight = if (mask and 131072 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else textUnitOf(lineHeight),
		),
	)
}

/** The theme's type scale the editor reads: m labelLarge, o labelSmall. */
class EditorTypography(@JvmField val typography: Typography) {
	/** material3 `Typography` from headlineSmall to labelSmall; mask 31 keeps the display and larger headline styles at their defaults. */
	constructor(
		headlineSmall: EditorTextStyle, titleLarge: EditorTextStyle, titleMedium: EditorTextStyle, titleSmall: EditorTextStyle, bodyLarge: EditorTextStyle, bodyMedium: EditorTextStyle, bodySmall: EditorTextStyle, labelLarge: EditorTextStyle,
		labelMedium: EditorTextStyle, labelSmall: EditorTextStyle, mask: Int,
	) : this(
		Typography(
			headlineSmall = headlineSmall.style, titleLarge = titleLarge.style, titleMedium = titleMedium.style, titleSmall = titleSmall.style,
			bodyLarge = bodyLarge.style, bodyMedium = bodyMedium.style, bodySmall = bodySmall.style, labelLarge = labelLarge.style,
			labelMedium = labelMedium.style, labelSmall = labelSmall.style,
		),
	)

	/**
	 * m and o wrap labelLarge and labelSmall once per EditorTypography.
	 */
	@JvmField val m = EditorTextStyle(typography.labelLarge)

	@JvmField val o = EditorTextStyle(typography.labelSmall)
}

object ud3 {
	@JvmField
	val a = object : ComposedLocal() {
		override fun read(composer: RealComposer): Any? = EditorTypography(composer.call { MaterialTheme.typography })
	}
}

class nw2(shapes: Shapes) {
	/**
	 * The theme's medium shape.
	 */
	@JvmField
	val c: Shape = shapes.medium
}

object ow2 {
	@JvmField
	val a = object : ComposedLocal() {
		override fun read(composer: RealComposer): Any? = nw2(composer.call { MaterialTheme.shapes })
	}
}

object jn2 {
	/**
	 * Draws as CircleShape, but as a separate object it does not compare equal to CircleShape.
	 */
	@JvmField
	val a: Shape = object : Shape by CircleShape {}
}

class EditorRole(value: Int) : SemanticsRole(value)

/** Icon. */
object IconCall {
	@JvmStatic
	fun a(icon: IconVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: EditorComposer, changed: Int, mask: Int) = composer.real.call {
		// Bit value 4 gives a bare Modifier and 8 takes the tint from LocalContentColor; mask 12
		// draws with the surrounding content colour and no modifier.
		Icon(icon.vector, contentDescription, if (mask and 4 != 0) Modifier else UiModifier.library(modifier), if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
	}
}

/** Text. */
object j83 {
	@JvmStatic
	fun b(
		text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
		maxLines: Int, minLines: Int, style: EditorTextStyle?, composer: EditorComposer, changed: Int, changed1: Int, mask: Int,
	) = composer.real.call {
		// Bit value 4 makes the colour Unspecified, so Text falls back to the style or content
		// colour; 8192 lifts maxLines to Int.MAX_VALUE; a null style uses LocalTextStyle.current.
		Text(
			text, UiModifier.library(modifier), if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
			maxLines = if (mask and 8192 != 0) Int.MAX_VALUE else maxLines, style = style?.style ?: LocalTextStyleOf(),
		)
	}
}

/**
 * A composable of its own so the fallback read of LocalTextStyle happens inside the composition
 * that calls Text.
 */
@Composable
private fun LocalTextStyleOf() = androidx.compose.material3.LocalTextStyle.current

/** Slider over [range]; the code's `false` is the enabled placeholder. */
object EditorSlider {
	@JvmStatic
	fun a(value: Float, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, range: kw, steps: Any?, onFinished: Any?, composer: EditorComposer, changed: Int) = composer.real.call {
		// The range is rebuilt from kw's bounds, and onValueChange receives each new position as a
		// boxed Float.
		Slider(value, { onValueChange.invoke(it) }, UiModifier.library(modifier), valueRange = range.start..range.endInclusive)
	}
}

/**
 * Delegates to start..end: kw(0f, 1f) contains 0.5f, and an end below start gives an empty range.
 */
class kw(start: Float, end: Float) : ClosedFloatingPointRange<Float> by start.rangeTo(end)

/** horizontalScroll and rememberScrollState. */
object ug1 {
	/** `SupervisorJob()`. */
	@JvmStatic
	fun m() = kotlinx.coroutines.SupervisorJob()

	@JvmStatic
	fun D(state: ScrollState) = UiModifier.of(Modifier.horizontalScroll(state))

	/**
	 * rememberScrollState keeps one ScrollState across recompositions and saved state, starting at
	 * 0.
	 */
	@JvmStatic
	fun R(composer: EditorComposer) = composer.real.call { rememberScrollState() }
}

/** The remembered scope of rememberCoroutineScope, cancelled when it leaves the composition. */
class RememberedScope(@JvmField val h: CoroutineScope) : RememberObserver {
	override fun onRemembered() {}

	/**
	 * The scope is cancelled both when forgotten and when abandoned, so its coroutines stop even
	 * when the composition never committed the value.
	 */
	override fun onForgotten() = h.cancel()

	override fun onAbandoned() = h.cancel()
}

/**
 * d folds a Long into a running hash: d(5L, 2, 31) is (2 + 5) * 31 = 217, because a small
 * non-negative Long's hashCode is its own value.
 */
object ve1 {
	/** R8 outline: folds a long's hash into a data class's hash. */
	@JvmStatic
	fun d(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

	/** rememberCoroutineScope's scope on the composition's context, stored in the current slot. */
	@OptIn(InternalComposeApi::class)
	@JvmStatic
	fun f(context: CoroutineContext, composer: EditorComposer): RememberedScope {
		// Context elements on the right replace those with the same key, so a Job inside context
		// would replace the new child of the apply context's Job.
		val applyContext = composer.real.applyCoroutineContext
		// Stored with d0 before it is returned, following the remember pattern in which the caller
		// first reads the slot with I().
		return RememberedScope(CoroutineScope(applyContext + Job(applyContext[Job]) + context)).also { composer.d0(it) }
	}
}

/** viewModel(modelClass, owner, factory, extras). */
object ViewModels {
	/**
	 * A null key keeps one instance per class in the owner's store; the factory and extras are
	 * used only when the store has none yet.
	 */
	@JvmStatic
	fun H(modelClass: KClass<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: EditorComposer): ViewModel =
		composer.real.call { @Suppress("UNCHECKED_CAST") viewModel(modelClass as KClass<ViewModel>, owner, null, factory, extras) }
}

/** LocalViewModelStoreOwner.current. */
object LocalViewModelOwner {
	@JvmStatic
	fun a(composer: EditorComposer): ViewModelStoreOwner? = composer.real.call { LocalViewModelStoreOwner.current }
}

/** A class's KClass. */
object KClasses {
	@JvmStatic
	fun <T : Any> a(type: Class<T>): KClass<T> = type.kotlin
}

/** The picker contract of the editor's image button (GetContent). */
class ImagePickerContract(@Suppress("UNUSED_PARAMETER") kind: Int) : ActivityResultContract<Any?, Any?>() {
	private val contract = ActivityResultContracts.GetContent()

	/**
	 * The input is cast to String, the MIME filter of GetContent, so other input types fail;
	 * parseResult yields the picked content Uri, or null when nothing was picked.
	 */
	override fun createIntent(context: android.content.Context, input: Any?) = contract.createIntent(context, input as String)

	override fun parseResult(resultCode: Int, intent: android.content.Intent?): Any? = contract.parseResult(resultCode, intent)
}

/**
 * The launched input is the suggested file name, and the result is the created document's Uri, or
 * null.
 */
class CreateDocumentContract(mimeType: String) : ActivityResultContracts.CreateDocument(mimeType)

/** A launcher from rememberLauncherForActivityResult. */
class ActivityLauncher(@JvmField val launcher: ActivityResultLauncher<Any?>) {
	/**
	 * The input must fit the contract, for example a MIME type String for ImagePickerContract.
	 */
	fun launch(input: Any?) = launcher.launch(input)
}

/** listOf. */
object sh {
	@JvmStatic
	fun j0(elements: Array<Any?>): List<Any?> = elements.asList()
}

/** A modifier as EditorScreenKt types it; every adapter modifier is one. */
interface sq1 : Modifier

/** The empty modifier (Modifier.Companion). */
class pq1 private constructor() : UiModifier, Modifier by Modifier {
	override val modifier: Modifier get() = Modifier

	/**
	 * Like Modifier.Companion.then, it returns the other modifier alone, passed through
	 * UiModifier.library.
	 */
	override fun then(other: Modifier): Modifier = UiModifier.library(other)

	companion object {
		@JvmField
		val h = pq1()
	}
}

/** The editor's composables that the code reaches through R8 holders, as plain composable functions. */
object EditorNames {
	@JvmStatic
	fun scaffold(topBar: Any, bottomBar: Any, snackbarHost: Any, content: Any, composer: EditorComposer) = composer.real.call {
		Scaffold(
			topBar = topBar.lambda<@Composable () -> Unit>(),
			bottomBar = bottomBar.lambda<@Composable () -> Unit>(),
			snackbarHost = snackbarHost.lambda<@Composable () -> Unit>(),
			content = content.lambda<@Composable (PaddingValues) -> Unit>(),
		)
	}

	@JvmStatic
	fun alertDialog(onDismiss: Function0<Any?>, confirm: Any, dismiss: Any, title: Any, text: Any, composer: EditorComposer) = composer.real.call {
		// onDismiss runs when the user taps outside the dialog or presses back.
		AlertDialog(
			{ onDismiss.invoke() }, confirm.lambda<@Composable () -> Unit>(), dismissButton = dismiss.lambda<@Composable () -> Unit>(),
			title = title.lambda<@Composable () -> Unit>(), text = text.lambda<@Composable () -> Unit>(),
		)
	}

	@JvmStatic
	fun iconButton(onClick: Function0<Any?>, enabled: Boolean, content: Any, composer: EditorComposer) = composer.real.call {
		// When enabled is false the button ignores clicks.
		IconButton({ onClick.invoke() }, enabled = enabled, content = content.lambda<@Composable () -> Unit>())
	}

	@JvmStatic
	fun textButton(onClick: Function0<Any?>, content: Any, composer: EditorComposer) = composer.real.call {
		// The content lambda runs in a RowScope, so its children lie side by side.
		TextButton({ onClick.invoke() }, content = content.lambda<@Composable androidx.compose.foundation.layout.RowScope.() -> Unit>())
	}

	@JvmStatic
	fun backHandler(onBack: Function0<Any?>, composer: EditorComposer) = composer.real.call { BackHandler { onBack.invoke() } }

	@JvmStatic
	fun launchedEffect(key: Any?, block: Function2<Any?, Any?, Any?>, composer: EditorComposer) = composer.real.call {
		// The block restarts, with the old run cancelled, when key changes, and is cancelled when
		// it leaves the composition. The cast works because a suspending lambda with a receiver is
		// a Function2 of receiver and continuation.
		@Suppress("UNCHECKED_CAST")
		LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
	}

	@JvmStatic
	fun launcher(contract: ActivityResultContract<*, *>, onResult: Function1<Any?, Any?>, composer: EditorComposer): ActivityLauncher = composer.real.call {
		// The launcher persists across recompositions, and results go to the onResult passed in
		// the latest composition.
		@Suppress("UNCHECKED_CAST")
		val launcher = rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { onResult.invoke(it) }
		// One ActivityLauncher per launcher, so its identity stays stable across recompositions.
		remember(launcher) { ActivityLauncher(launcher) }
	}

	@JvmStatic
	fun collect(flow: StateFlow<*>, composer: EditorComposer): bt1 = composer.real.call {
		@Suppress("UNCHECKED_CAST")
		val state = (flow as StateFlow<Any?>).collectAsState()
		remember(state) { StateBox(state) }
	}

	@JvmStatic
	fun stateOf(value: Any?, policy: MutationPolicy): bt1 = StateBox(mutableStateOf(value, policy))

	@JvmStatic
	fun string(id: Int, composer: EditorComposer) = composer.real.call { stringResource(id) }

	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun string(id: Int, args: Array<Any?>, composer: EditorComposer) = composer.real.call { stringResource(id, *(args as Array<Any>)) }

	@JvmStatic
	fun spacer(modifier: Modifier, composer: EditorComposer) = composer.real.call { Spacer(UiModifier.library(modifier)) }

	@JvmStatic
	fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) = UiModifier.of(UiModifier.library(modifier).border(BorderStroke(width.dp, Color(color.toULong())), shape))

	@JvmStatic
	fun navigationBarsPadding(modifier: Modifier) = UiModifier.of(UiModifier.library(modifier).navigationBarsPadding())

	@JvmStatic
	fun icon(vector: ImageVector) = IconVector(vector)

	/**
	 * Each getter makes a new wrapper; image uses the AccountBox icon.
	 */
	val delete get() = IconVector(Icons.Outlined.Delete)

	val previous get() = IconVector(Icons.AutoMirrored.Outlined.KeyboardArrowLeft)

	val next get() = IconVector(Icons.AutoMirrored.Outlined.KeyboardArrowRight)

	val edit get() = IconVector(Icons.Outlined.Edit)

	val star get() = IconVector(Icons.Outlined.Star)

	val image get() = IconVector(Icons.Outlined.AccountBox)
}
