/*
 * Holds one java.util.logging Logger named okio.Okio for shared use.
 */
package unnamed

import java.util.logging.Logger

/** okio's logger ("okio.Okio"). */
object LogHolder {
	@JvmField
	val logger: Logger = Logger.getLogger("okio.Okio")
}
