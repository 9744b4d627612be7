/*
 * Lets a caller complete a FutureBase once from outside, with a value, an exception or the result
 * of another ObservableFuture. Each setter succeeds only if a compare-and-swap moves the shared
 * value field from null, so the first setter wins and later calls return false. A winning call
 * then runs complete on this future.
 */
package app.compat;

import java.util.Objects;

public final class SettableFuture extends FutureBase {
    public SettableFuture() {
        super();
    }

    public final boolean trySetValue(final Object valueInput) {
        Object newValue = valueInput;
        if (newValue == null) {
            // A null result is replaced by the NULL sentinel, because a null value field means the
            // future is still pending.
            newValue = NULL;
        }
        if (ATOMIC_HELPER.casValue(this, null, newValue)) {
            complete(this);
            return true;
        }
        return false;
    }

    public final boolean trySetException(final Throwable throwableInput) {
        final Failure failure = new Failure(Objects.requireNonNull(throwableInput));
        if (ATOMIC_HELPER.casValue(this, null, failure)) {
            complete(this);
            return true;
        }
        return false;
    }

    public final boolean trySetFuture(final ObservableFuture futureInput) {
        // Throws NullPointerException when futureInput is null.
        futureInput.getClass();
        Object obj = value;
        if (obj == null) {
            // An input that has already finished has its result copied at once instead of through
            // a listener.
            if (futureInput.isDone()) {
                final Object inputValue = FutureBase.getFutureValue(futureInput);
                if (!ATOMIC_HELPER.casValue(this, null, inputValue)) {
                    return false;
                }
                complete(this);
                return true;
            }
            final SetFutureListener futureListener = new SetFutureListener(this, futureInput);
            // Storing the listener as the value marks this future as set, so every other setter
            // fails from this point on.
            if (ATOMIC_HELPER.casValue(this, null, futureListener)) {
                try {
                    futureInput.addListener(futureListener, DirectExecutor.INSTANCE);
                } catch (final Throwable throwableInput) {
                    Failure failure;
                    try {
                        failure = new Failure(throwableInput);
                    } catch (final Throwable t) {
                        // Could not allocate a failure; use the shared instance.
                        failure = Failure.FALLBACK_INSTANCE;
                    }
                    // This swap replaces only the listener, so any other value already stored
                    // stays in place; true is still returned because this call claimed the future.
                    ATOMIC_HELPER.casValue(this, futureListener, failure);
                }
                return true;
            }
            // Reread after losing the race, to see which result won.
            obj = value;
        }
        if (obj instanceof Cancellation) {
            // If this future was already cancelled, the input is cancelled too, passing on whether
            // interruption was requested.
            futureInput.cancel(((Cancellation) obj).wasInterrupted);
        }
        return false;
    }

}
