package unnamed

object FileNames {
	/** [name] with the characters a file name cannot hold replaced by `_`. */
	fun sanitize(name: String): String = name.replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").trim()
}
