package com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels

import androidx.compose.runtime.mutableStateOf
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import org.koin.core.component.KoinComponent

/**
 * Every switch starts off except isAnalyticsOn, which starts on and has no toggle here.
 */
class SettingsViewModel : BaseViewModel(), KoinComponent {

    val isNotificationsOn = mutableStateOf(false)
    val isSoundOn = mutableStateOf(false)
    val isHapticsOn = mutableStateOf(false)
    val isAutoSaveOn = mutableStateOf(false)
    val isWatermarkOn = mutableStateOf(false)
    val isAnalyticsOn = mutableStateOf(true)

    /**
     * Each toggle flips a Compose state, so observers recompose on every call.
     */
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
