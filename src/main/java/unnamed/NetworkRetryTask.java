/*
 * For one request and attempt, first queues an EventStoreCleanup on the executor, then checks
 * connectivity. With no connected active network it queues an UploadReschedule; otherwise it hands
 * the request to context.a. onDone runs on every path.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkRetryTask implements Runnable {
	public final ua3 context;
	public final uj request;
	public final int attempt;
	public final Runnable onDone;

	public NetworkRetryTask(ua3 context, uj request, int attempt, Runnable onDone) {
		this.context = context;
		this.request = request;
		this.attempt = attempt;
		this.onDone = onDone;
	}

	@Override
	public final void run() {
		ua3 context = this.context;
		EventStore executor = (EventStore) context.executor;
		uj request = this.request;
		int attempt = this.attempt;
		Runnable onDone = this.onDone;

		try {
			EventStore dispatcher = (EventStore) context.dispatcher;
			executor.o(new EventStoreCleanup(dispatcher, 9));
			// "connectivity" is the platform's connectivity service name.
			ConnectivityManager connectivity = (ConnectivityManager) ((Context) context.appContext).getSystemService("connectivity");
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			// A null NetworkInfo means there is no active network at all.
			if (activeNetwork == null || !activeNetwork.isConnected()) {
				executor.o(new UploadReschedule(context, attempt, 9, request));
			} else {
				context.a(request, attempt);
			}
		} catch (SynchronizationException e) {
			eg reporter = (eg) context.reporter;
			// The reporter gets the next attempt number: attempt 2 is reported as 3, together with
			// false.
			reporter.E(request, attempt + 1, false);
		} finally {
			// In the finally block, so onDone also runs when an exception other than
			// SynchronizationException escapes.
			onDone.run();
		}

	}
}
