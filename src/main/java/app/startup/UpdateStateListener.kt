/*
 * Follows an in-progress update's install state and maps each reported status onto the splash
 * progress callback or a restart of the update screen.
 */
package app.startup

import android.content.Intent
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class UpdateStateListener(
    private val progressCallback: (SplashStep, Float) -> Unit,
    private val activity: UpdateCheckActivity,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val callback = progressCallback
        when (state.installStatus()) {
            // 2 is DOWNLOADING. Example: 40 of 80 bytes reports 0.5.
            2 -> {
                val progress = state.bytesDownloaded().toFloat() / state.totalBytesToDownload()
                callback.invoke(SplashStep.ConsentStep, progress)
            }

            // 4 is INSTALLED. It restarts UpdateCheckActivity as a new task and finishes every
            // activity of this affinity.
            4 -> {
                val host = activity
                host.startActivity(Intent(host, UpdateCheckActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
                host.finishAffinity()
            }

            // 11 is DOWNLOADED, shown as DoneStep at 1.0. Statuses not listed here are ignored.
            11 -> callback.invoke(SplashStep.DoneStep, 1.0f)

            // 5 and 6 are FAILED and CANCELED, both reported as AdStep at zero.
            5, 6 -> callback.invoke(SplashStep.AdStep, 0.0f)
        }
    }
}
