/*
 * Process-wide lifecycle owner, kept as one shared instance, that counts started and resumed
 * activities and reports events through registry. The first resume ever sends ON_RESUME; later
 * moves of the resumed count from zero to one only cancel a pending delayedPause on handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ProcessLifecycle implements LifecycleOwner {
	public Handler handler;

	public static final ProcessLifecycle instance = new ProcessLifecycle();
	public int startedCount;
	public int resumedCount;
	public boolean firstResume = true;
	public boolean pauseScheduled = true;
	public final LifecycleRegistryRef registry = new LifecycleRegistryRef(this);
	public final DelayedPause delayedPause = new DelayedPause(this, 6);
	public final Writer delayedStop = new Writer(this, 29);

	/**
	 * Acts only when the count moves from 0 to 1; from the second such move on, handler must
	 * already be set, or removeCallbacks fails with NullPointerException.
	 */
	public final void activityResumed() {
		++this.resumedCount;
		if (resumedCount == 1) {
			if (firstResume) {
				registry.f(LifecycleEventRef.ON_RESUME);
				firstResume = false;
			} else {
				Handler handler = this.handler;
				handler.removeCallbacks(delayedPause);
			}
		}
	}

	@Override
	public final Lifecycle getLifecycle() {
		return registry;
	}
}
