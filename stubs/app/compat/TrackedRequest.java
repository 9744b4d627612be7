// Stand-in for Coil's ViewTargetDisposable: the job of a request, whose completed value is its LoadResult (null on failure).
package app.compat;

import kotlinx.coroutines.Deferred;

public final class TrackedRequest {
    public final Deferred job;

    public TrackedRequest(Deferred job) {
        this.job = job;
    }
}
