/*
 * Runs a task on the executor reached through ch.N().d.e when dispatchMode is 0, and on the
 * calling thread for any other mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorSwitch implements Executor {
	public final int dispatchMode;

	@Override
	public final void execute(Runnable runnable) {
		switch (dispatchMode) {
			case 0 -> {
				ch.N().d.e.execute(runnable);
			}
			// Non-zero modes run the task before execute returns.
			default -> runnable.run();
		}

	}

	public ExecutorSwitch(int dispatchMode) {
		this.dispatchMode = dispatchMode;
	}
}
