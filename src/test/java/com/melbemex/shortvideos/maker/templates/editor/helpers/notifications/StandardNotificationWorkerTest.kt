/*
 * Starts the app through AppDriver, with WorkManager initialised on a clock this test can shift,
 * and checks that exactly one work named notif_monthly_recap is enqueued. It then moves that clock
 * and Robolectric's system clock forward by 32 days and waits for the work to succeed. Next it
 * finds the posted notification by its title and sends its content intent. Finally it follows the
 * started StarterActivity, through an ad when one shows, to the dashboard, checking the
 * open_projects extra at each step.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.notifications

import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's start schedules the monthly recap reminder from the remote settings' defaults;
 * when it is due it posts, and its tap opens the app on the projects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StandardNotificationWorkerTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stop() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun reminderScheduledAtStartPostsAndOpensProjects() {
        AppDriver.laterStart()
        // WorkManager reads the wall clock, which Robolectric does not move: the app's own
        // configuration, with a clock this test can move on.
        val skew = AtomicLong()
        // This is called before startApp, so the app's later getInstance calls get this
        // configuration. The clock adds skew to the wall time, and skew stays 0 until the due time
        // is simulated below.
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName)
            .setClock(Clock { System.currentTimeMillis() + skew.get() }).build())
        val splash = AppDriver.startApp()
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        assertEquals(NewMainActivity::class.java, AppDriver.follow(splash, 1).javaClass)
        val works = WorkManager.getInstance(app)
        // single() fails unless exactly one work exists under that unique name, so a second
        // schedule at start would fail here.
        val work = works.getWorkInfosForUniqueWork("notif_monthly_recap").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // The recap is due on the month's last day: let that time pass.
        skew.set(Duration.ofDays(32).toMillis())
        // Also moves Robolectric's uptime clock, so delays keyed to it have passed as well.
        // WorkManager itself reads the skewed clock set on the line above.
        ShadowSystemClock.advanceBy(Duration.ofDays(32))
        var state = work.state
        // Idles first and then reads the state, for up to 200 reads with a 50 ms sleep after each
        // unfinished one.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            state = works.getWorkInfoById(work.id).get()!!.state
            if (state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)

        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single { shadowOf(it).contentTitle == "Your month in videos" }
        // Empties the started-activity queue, so the next read returns the activity started by the
        // notification's intent.
        while (shadowOf(app).nextStartedActivity != null) Unit
        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(StarterActivity::class.java.name, opened.component!!.className)
        assertEquals("open_projects", opened.getStringExtra("from"))

        val again = AppDriver.start(opened)
        // Either the next screen starts, or an ad showing "tap to close" appears. The ad is closed
        // only in the second case, before the test waits for the start.
        AppDriver.settleUntil(20) { AppDriver.hasStarted(again) || AppDriver.texts(again).any { "tap to close" in it } }
        if (!AppDriver.hasStarted(again)) assertTrue(AppDriver.closeAd(again))
        AppDriver.settleUntil { AppDriver.hasStarted(again) }
        val dashboard = AppDriver.nextStarted(again)!!
        assertEquals(NewMainActivity::class.java.name, dashboard.component!!.className)
        assertEquals("open_projects", dashboard.getStringExtra("from"))
    }
}
