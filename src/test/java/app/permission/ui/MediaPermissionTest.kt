/*
 * Opens the dashboard, taps its Projects tab and answers the app's permission dialog, then every
 * system request that follows, either all granted or all denied. Granting leaves no dialog on
 * screen. Denying shows a second dialog whose Settings button starts the system's app-details
 * screen. The helpers read and click the latest dialog through the Compose semantics trees inside
 * its window.
 */
package app.permission.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The dashboard's Projects tab asks for media access, and both answers go on. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaPermissionTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    // The permission dialogs are Compose dialogs: their own windows, outside the activity's views.
    private fun nodes(v: View): List<SemanticsNode> = when {
        // For a Compose root, each step of generateSequence takes all children of the previous
        // level, and ifEmpty turns the first empty level into null, which ends the sequence;
        // flatten then gives every node, breadth first.
        v is ViewRootForTest -> generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        // Plain view groups are searched child by child for Compose roots nested inside them.
        v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Empty when no dialog has been shown or the latest one is no longer showing, so an empty list
     * means no dialog is up.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let { nodes(it) }?.mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }.orEmpty()

    private fun tapInDialog(text: String) {
        val node = nodes(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // The text node may carry no click action, so the walk climbs to the nearest ancestor that
        // has one; first throws if none does.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle()
    }

    /** Opens the Projects tab, confirms the first dialog and answers the system request. */
    private fun answerRequest(granted: Boolean): Activity {
        val dashboard = AppDriver.start(Intent(app, NewMainActivity::class.java))
        AppDriver.settle()
        assertTrue(AppDriver.tap(dashboard, "Projects"))
        AppDriver.settle()
        assertTrue(dialogTexts().joinToString(), dialogTexts().contains("Almost there required permissions"))
        tapInDialog("Grant permission")
        // Each system request that the dialog starts gets the same answer.
        var request = shadowOf(dashboard).lastRequestedPermission
        assertNotNull(request)
        while (request != null) {
            // Only a grant is recorded in the shadow application, so the app's own permission
            // checks then see the access; a denial leaves the permissions ungranted.
            if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
            // One result code per requested permission name, all the same code.
            val result = IntArray(request.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
            dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, result)
            AppDriver.settle()
            // lastRequestedPermission keeps returning the last request, so a new one is told apart
            // by identity; the loop ends once the dashboard makes no new request.
            request = shadowOf(dashboard).lastRequestedPermission.takeIf { it !== request }
        }
        return dashboard
    }

    @Test
    fun grantedAccessShowsTheProjects() {
        answerRequest(granted = true)
        assertTrue(dialogTexts().joinToString(), dialogTexts().isEmpty())
    }

    @Test
    fun deniedAccessOffersTheAppSettings() {
        val dashboard = answerRequest(granted = false)
        assertTrue(dialogTexts().joinToString(), dialogTexts().contains("Oops permission required"))
        tapInDialog("Settings")
        // On the denied path, the Settings tap should start the app-details settings screen.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppDriver.nextStarted(dashboard)?.action)
    }
}
