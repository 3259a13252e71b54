package unnamed

import java.io.File

/** The remove-logo button's click: deletes the logo file and marks the logo gone. */
class FileAction(private val kind: Int, private val file: File, private val hasFile: MutableValueState) : Function0<Any?> {
	override fun invoke(): Any? {
		file.delete()
		hasFile.setValue(false)
		return Unit
	}
}
