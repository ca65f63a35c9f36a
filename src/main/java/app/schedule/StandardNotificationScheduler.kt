/*
 * Enqueues one delayed StandardNotificationWorker run, using workerName as its input data, its tag
 * and its unique work name. The delay is read in timeUnit, which is minutes unless another unit is
 * passed.
 */
package app.schedule

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.StandardNotificationWorker
import java.util.concurrent.TimeUnit
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

object StandardNotificationScheduler {

    @JvmStatic
    fun scheduleOneTime(
        context: Context,
        workerName: String,
        delayTimeInMinutes: Long,
        timeUnit: TimeUnit = TimeUnit.MINUTES
    ) {
        val workManager = WorkManager.getInstance(context)

        // The name goes to the worker as input data under the key "notif_key".
        val pair = "notif_key" to workerName
        val dataBuilder = Data.Builder()
        dataBuilder.put(pair.first, pair.second)
        val inputData = dataBuilder.build()
        Data.toByteArrayInternalV1(inputData)

        Constraints(
            NetworkType.NOT_REQUIRED,
            false,
            false,
            true,
            false,
            -1L,
            -1L,
            LinkedHashSet<Constraints.ContentUriTrigger>().toSet()
        )
        val workRequest = OneTimeWorkRequest.Builder(StandardNotificationWorker::class.java)
            .addTag(workerName)
            .setInitialDelay(delayTimeInMinutes, timeUnit)
            .setConstraints(Constraints.NONE)
            .setInputData(inputData)
            .build()


        // REPLACE under workerName means rescheduling the same name cancels its pending request,
        // while requests with different names run side by side.
        workManager.enqueueUniqueWork(workerName, ExistingWorkPolicy.REPLACE, listOf(workRequest))
    }
}
