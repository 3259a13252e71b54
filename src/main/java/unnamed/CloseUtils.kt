package unnamed

object CloseUtils {
	/** Closes [cursor], adding a failure of the close to [cause] when there is one. */
	@JvmStatic
	fun close(cursor: Cursor, cause: Throwable?) {
		if (cause == null) {
			cursor.close()
		} else {
			try {
				cursor.close()
			} catch (closeFailure: Throwable) {
				cause.addSuppressed(closeFailure)
			}
		}
	}
}
