/*
 * Acts on a Play Core AppUpdateInfo for the update-check screen and reports progress through a
 * (SplashStep, Float) callback. When an update is available and the requested type is allowed, it
 * starts the update flow with request code 1000. When a developer-triggered update is in progress,
 * a flexible update (type 0) reports its install status, and any other type starts the flow again.
 * Every other availability, or a disallowed type, moves on through navigateToStarter.
 */
package app.startup

import android.content.IntentSender
import app.util.DebugLog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity

class UpdateAvailabilityHandler(
    private val updateType: Int,
    private val progressCallback: (SplashStep, Float) -> Unit,
    private val activity: UpdateCheckActivity,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        DebugLog.logKmp("Update availability: ${info.updateAvailability()}")
        when (info.updateAvailability()) {
            // 2 is Play Core's UPDATE_AVAILABLE.
            2 -> {
                // An update type that is not allowed skips the update flow and calls proceed.
                val startAction = info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType))
                val host = activity
                val callback = progressCallback
                val type = updateType
                if (startAction) {
                    callback.invoke(SplashStep.LaunchStep, 0.0f)
                    try {
                        // Set before the flow starts, so it stays true even when
                        // startUpdateFlowForResult throws.
                        host.updateStarted = true
                        host.appUpdateManager.startUpdateFlowForResult(info, type, host, 0x3E8)
                        // Only a flexible update moves on to ConsentStep at zero; other types
                        // leave LaunchStep showing.
                        if (type == 0) {
                            callback.invoke(SplashStep.ConsentStep, 0.0f)
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        DebugLog.logKmp("App update fails to start")
                        callback.invoke(SplashStep.AdStep, 0.0f)
                    }
                } else {
                    host.navigateToStarter()
                }
            }

            // 3 is Play Core's DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS; LaunchStep is reported
            // first in both sub-branches.
            3 -> {
                val host = activity
                val callback = progressCallback
                val type = updateType
                callback.invoke(SplashStep.LaunchStep, 0.0f)
                if (type == 0) {
                    val installStatus = info.installStatus()
                    // 11 is DOWNLOADED, shown as DoneStep at 1.0. 2 is DOWNLOADING, and any other
                    // status goes to the starter.
                    if (installStatus == 11) {
                        callback.invoke(SplashStep.DoneStep, 1.0f)
                    } else if (installStatus == 2) {
                        // Float division gives a fraction, for example 25 of 100 bytes gives 0.25.
                        val progress = info.bytesDownloaded().toFloat() / info.totalBytesToDownload()
                        callback.invoke(SplashStep.ConsentStep, progress)
                        // Later progress and completion arrive through UpdateStateListener, which
                        // uses the same callback and activity.
                        host.appUpdateManager.registerListener(UpdateStateListener(callback, host))
                    } else {
                        host.navigateToStarter()
                    }
                } else {
                    try {
                        host.updateStarted = true
                        host.appUpdateManager.startUpdateFlowForResult(info, type, host, 0x3E8)
                    } catch (e: IntentSender.SendIntentException) {
                        DebugLog.logKmp("App update fails to start")
                        callback.invoke(SplashStep.AdStep, 0.0f)
                    }
                }
            }

            else -> activity.navigateToStarter()
        }
    }
}
