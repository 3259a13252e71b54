/*
 * Asks the platform whether system tracing is on.
 */
package unnamed

import android.os.Build
import android.os.Trace
import androidx.annotation.RequiresApi

/** `Trace.isEnabled()` (API 29). */
object TraceCompatApi29 {
	/**
	 * Callers must check for API 29 first.
	 */
	@RequiresApi(Build.VERSION_CODES.Q)
	@JvmStatic
	fun isEnabled(): Boolean = Trace.isEnabled()
}
