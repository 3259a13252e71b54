package unnamed

/** kotlin.jvm.functions.Function3 (a composable lambda with one parameter) as CoverAndSettingsContent and ComposeContentSlot name it. */
interface ComposeLambda : Function3<Any?, Any?, Any?, Any?>
