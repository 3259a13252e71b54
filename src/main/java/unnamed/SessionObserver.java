package unnamed;

public final class SessionObserver implements o03 {
	public final d83 owner;

	public SessionObserver(d83 owner) {
		this.owner = owner;
	}

	public final void onResume() {
		// Resumes only while owner.ref still holds a value; onStop acts unconditionally.
		if (((h83) owner.ref.get()) != null) {
			owner.session.e();
		}

	}

	public final void onStop() {
		owner.session.f();
	}
}
