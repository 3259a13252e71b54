package unnamed

/** The logo button's click: opens the image picker. */
class LauncherAction(private val launcher: ResultLauncher, private val kind: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		launcher.launcher.launch("image/*")
		return Unit
	}
}
