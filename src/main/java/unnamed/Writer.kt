package unnamed

import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.lifecycle.Lifecycle

/**
 * R8-merged class: the ASN1OutputStream that a Codec writes to and, as variant 29, ProcessLifecycle's delayed stop
 * (ON_STOP once no activity is started and the pause was sent), and a draw context's DrawTransform.
 */
class Writer(private val owner: Any?, private val variant: Int) : Runnable {
	override fun run() {
		val lifecycle = owner as ProcessLifecycle
		if (lifecycle.startedCount == 0 && lifecycle.firstResume) {
			lifecycle.registry.f(Lifecycle.Event.ON_STOP)
			lifecycle.pauseScheduled = true
		}
	}

	fun scale(scaleX: Float, scaleY: Float, pivot: Long) = (owner as DrawTransform).scale(scaleX, scaleY, OffsetBits(pivot))
}
