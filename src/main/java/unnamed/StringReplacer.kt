/*
 * Static entry points to kotlin.text's replace and startsWith.
 */
package unnamed

object StringReplacer {
	/**
	 * Replaces every occurrence of old, matching case exactly.
	 */
	@JvmStatic
	fun replace(text: String, old: String, new: String): String = text.replace(old, new)

	@JvmStatic
	fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
