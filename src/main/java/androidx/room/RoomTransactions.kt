package androidx.room

import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Runs the specified [block] in a transaction context of this database, either on the current
 * transaction dispatcher or on a thread of the transaction executor.
 *
 * @param block The lambda of code to be run.
 */
suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
    // If we're already in a transaction, re-use it.
    if (inCompatibilityMode() && isOpenInternal && inTransaction()) {
        // With an open compatibility-mode database already in a transaction, the block runs inline
        // and joins it.
        return block.invoke()
    }

    // With RoomContextElement in the context, no transaction dispatcher is set up and the block
    // runs directly.
    if (coroutineContext[RoomContextElement] != null) {
        return block.invoke()
    }

    val transactionBlock: suspend CoroutineScope.() -> R = {
        val transactionElementOnDispatcher = coroutineContext[TransactionElement.Key]
        checkNotNull(transactionElementOnDispatcher) {
            "Expected a TransactionElement in the CoroutineContext but none was found."
        }
        // The block's writes commit together, or roll back when it throws.
        beginTransaction()
        try {
            block.invoke().also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }

    val transactionElement = coroutineContext[TransactionElement.Key]
    val transactionDispatcher = transactionElement?.transactionDispatcher
    // A nested call finds the outer TransactionElement and reuses its dispatcher instead of taking
    // another executor thread.
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }

    return suspendCancellableCoroutine { continuation ->
        try {
            transactionExecutor.execute(TransactionRunnable(continuation, this, transactionBlock))
        } catch (rejected: RejectedExecutionException) {
            // A rejecting executor surfaces to the caller as an IllegalStateException rather than
            // a suspension that never resumes.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform the database transaction.",
                    rejected
                )
            )
        }
    }
}
