package com.melbemex.shortvideos.maker.templates.editor.helpers.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 24: a reminder stored as the app reads it is scheduled through WorkManager, posts, and its tap opens the app at the projects. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StandardNotificationWorkerTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After fun stop() { org.koin.core.context.stopKoin() }

    @Test
    fun scheduledReminderPostsAndOpensProjects() {
        val reminder = JSONObject()
            .put("title", "Your draft is waiting").put("message", "Finish your video")
            .put("triggerAt", "AFTER_SAVE").put("time", "0-0_MINUTES").put("openScreen", "PROJECT").put("enable", true)
        app.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE).edit()
            .putString("notif_save", reminder.toString()).commit()

        NotificationHelper.scheduleNotification(app, "notif_save")
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("notif_save").get().single()
        var state = work.state
        for (i in 0 until 200) {
            state = WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state
            if (state.isFinished) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)

        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single { shadowOf(it).contentTitle == "Your draft is waiting" }
        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(StarterActivity::class.java.name, opened.component!!.className)
        assertEquals("open_projects", opened.getStringExtra("from"))
    }
}
