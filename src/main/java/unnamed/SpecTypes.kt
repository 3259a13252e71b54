package unnamed

// PathSpec's unidentified library pieces; its base is not the Room delegate that BaseSpec names elsewhere.

/** The source a spec is built on. */
class SpecSource

/** A spec built on a [source]. */
abstract class SpecBase(@JvmField val source: SpecSource)

/** An R8-merged class; [kind] tells which of the merged classes an instance is. As a text field's key mapping it maps every key event to 0, no command. */
open class Spec(@JvmField val kind: Int) {
	open fun mapKey(event: android.view.KeyEvent): Int = 0
}
