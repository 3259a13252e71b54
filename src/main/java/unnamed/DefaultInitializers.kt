package unnamed

/** The initializer of rememberSaveableStateHolder's state: an empty holder. */
object DefaultInitializers {
	@JvmField
	val stateHolderFactory: () -> Any? = { StateHolderImpl() }
}
