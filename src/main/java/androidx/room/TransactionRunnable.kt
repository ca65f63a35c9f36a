/*
 * Runs a database transaction block on an executor thread and hands its result or failure to a
 * suspended caller's continuation. The context it builds holds a blocking event loop, a
 * TransactionElement naming that loop as dispatcher, and the database's thread-local transaction
 * context.
 */
package androidx.room

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class TransactionRunnable<R>(
    val continuation: CancellableContinuation<R>,
    val database: RoomDatabase,
    val transactionBlock: suspend CoroutineScope.() -> R
) : Runnable {

    override fun run() {
        try {
            // Run the transaction on a blocking event loop of this thread instead of the
            // caller's interceptor.
            val dispatcher = continuation.context.minusKey(ContinuationInterceptor)
            // With the interceptor removed, runBlocking installs its own event loop, so this
            // thread stays blocked until the block finishes.
            runBlocking(dispatcher) {
                // This is non-null because runBlocking always supplies an interceptor. Nested
                // withTransaction calls find this loop through the TransactionElement.
                val transactionDispatcher = coroutineContext[ContinuationInterceptor]!!
                val transactionElement = TransactionElement(transactionDispatcher)

                val transactionContext = transactionDispatcher + transactionElement
                val dbContext = transactionContext +
                        database.suspendingTransactionContext.asContextElement(transactionContext)

                val result = withContext(dbContext, transactionBlock)
                continuation.resume(result)
            }
        } catch (throwable: Throwable) {
            // Any exception, including one thrown by the block, cancels the caller's continuation
            // rather than escaping onto the executor thread.
            continuation.cancel(throwable)
        }
    }
}
