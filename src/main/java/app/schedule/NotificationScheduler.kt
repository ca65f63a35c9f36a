/*
 * Schedules one delayed NotificationWorker run through WorkManager, turning interval and dayType
 * into the initial delay.
 */
package app.schedule

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.NotificationWorker
import java.util.concurrent.TimeUnit
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

object NotificationScheduler {
    @JvmStatic
    fun scheduleRepeating(context: Context, interval: Int, dayType: String) {
        // "d" means days, "w" means weeks of seven days each, and anything else means hours; for
        // example, interval 2 with "w" gives 14 days.
        val (timeUnit, duration) = when (dayType) {
            "d" -> Pair(TimeUnit.DAYS, interval.toLong())
            "w" -> Pair(TimeUnit.DAYS, interval.toLong() * 7)
            else -> Pair(TimeUnit.HOURS, interval.toLong())
        }

        // The positional arguments mean no network is needed, there is no charging or idle
        // requirement, battery-not-low is required, storage is not required and there are no
        // content URI triggers.
        val constraints = Constraints(
            NetworkType.NOT_REQUIRED,
            false,
            false,
            true,
            false,
            -1L,
            -1L,
            LinkedHashSet<Constraints.ContentUriTrigger>().toSet()
        )

        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInitialDelay(duration, timeUnit)
            .setConstraints(constraints)
            .build()

        val workManager = WorkManager.getInstance(context)
        // The fixed unique name with REPLACE means each call cancels any request still pending
        // from an earlier call.
        workManager.enqueueUniqueWork(
            "scheduled_notification",
            ExistingWorkPolicy.REPLACE,
            listOf(request)
        )
    }
}
