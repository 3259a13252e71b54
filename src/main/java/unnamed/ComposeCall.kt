package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer

/**
 * Runs a composable block on [composer], as compiled code calls a composable: the block gets the composer and a
 * changed mask of 0. The adapters below are plain functions called from Java, so this is how they reach the
 * library's composables.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RealComposer.call(block: @Composable () -> T): T = (block as (RealComposer, Int) -> T).invoke(this, 0)

/**
 * This composable lambda as the function type the library expects, cast without Kotlin's arity check: a
 * ComposableLambda takes several arities, and the check would look at the first one only.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.lambda(): T = this as T
