package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/** A kotlinx Job, joined in the compiled form the decompiled code calls. */
public final class JobJoin {
    public final Job job;

    public JobJoin(Job job) {
        this.job = job;
    }

    public Object join(Object continuation) {
        return job.join((Continuation) continuation);
    }
}
