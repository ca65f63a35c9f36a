/*
 * Runs a callback-based initialization at most once per flight and caches the first successful
 * value. run asks planRun, under the mutex, whether to return the cache, join the pending
 * deferred, or lead a new flight. The leader calls start, whose callback goes through complete and
 * applyCompletion; these clear the flight and wake every waiter. A failure clears the flight
 * without caching, so a later run starts again.
 */
package com.quarilin.ads.mediation.base.initialize

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Coordinates one-time SDK initialization with cached success and safe re-entry.
 *
 * Repeated calls after success return the cached value. Concurrent cache-miss callers join one
 * in-flight operation so start runs at most once until completion.
 */
internal class SingleFlightInitializer<T> {

    sealed class Result<out T> {
        class Success<T>(val value: T) : Result<T>()
        class Failure(val cause: Any? = null) : Result<Nothing>()
    }

    internal sealed class RunPlan<out T> {
        data class Immediate<T>(val result: Result<T>) : RunPlan<T>()
        class Join<T>(val deferred: CompletableDeferred<Result<T>>) : RunPlan<T>()
        class Lead<T>(
            val deferred: CompletableDeferred<Result<T>>,
            val flightId: Int
        ) : RunPlan<T>()
    }

    /**
     * Volatile so isCompleted can read it without the mutex. Null means no success yet, so a
     * Success whose value is null is never cached.
     */
    @Volatile
    private var cachedValue: T? = null

    internal val mutex = Mutex()

    private var inFlightDeferred: CompletableDeferred<Result<T>>? = null
    /**
     * Incremented for each Lead, so a completion carrying an older id is rejected by
     * applyCompletion.
     */
    private var activeFlightId: Int = 0
    val isCompleted: Boolean get() = cachedValue != null

    suspend fun planRun(resolveIfReady: (() -> T?)?): RunPlan<T> {
        mutex.withLock {
            cachedValue?.let { return RunPlan.Immediate(Result.Success(it)) }
            inFlightDeferred?.let { return RunPlan.Join(it) }
            // A non-null value from resolveIfReady is cached and returned without starting a
            // flight.
            resolveIfReady?.invoke()?.let {
                cachedValue = it
                return RunPlan.Immediate(Result.Success(it))
            }

            val deferred = CompletableDeferred<Result<T>>()
            val flightId = ++activeFlightId
            inFlightDeferred = deferred
            return RunPlan.Lead(deferred, flightId)
        }
    }

    private fun complete(flightId: Int, deferred: CompletableDeferred<Result<T>>, result: Result<T>) {
        // tryLock lets a callback finish synchronously when the mutex is free. If planRun or
        // another completion holds the lock, the commit is launched on completionScope instead of
        // blocking the caller's thread.
        if (mutex.tryLock()) {
            try {
                applyCompletion(flightId, deferred, result).takeIf { it }?.run {
                    deferred.complete(result)
                }
            } finally {
                mutex.unlock()
            }
        } else {
            completionScope.launch {
                mutex.withLock {
                    applyCompletion(flightId, deferred, result).takeIf { it }?.run { deferred.complete(result) }
                }
            }
        }
    }

    /** Commits inside mutex; caller must complete deferred only when this returns true. */
    private fun applyCompletion(
        flightId: Int,
        deferred: CompletableDeferred<Result<T>>,
        result: Result<T>
    ): Boolean {
        // Rejects stale flights and repeated callback calls: after the first commit,
        // inFlightDeferred is null, so a second call returns false.
        if (flightId != activeFlightId || inFlightDeferred != deferred || deferred.isCompleted) {
            return false
        }
        // A Failure leaves cachedValue null, so the next run leads a fresh flight.
        if (result is Result.Success) {
            cachedValue = result.value
        }
        inFlightDeferred = null
        return true
    }

    /**
     * Runs once per success window.
     */
    suspend fun run(
        resolveIfReady: (() -> T?)? = null,
        start: ((Result<T>) -> Unit) -> Unit
    ): Result<T> {
        when (val plan = planRun(resolveIfReady)) {
            is RunPlan.Immediate -> return plan.result
            is RunPlan.Join -> return plan.deferred.await()
            is RunPlan.Lead -> {
                try {
                    start { result -> complete(plan.flightId, plan.deferred, result) }
                } catch (throwable: Throwable) {
                    complete(plan.flightId, plan.deferred, Result.Failure(throwable))
                }
                // The leader also waits here, because start may invoke its callback later.
                return plan.deferred.await()
            }
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the other pending completions.
     */
    private val completionScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
