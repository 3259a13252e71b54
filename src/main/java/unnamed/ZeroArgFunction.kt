package unnamed

/** kotlin.jvm.functions.Function0 as MixedUtils names it. */
interface ZeroArgFunction : Callback0
