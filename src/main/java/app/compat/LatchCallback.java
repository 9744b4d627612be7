/*
 * Listener for success, failure and cancel that counts down a one-count latch on each, so a
 * waiting thread wakes on whichever outcome comes first.
 */
package app.compat;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements SuccessListener, FailureListener, CancelListener {
    /**
     * With a count of one, the first callback releases waiters and later ones change nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }


    @Override
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }
}
