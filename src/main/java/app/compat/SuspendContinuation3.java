/*
 * Stores the continuation state for a suspending step of SuspendOwner. When resumed, it records
 * the result, sets the label's sign bit, and passes itself back to owner.step so the step can read
 * both.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationBase {
	public Object result;
	public int label;
	public SuspendOwner caller;
	public final SuspendOwner owner;

	public SuspendContinuation3(SuspendOwner suspendOwner, Continuation completion) {
		super(completion);
		this.owner = suspendOwner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return this.owner.step(this);
	}
}
