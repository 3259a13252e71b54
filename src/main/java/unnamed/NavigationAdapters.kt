package unnamed

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.input.pointer.PointerEvent
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import coil.request.ImageRequest

// The names under which NavRouteHandler builds the navigation graph, each handing on to navigation-compose.

/** The app's NavHostController; [navigate] is the compiled default-argument form that the routes call. */
class NavController(context: Context) : NavHostController(context) {
	companion object {
		/** Bit 1 of [mask] defaults the options, bit 2 the navigator extras. */
		@JvmStatic
		fun navigate(controller: NavController, route: String, options: NavOptions?, mask: Int) {
			controller.navigate(route, if (mask and 2 != 0) null else options, null)
		}
	}
}

/**
 * A composable lambda, `ComposableLambdaImpl(key, tracked, block)` in the library's argument order, or one that
 * ComposableLambdas.rememberLambda remembered. The code invokes it with its composer adapter, which is handed on
 * as the library's composer.
 */
class ComposableLambda private constructor(private val lambda: androidx.compose.runtime.internal.ComposableLambda) :
	Function2<Any?, Any?, Any?>,
	Function3<Any?, Any?, Any?, Any?>,
	Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> {
	constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))

	override fun invoke(composer: Any?, changed: Any?): Any? = lambda.invoke(libraryComposer(composer), changed as Int)

	override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = lambda.invoke(scope, libraryComposer(composer), changed as Int)

	override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int): Any? =
		lambda.invoke(scope, entry, composer, changed)

	companion object {
		/** A lambda that the library remembered. */
		@JvmStatic
		fun of(lambda: androidx.compose.runtime.internal.ComposableLambda) = ComposableLambda(lambda)

		private fun libraryComposer(composer: Any?): Composer = if (composer is unnamed.Composer) composer.real else composer as Composer
	}
}

/** The fields of a NavArgument builder as the code reads them. */
class ArgumentConfig {
	@JvmField
	var type: NavType<*>? = null

	@JvmField
	var isNullable = false

	@JvmField
	var isDefaultValuePresent = false
}

/** `navArgument(name) { ... }`: [prepare] runs the builder block number [id] on [config]. */
class RouteArgsBuilder(private val id: Int) {
	@JvmField
	val config: Any = ArgumentConfig()

	fun prepare() {
		// Block 25 declares a string argument.
		if (id == 25) (config as ArgumentConfig).type = NavType.StringType
	}
}

object NavTypeDefaults {
	@JvmField
	val defaultType: NavType<*> = NavType.StringType
}

class NavArgument(@JvmField val type: NavType<*>, @JvmField val isNullable: Boolean, @JvmField val isDefaultValuePresent: Boolean)

class NamedArgument(@JvmField val name: String, @JvmField val argument: NavArgument) {
	fun toNamedNavArgument(): NamedNavArgument = navArgument(name) {
		type = argument.type
		nullable = argument.isNullable
		if (argument.isDefaultValuePresent) defaultValue = null
	}
}

object CollectionUtil {
	@JvmStatic
	fun singletonList(element: Any?): List<Any?> = listOf(element)

	@JvmStatic
	fun listOf(first: Any?, second: Any?): List<Any?> = kotlin.collections.listOf(first, second)

	@JvmStatic
	fun equal(first: Any?, second: Any?): Boolean = first == second

	@JvmStatic
	fun addSuppressed(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)

	@JvmStatic
	fun sizeOrDefault(items: Iterable<*>, size: Int): Int = if (items is Collection<*>) items.size else size
}

object StringFormat {
	@JvmStatic
	fun format(a: String, b: String, c: String): String = a + b + c

	@JvmStatic
	fun hashInt(value: Int): Int = value.hashCode()

	@JvmStatic
	fun finish(builder: StringBuilder, value: Float, end: Char): String = builder.append(value).append(end).toString()
}

object MathUtil {
	/** `value.coerceIn(min, max)`. */
	@JvmStatic
	fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

	/** `NavGraphBuilder.composable(route, arguments, content = ...)`; bit 1 of [mask] defaults the arguments. */
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: ComposableLambda, mask: Int) {
		val namedArguments = if (mask and 2 != 0 || arguments == null) emptyList() else arguments.map { (it as NamedArgument).toNamedNavArgument() }
		builder.composable(route, namedArguments, content = content.lambda<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
	}

	@JvmField
	val startArrangement: Arrangement.Horizontal = Arrangement.Start

	@JvmField
	val topArrangement: Arrangement.Vertical = Arrangement.Top

	/**
	 * material3 `IconButton(onClick, modifier, enabled, colors, interactionSource, content)`; mask bits 1 to 4
	 * default the modifier, enabled, the colours and the interaction source.
	 */
	@JvmStatic
	fun iconButton(
		onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Function2<*, *, *>,
		composer: unnamed.Composer, changed: Int, mask: Int,
	) {
		composer.real.call {
			IconButton(
				onClick = { onClick() },
				modifier = if (mask and 2 != 0) Modifier else UiModifier.library(modifier),
				enabled = mask and 4 != 0 || enabled,
				colors = if (mask and 8 != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
				content = content.lambda(),
			)
		}
	}

	@JvmStatic
	fun modelEquals(a: Long, b: Long): Boolean = a == b

	/** The name of a packed ColorModel: Rgb, Xyz, Lab or Cmyk. */
	@JvmStatic
	fun modelName(model: Long): String = ColorUtils.models.firstOrNull { ColorUtils.pack(it) == model }?.toString() ?: "Unknown"

	/** coil's check of an AsyncImage request: its data is nothing that Image draws itself, and it has no target. */
	@JvmStatic
	fun validateRequest(request: ImageRequestSpec) {
		val name = when (request.request.data) {
			is ImageRequest.Builder -> "ImageRequest.Builder"
			is ImageBitmap -> "ImageBitmap"
			is ImageVector -> "ImageVector"
			is Painter -> "Painter"
			else -> null
		}
		require(name == null) {
			"Unsupported type: $name. " + if (name == "ImageRequest.Builder") "Did you forget to call ImageRequest.Builder.build()?" else "If you wish to display this $name, use androidx.compose.foundation.Image."
		}
		require(request.request.target == null) { "request.target must be null." }
	}

	@JvmStatic
	fun roundToInt(value: Float): Int = Math.round(value)

	/** The pointers' mean distance from their centroid, now or before the event. */
	@JvmStatic
	fun centroidSize(event: PointerEvent, current: Boolean): Float = event.calculateCentroidSize(current)

	/** The pointers' centroid, packed; Offset.Unspecified when no pointer counts. */
	@JvmStatic
	fun centroid(event: PointerEvent, current: Boolean): Long = event.calculateCentroid(current).let { OffsetMath.packOffset(it.x, it.y) }

	@JvmStatic
	fun clampInt(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}
