package unnamed

/** kotlin.jvm.functions.Function1 as MixedUtils.joinToString names it. */
interface Transform : Function1<Any?, Any?>
