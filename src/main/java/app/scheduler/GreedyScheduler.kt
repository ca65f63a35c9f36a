package app.scheduler

import android.content.Context
import android.text.TextUtils
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.WorkInfo
import g3.ExecutionListener
import g3.Scheduler
import g3.StartStopTokens
import g3.WorkManagerImpl
import k3.WorkConstraintsCallback
import k3.WorkConstraintsTrackerImpl
import m3.Trackers
import o3.WorkGenerationalId
import o3.WorkSpec
import o3.generationalId
import p3.StopWorkRunnable
import p3.isDefaultProcess

//Scheduler implementation that schedules Worker's using constraints and executes these Worker's on the device using application processes
class GreedyScheduler(
  val context: Context,
  configuration: Configuration,
  trackers: Trackers,
  workLauncher: WorkManagerImpl,
) : Scheduler,

  //Callback for listening to when a set of constraints are met
  WorkConstraintsCallback,

  //Internal ListenableWorker execution callbacks
  ExecutionListener {

  //Starts and stops work
  val workLauncher: WorkManagerImpl

  //WorkConstraintsTracker is responsible for tracking WorkSpecs that have constraints
  val constraintsTracker: WorkConstraintsTrackerImpl

  //Collection of WorkSpecs that have constraints
  val constrainedSpecs = HashSet<WorkSpec>()

  //Local lock object
  val lock: Any

  //Whether this is the app's default process, checked lazily
  var constraintsSupported: Boolean? = null

  //Whether we have called addExecutionListener(this) on the processor
  var started = false
  /**
   * A generational id holding a token here counts as started by this scheduler; every start path
   * checks it first so one generation is not launched twice.
   */
  val startStopTokens = StartStopTokens()
  val delayedScheduler: DelayedWorkTracker? = DelayedWorkTracker(
    this,
    configuration.runnableScheduler
  )

  init {
    this.workLauncher = workLauncher
    constraintsTracker = WorkConstraintsTrackerImpl(trackers, this)
    lock = Any()
  }

  /**
   * Only work holding a token is stopped; dropping the token first lets a later
   * onAllConstraintsMet start the same generation again.
   */
  override fun onAllConstraintsNotMet(workSpecs: List<WorkSpec>) {
    for (workSpec in workSpecs) {
      val workGenerationalId = workSpec.generationalId()
      Logger.get()
      workGenerationalId.toString()

      val runId = startStopTokens.remove(workGenerationalId)
      if (runId != null) {
        workLauncher.workTaskExecutor.executeOnTaskThread(StopWorkRunnable(workLauncher, runId, false))
      }
    }
  }

  override fun schedule(vararg workSpecs: WorkSpec) {
    // Resolved on the first call only; outside the default process this scheduler never starts or
    // tracks work.
    if (constraintsSupported == null) {
      constraintsSupported =
        isDefaultProcess(context, workLauncher.configuration)
    }

    if (constraintsSupported == false) {
      Logger.get()
      return
    }

    if (!started) {
      // Register a listener on the processor once.
      workLauncher.processor.addExecutionListener(this)
      started = true
    }

    val constrainedWorkSpecs = HashSet<WorkSpec>()
    val constrainedWorkSpecIds = HashSet<String>()

    for (workSpec in workSpecs) {
      val workGenerationalId = workSpec.generationalId()
      if (startStopTokens.contains(workGenerationalId)) {
        // This work is already running / scheduled - so skip it.
        continue
      }
      val nextRunTime = workSpec.calculateNextRunTime()
      val now = System.currentTimeMillis()
      // Specs in any state other than ENQUEUED are neither delayed, tracked nor started.
      if (workSpec.state == WorkInfo.State.ENQUEUED) {
        if (now < nextRunTime) {
          // Future work - post it to run once its delay has passed.
          val tracker = delayedScheduler
          if (tracker != null) {
            val runnableScheduler = tracker.runner
            val runnables = tracker.pendingRuns
            // Dropping the earlier runnable for this id and removing its callback keeps at most
            // one pending delayed run per spec.
            val existing = runnables.remove(workSpec.id)
            if (existing != null) {
              runnableScheduler.cancel(existing)
            }
            val runnable = DelayedWorkRunnable(tracker, workSpec)
            runnables.put(workSpec.id, runnable)
            // The delay uses a fresh clock reading: a next run at 10_000 ms posted at 9_200 ms
            // waits 800 ms.
            val postTime = System.currentTimeMillis()
            val delay = workSpec.calculateNextRunTime() - postTime
            runnableScheduler.scheduleWithDelay(delay, runnable)
          }
        } else if (workSpec.hasConstraints()) {
          val constraints = workSpec.constraints
          if (constraints.requiresDeviceIdle()) {
            // Ignore requests that have an idle mode constraint.
            Logger.get()
            workSpec.toString()
          } else if (constraints.contentUriTriggers.isNotEmpty()) {
            // Ignore requests that have content uri triggers.
            Logger.get()
            workSpec.toString()
          } else {
            constrainedWorkSpecs.add(workSpec)
            constrainedWorkSpecIds.add(workSpec.id)
          }
        } else if (!startStopTokens.contains(workSpec.generationalId())) {
          Logger.get()
          val runId = startStopTokens.tokenFor(workSpec)
          workLauncher.startWork(runId, null)
        }
      }
    }

    // constrainedSpecs is shared with onExecuted, so it is only read or changed under lock; the
    // tracker always receives the whole set, not just the new specs.
    synchronized(lock) {
      if (constrainedWorkSpecs.isNotEmpty()) {
        TextUtils.join(",", constrainedWorkSpecIds)
        Logger.get()
        constrainedSpecs.addAll(constrainedWorkSpecs)
        constraintsTracker.replace(constrainedSpecs)
      }
    }
  }

  /**
   * The token goes whatever needsReschedule is, so the same generation can be started again later;
   * the tracked spec with a matching generational id is dropped.
   */
  override fun onExecuted(generationalId: WorkGenerationalId, needsReschedule: Boolean) {
    // Remove from the tokens map.
    startStopTokens.remove(generationalId)
    synchronized(lock) {
      // Stop tracking constraints for the executed work spec.
      for (workSpec in constrainedSpecs) {
        if (workSpec.generationalId() == generationalId) {
          Logger.get()
          generationalId.toString()
          // The loop breaks right after removing, so the HashSet iterator is never advanced after
          // the change, which would throw ConcurrentModificationException.
          constrainedSpecs.remove(workSpec)
          constraintsTracker.replace(constrainedSpecs)
          break
        }
      }
    }
  }

  override fun hasLimitedSchedulingSlots(): Boolean {
    return false
  }

  override fun cancel(workSpecId: String) {
    // Lazily initialize.
    if (constraintsSupported == null) {
      constraintsSupported =
        isDefaultProcess(context, workLauncher.configuration)
    }

    if (constraintsSupported == false) {
      Logger.get()
      return  // stop early
    }

    if (!started) {
      // Register a listener on the processor once.
      workLauncher.processor.addExecutionListener(this)
      started = true
    }

    Logger.get()
    val tracker = delayedScheduler
    if (tracker != null) {
      // Removing the pending delayed runnable keeps it from firing after the work was cancelled.
      val runnable = tracker.pendingRuns.remove(workSpecId)
      if (runnable != null) {
        tracker.runner.cancel(runnable)
      }
    }

    // Removing by spec id yields every token held for that id, so all its running generations are
    // stopped.
    for (token in startStopTokens.remove(workSpecId)) {
      workLauncher.workTaskExecutor.executeOnTaskThread(StopWorkRunnable(workLauncher, token, false))
    }
  }

  override fun onAllConstraintsMet(workSpecs: List<WorkSpec>) {
    for (workSpec in workSpecs) {
      val generationalId = workSpec.generationalId()
      // Already-started generations are skipped, so repeated callbacks do not start the same work
      // twice.
      if (!startStopTokens.contains(generationalId)) {
        Logger.get()
        generationalId.toString()
        val runId = startStopTokens.tokenFor(generationalId)
        workLauncher.startWork(runId, null)
      }
    }
  }

  companion object {
    init {
      Logger.tagWithPrefix("GreedyScheduler")
    }
  }
}
