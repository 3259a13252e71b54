package unnamed

/** kotlin.jvm.functions.Function1 as CoverAndSettingsContent names it. */
interface Callback1 : UnaryFunction
