package unnamed

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composer as RealComposer

/** `rememberComposableLambda(key, tracked = true, block)`. The block gets the code's composer adapter. */
object ComposableLambdas {
	@JvmStatic
	fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
		ComposableLambda.of(composer.real.call { rememberComposableLambda(key, true, ComposerBridge.of(block)) })
}

/**
 * Hands a composable block the code's composer adapter in place of the library's composer. The library casts a
 * block to the function type of its arity, so each arity has its own class.
 */
@Suppress("UNCHECKED_CAST")
abstract class ComposerBridge protected constructor(protected val block: Any) {
	override fun equals(other: Any?): Boolean = other is ComposerBridge && other.javaClass == javaClass && other.block == block

	override fun hashCode(): Int = block.hashCode()

	private class Arity2(block: Any) : ComposerBridge(block), Function2<Any?, Any?, Any?> {
		override fun invoke(composer: Any?, changed: Any?): Any? =
			block.lambda<Function2<Any?, Any?, Any?>>().invoke(Composer.of(composer as RealComposer), changed)
	}

	private class Arity3(block: Any) : ComposerBridge(block), Function3<Any?, Any?, Any?, Any?> {
		override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
			block.lambda<Function3<Any?, Any?, Any?, Any?>>().invoke(p1, Composer.of(composer as RealComposer), changed)
	}

	private class Arity4(block: Any) : ComposerBridge(block), Function4<Any?, Any?, Any?, Any?, Any?> {
		override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
			block.lambda<Function4<Any?, Any?, Any?, Any?, Any?>>().invoke(p1, p2, Composer.of(composer as RealComposer), changed)
	}

	companion object {
		/** The bridge of [block]'s arity: 2 for `(composer, changed)`, 3 and 4 for one or two leading parameters. */
		@JvmStatic
		fun of(block: Any): ComposerBridge = when (block) {
			is kotlin.jvm.functions.Function4<*, *, *, *, *> -> Arity4(block)
			is kotlin.jvm.functions.Function3<*, *, *, *> -> Arity3(block)
			else -> Arity2(block)
		}
	}
}
