/*
 * Turns player and tracker callbacks into runs of configured event tasks. Each callback becomes an
 * event type and optional data, and the event's parameters are looked up to get its task buckets.
 * If a permission URL is set, the event callback processor is asked to navigate first and later
 * supplies the buckets to run through a callback. Buckets run one after another, each only when
 * its state groups allow it. Each bucket runs its before tasks in parallel, then its main tasks in
 * the bucket's own mode, then its after tasks in parallel, with every step chained through
 * AsyncTask completions that launchTasks awaits inside coroutines.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.AsyncTask
import io.bidmachine.rendering.internal.CoroutineDispatchers
import io.bidmachine.rendering.internal.groups.StateGroupController
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.model.EventParams
import io.bidmachine.rendering.model.EventTaskBucketParams
import io.bidmachine.rendering.model.EventTaskParams
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.ExecutionMode
import io.bidmachine.util.SystemComponent
import io.bidmachine.util.toStringOrDefault
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * When eventParamsMap is null, or has no entry for a type, dispatching that event does nothing.
 */
internal class EventDispatcher(
    override val sourceName: String,
    private val stateGroupController: StateGroupController,
    private val eventCallbackProcessor: EventCallbackProcessor,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val eventParamsMap: Map<EventType, EventParams>?,
) : EventTracker {

    private fun processBucketState(
        bucketParams: EventTaskBucketParams,
        eventType: EventType,
        data: List<Any?>?,
        complete: AsyncTask.Completion
    ) {
        // A bucket that may not run still reports completion, so the sequential run of buckets
        // moves on to the next one instead of waiting on this one forever.
        if (stateGroupController.canRun(bucketParams.stateGroups)) {
            processBucketParts(bucketParams, eventType, data) {
                complete.complete()
            }
        } else {
            complete.complete()
        }
    }

    private fun processEventTask(
        eventType: EventType,
        eventTaskParams: EventTaskParams,
        data: List<Any?>?,
        complete: AsyncTask.Completion
    ) {
        // The task counts as finished only when the processor invokes onFinished; until then
        // launchTasks stays suspended on it.
        val onFinished: () -> Unit = { complete.complete() }
        eventCallbackProcessor.process(eventType, eventTaskParams, data, onFinished)
    }

    private fun processBeforeParts(
        bucketParams: EventTaskBucketParams,
        eventType: EventType,
        data: List<Any?>?,
        complete: AsyncTask.Completion
    ) {
        val onAfterTasksComplete: () -> Unit = { complete.complete() }

        // Before tasks always run in parallel, whatever execution mode the bucket declares.
        processEventTasks(
            bucketParams.beforeEventTaskParamsList,
            ExecutionMode.Parallel,
            eventType,
            data,
            onAfterTasksComplete
        )
    }

    private fun processMainParts(
        bucketParams: EventTaskBucketParams,
        eventType: EventType,
        data: List<Any?>?,
        complete: AsyncTask.Completion
    ) {
        val onAfterTasksComplete: () -> Unit = { complete.complete() }

        // Only the main tasks follow the bucket's own execution mode.
        processEventTasks(
            bucketParams.eventTaskParamsList,
            bucketParams.executionMode,
            eventType,
            data,
            onAfterTasksComplete
        )
    }

    private fun processAfterParts(
        bucketParams: EventTaskBucketParams,
        eventType: EventType,
        data: List<Any?>?,
        complete: AsyncTask.Completion
    ) {
        val onAfterTasksComplete: () -> Unit = { complete.complete() }

        processEventTasks(
            bucketParams.afterEventTaskParamsList,
            ExecutionMode.Parallel,
            eventType,
            data,
            onAfterTasksComplete
        )
    }

    /**
     * The three phases are wrapped as AsyncTasks and run in Sequence mode, and each phase
     * completes only after its own launchTasks has settled all of its tasks. For example, a bucket
     * with 2 before tasks, 3 main tasks in Sequence mode and 1 after task runs both before tasks
     * together, then the 3 main tasks one by one, then the after task, and only then calls
     * onBucketTaskComplete.
     */
    private fun processBucketParts(
        bucketParams: EventTaskBucketParams,
        eventType: EventType,
        data: List<Any?>?,
        onBucketTaskComplete: () -> Unit
    ) {

        val onPartComplete: (AsyncTask.Completion) -> Unit = { complete ->
            processBeforeParts(bucketParams, eventType, data, complete)
        }

        val onPreMainComplete: (AsyncTask.Completion) -> Unit = { complete ->
            processMainParts(bucketParams, eventType, data, complete)
        }

        val onMainComplete: (AsyncTask.Completion) -> Unit = { complete ->
            processAfterParts(bucketParams, eventType, data, complete)
        }

        val tasks = listOf(AsyncTask(onPartComplete), AsyncTask(onPreMainComplete), AsyncTask(onMainComplete))
        val onTasksComplete: () -> Unit = { onBucketTaskComplete() }
        launchTasks(ExecutionMode.Sequence, tasks, onTasksComplete)
    }

    private fun launchTasks(
        executionMode: ExecutionMode,
        tasks: List<AsyncTask>,
        onTasksComplete: () -> Unit
    ) {
        coroutineScope.launch(coroutineDispatchers.asyncContext()) {
            val jobs = tasks.map { task ->
                coroutineScope.async(coroutineDispatchers.asyncContext(), CoroutineStart.LAZY) {
                    try {
                        // Suspends until the task reports completion
                        suspendCancellableCoroutine<Unit> { cont ->
                            task.execute(AsyncTask.Completion { cont.resume(Unit) })
                        }
                    } catch (e: Throwable) {
                        // An exception inside a task is swallowed here and the job yields null.
                        // Results are never read, only awaited.
                        null
                    }
                }
            }

            when (executionMode) {
                ExecutionMode.Parallel -> try {
                    jobs.awaitAll()
                } catch (e: Throwable) {
                    // A failure still ends with the completion callback
                }
                ExecutionMode.Sequence -> jobs.forEach {
                    try {
                        it.await()
                    } catch (e: Throwable) {
                        // A failed task does not stop the following ones
                    }
                }
            }

            // This runs once every job has settled, including failed ones. For an empty task list,
            // awaitAll or forEach returns at once, so the callback fires immediately and an empty
            // phase never blocks its bucket.
            onTasksComplete()
        }
    }

    private fun processBucketsAsync(
        buckets: List<EventTaskBucketParams>,
        eventType: EventType,
        data: List<Any?>?,
    ) {
        // The list order is kept, so Sequence mode runs the buckets in the order the configuration
        // lists them.
        val tasks = buckets.map { bucketParams ->
            AsyncTask { onTasksComplete -> processBucketState(bucketParams, eventType, data, onTasksComplete) }
        }
        // Nothing waits for the whole bucket list, so the completion callback is empty.
        launchTasks(ExecutionMode.Sequence, tasks) { }
    }

    private fun processEventTasks(
        eventTasks: List<EventTaskParams>,
        executionMode: ExecutionMode,
        eventType: EventType,
        data: List<Any?>?,
        onTasksComplete: () -> Unit
    ) {
        // Each event task becomes an AsyncTask whose completion is forwarded to the processor's
        // onFinished.
        val tasks = eventTasks.map { eventTaskParams ->
            AsyncTask { onTasksComplete -> processEventTask(eventType, eventTaskParams, data, onTasksComplete) }
        }
        launchTasks(executionMode, tasks, onTasksComplete)
    }

    /**
     * The whole lookup and dispatch runs in a coroutine, so the caller returns at once. The value
     * is used only as a string passed to navigation, while data goes to every task.
     */
    fun dispatchEvent(eventType: EventType, value: Any? = null, data: List<Any?>? = null) {
        coroutineScope.launch(coroutineDispatchers.launchContext()) {
            val eventParams = eventParamsMap?.get(eventType) ?: return@launch
            val eventTaskBuckets = eventParams.eventTaskBucketParamsList
            val permissionCheckUrl = eventParams.requestPermissionUrl

            // When the permission URL is non-blank, the buckets are not run here. They run only if
            // the processor invokes the BucketListCallback, which may pass its own bucket list
            // instead.
            when {
                !permissionCheckUrl.isNullOrBlank() -> eventCallbackProcessor.navigate(
                    permissionCheckUrl,
                    eventType,
                    value.toStringOrDefault(),
                    eventTaskBuckets,
                    BucketListCallback(
                        baseEventTaskBucketParamsList = eventTaskBuckets,
                        eventType = eventType,
                        data = data
                    )
                )
                else -> processBucketsAsync(eventTaskBuckets, eventType, data)
            }
        }
    }

    override fun onComplete() {
        dispatchEvent(EventType.OnComplete)
    }

    override fun onClick(index: Int, data: ClickData?) {
        // The index serves both as the value and as the first data item, and a null click data is
        // dropped. For example, index 2 with no data gives the list [2].
        dispatchEvent(EventType.OnClick, index, listOfNotNull(index, data))
    }

    override fun onProgress(progress: Long, duration: Long) {
        // The progress is the value, and the data list always holds two items in the order
        // progress, duration.
        dispatchEvent(EventType.OnProgress, progress, listOf(progress, duration))
    }

    override fun onClickResolved(component: SystemComponent?, data: ClickData?) {
        // When both arguments are null, the tasks receive an empty data list rather than null.
        dispatchEvent(EventType.OnClickResolved, component, listOfNotNull(component, data))
    }

    override fun onUnMute(volume: Int?) {
        // A null volume becomes an empty data list, and the value passed on is null.
        dispatchEvent(EventType.OnUnMute, volume, listOfNotNull(volume))
    }

    override fun onNavigate(url: String, data: ClickData?) {
        dispatchEvent(EventType.OnNavigate, url, listOfNotNull(url, data))
    }

    override fun onResume() {
        dispatchEvent(EventType.OnResume)
    }

    override fun onMute(volume: Int?) {
        dispatchEvent(EventType.OnMute, volume, listOfNotNull(volume))
    }

    override fun onThirdQuartile() {
        dispatchEvent(EventType.OnThirdQuartile)
    }

    override fun onSkip() {
        dispatchEvent(EventType.OnSkip)
    }

    override fun onBillableImpression() {
        dispatchEvent(EventType.OnBillableImpression)
    }

    override fun onExpand() {
        dispatchEvent(EventType.OnExpand)
    }

    override fun onLayoutChanged() {
        dispatchEvent(EventType.OnLayoutChanged)
    }

    override fun onPause() {
        dispatchEvent(EventType.OnPause)
    }

    override fun onCollapse() {
        dispatchEvent(EventType.OnCollapse)
    }

    override fun onMidpoint() {
        dispatchEvent(EventType.OnMidpoint)
    }

    override fun onScheduled() {
        dispatchEvent(EventType.OnScheduled)
    }

    override fun onFirstQuartile() {
        dispatchEvent(EventType.OnFirstQuartile)
    }

    override fun onStart() {
        dispatchEvent(EventType.OnStart)
    }

    override fun onImpression() {
        dispatchEvent(EventType.OnImpression)
    }

    override fun onClose() {
        dispatchEvent(EventType.OnClose)
    }

    override fun onUseCustomClose(isCustomClose: Boolean) {
        // The flag is both the value and the only data item.
        dispatchEvent(EventType.OnUseCustomClose, isCustomClose, listOf(isCustomClose))
    }

    /**
     * Instances are handed to the processor as a plain function taking an optional bucket list.
     * They keep the event type, the data and the originally configured buckets from the dispatch
     * that created them.
     */
    inner class BucketListCallback(
        private val eventType: EventType,
        private val baseEventTaskBucketParamsList: List<EventTaskBucketParams>,
        private val data: List<Any?>?,
    ) : (List<EventTaskBucketParams>?) -> Unit {

        fun proceed(scenarioParams: List<EventTaskBucketParams>?) {
            // A null argument falls back to the buckets captured at dispatch time. A non-null
            // empty list runs no buckets at all.
            processBucketsAsync(scenarioParams ?: baseEventTaskBucketParamsList, eventType, data)
        }

        override fun invoke(p1: List<EventTaskBucketParams>?) {
            proceed(p1)
        }
    }
}
