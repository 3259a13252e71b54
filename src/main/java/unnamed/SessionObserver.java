/*
 * Lifecycle observer that passes resume and stop on to owner.session. Resume goes through only
 * while owner.ref yields a SessionHolder; stop always goes through.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public final class SessionObserver implements LifecycleObserver {
	public final SessionOwnerRef owner;

	public SessionObserver(SessionOwnerRef owner) {
		this.owner = owner;
	}

	public final void onResume() {
		if (((SessionHolder) owner.ref.get()) != null) {
			owner.session.e();
		}

	}

	public final void onStop() {
		owner.session.f();
	}
}
