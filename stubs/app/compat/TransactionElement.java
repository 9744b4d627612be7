// Stand-in for androidx.room's TransactionElement: marks a coroutine context as inside a Room transaction and
// carries the dispatcher that transaction runs on.
package app.compat;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TransactionElement extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<TransactionElement> KEY = new CoroutineContext.Key<TransactionElement>() {
    };
    public final CoroutineDispatcher transactionDispatcher;

    public TransactionElement(CoroutineDispatcher transactionDispatcher) {
        super(KEY);
        this.transactionDispatcher = transactionDispatcher;
    }
}
