package unnamed

/** kotlin.jvm.functions.Function0 as CoverAndSettingsContent names it. */
interface Callback0 : () -> Any?
