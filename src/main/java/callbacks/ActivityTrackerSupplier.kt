package callbacks

import app.callbacks.WorkerSupplier
import app.openad.ActivityTracker

/**
 * Lazily supplies the activity lifecycle callbacks that the app registers: the ActivityTracker
 * that WorkerSupplier builds for the same kind (0).
 */
class ActivityTrackerSupplier(val kind: Int) : Function0<ActivityTracker> {
    override fun invoke(): ActivityTracker = WorkerSupplier(kind).invoke() as ActivityTracker
}
