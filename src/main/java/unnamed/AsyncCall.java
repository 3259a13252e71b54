/*
 * Runs one queued HTTP call on a worker thread. It names the thread after the redacted URL, enters
 * the call's timeout, gets the response and hands it to the callback's sink. On every path it
 * reports the call as finished to the dispatcher and restores the thread's old name.
 */
package unnamed;

import okhttp3.Response;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall implements Runnable {

    public volatile AtomicInteger callsPerHost;
    public final Callback responseCallback;
    public final RealCall call;

    public  AsyncCall(RealCall realCall, Callback callback) {
        this.call = realCall;
        this.responseCallback = callback;
        this.callsPerHost = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String strRedact = "OkHttp ".concat(this.call.originalRequest.url.redact());
        RealCall call = this.call;
        Thread threadCurrentThread = Thread.currentThread();
        String name = threadCurrentThread.getName();
        // The old name was read first so the outer finally can restore it after the call.
        threadCurrentThread.setName(strRedact);
        try {
            call.timeout.enter();
            // Becomes true once a response has been obtained and is being handed to the callback.
            boolean z = false;
            try {
                Response response = call.getResponse();
                z = true;
                ((ResponseSink) this.responseCallback.sink).deliver(response);
            } catch (Throwable th) {
                if (th instanceof IOException) {
                    IOException e = (IOException) th;
                    // An IOException after the response was obtained came from delivering it, so
                    // it is only logged at level 4 and not delivered a second time.
                    if (z) {
                        Platform platform = Platform.INSTANCE;
                        Platform platform2 = Platform.INSTANCE;
                        String str = "Callback failure for ".concat(RealCall.toLoggableString(call));
                        platform2.getClass();
                        Platform.log(str, 4, e);
                    } else {
                        Callback callback = this.responseCallback;
                        // A failure before any response reaches the sink as an IOExceptionWrapper,
                        // unless the call was canceled.
                        if (!call.canceled) {
                            ((ResponseSink) callback.sink).deliver(new IOExceptionWrapper(e));
                        }
                    }
                } else {
                    // Other throwables first clean up the call. If no response was obtained, they
                    // are also delivered as an IOException with the original attached as
                    // suppressed. They are then rethrown.
                    call.cleanup();
                    if (!z) {
                        IOException iOException = new IOException("canceled due to " + th);
                        CollectionUtil.addSuppressed(iOException, th);
                        Callback callback2 = this.responseCallback;
                        if (!call.canceled) {
                            ((ResponseSink) callback2.sink).deliver(new IOExceptionWrapper(iOException));
                        }
                    }
                    throw th;
                }
            } finally {
                // This runs on success, on delivered failure and on rethrow alike, so the
                // dispatcher always learns the call has ended.
                call.client.dispatcher.finished(this);
            }
        } finally {
            threadCurrentThread.setName(name);
        }
    }
}
