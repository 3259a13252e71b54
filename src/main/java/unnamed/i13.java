package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/** A kotlinx Job, joined in the compiled form the decompiled code calls. */
public final class i13 {
    public final Job job;

    public i13(Job job) {
        this.job = job;
    }

    public Object join(Object continuation) {
        return job.join((Continuation) continuation);
    }
}
