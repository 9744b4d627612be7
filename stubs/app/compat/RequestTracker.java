// Stand-in for Coil's ViewTargetRequestManager: the request that currently loads into a view.
package app.compat;

public final class RequestTracker {
    public TrackedRequest currentRequest;
}
