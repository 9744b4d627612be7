/*
 * Continuation for a suspending call to owner.run. When resumed, it stores the result, flags
 * label, and calls run again with itself so run can continue from label.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends ContinuationBase {
  public final SuspendOwner owner;
  public Object result;
  public int label;
  public SuspendDelegate delegate;

  public SuspendResultContinuation(SuspendOwner owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit; label 1 becomes 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return this.owner.run(null, false, false, this);
  }
}
