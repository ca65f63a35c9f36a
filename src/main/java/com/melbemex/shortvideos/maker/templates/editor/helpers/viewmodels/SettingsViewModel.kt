/*
 * Holds settings switches as Compose state that screens read and flip. Each toggle method inverts
 * one flag; dismiss sets five of them back to false but leaves isAnalyticsOn and
 * isSettingsActionVisible as they are. handleInstagramReelsClick takes its Context from Koin
 * rather than from a caller and opens either the installed app or its store page.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SettingsViewModel : BaseViewModel(), KoinComponent {

    val isNotificationsOn = mutableStateOf(false)
    val isSoundOn = mutableStateOf(false)
    val isHapticsOn = mutableStateOf(false)
    val isAutoSaveOn = mutableStateOf(false)
    val isWatermarkOn = mutableStateOf(false)
    val isAnalyticsOn = mutableStateOf(true)
    val isSettingsActionVisible = mutableStateOf(false)

    /**
     * Opens the app of [packageName] (Instagram for the sound-trend help), or its store page when
     * it is not installed.
     */
    fun handleInstagramReelsClick(packageName: String) {
        val context: Context = get()
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which sends the user to the store page instead.
        if (launch != null) {
            // The Koin Context need not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            ActivityUtils.openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /** Closes whatever sheet or dialog the flags below have opened. */
    fun dismiss() {
        isNotificationsOn.value = false
        isSoundOn.value = false
        isHapticsOn.value = false
        isAutoSaveOn.value = false
        isWatermarkOn.value = false
    }

    fun toggleAutoSave() {
        isAutoSaveOn.value = !isAutoSaveOn.value
    }

    fun toggleHaptics() {
        isHapticsOn.value = !isHapticsOn.value
    }

    fun toggleNotifications() {
        isNotificationsOn.value = !isNotificationsOn.value
    }

    fun toggleSound() {
        isSoundOn.value = !isSoundOn.value
    }

    fun toggleWatermark() {
        isWatermarkOn.value = !isWatermarkOn.value
    }
}
