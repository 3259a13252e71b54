/*
 * Lets a queued request be withdrawn from its registry. cancel takes the request out of the
 * registry's deque and clears it as the active request if it was one. It then detaches this handle
 * from the request and fires the request's removal callback at most once.
 */
package unnamed;

import androidx.activity.Cancellable;
import kotlin.jvm.functions.Function0;

public final class CancellableRequest implements Cancellable {
    public final RequestRegistry owner;
    public final Request request;

    public CancellableRequest(RequestRegistry registry, Request request) {
        this.owner = registry;
        this.request = request;
        // Calling getClass here throws NullPointerException at once if request is null.
        request.getClass();
    }

    @Override
    public final void cancel() {
        RequestRegistry registry = this.owner;
        ItemDeque requests = registry.requests;
        Request request = this.request;
        requests.remove(request);
        if (ObjectUtils.areEqual(registry.activeRequest, request)) {
            request.onCancelled();
            registry.activeRequest = null;
        }
        request.getClass();
        request.cancellables.remove(this);
        Function0 removalCallback = request.removalCallback;
        if (removalCallback != null) {
            removalCallback.invoke();
        }
        request.removalCallback = null;
    }
}
