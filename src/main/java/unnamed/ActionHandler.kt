package unnamed

/** A bound reference to a method without arguments ([name]) of [receiver], called by id: 15 splitSelected, 16 deleteSelected. */
class ActionHandler(arity: Int, @JvmField val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extra: Int, private val id: Int) :
	i01(arity, owner, name, signature, flags), xz0 {
	override fun a(): Any? {
		val viewModel = receiver as DocumentDetailViewModel
		if (id == 15) viewModel.splitSelected() else viewModel.deleteSelected()
		return Unit
	}
}
