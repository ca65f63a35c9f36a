package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.prefs.editAsync
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel

/**
 * A tap on the dashboard's gift image: the banner is put away and the feedback form (the web
 * dialog the dashboard shows while the settings view model's flag is on) opens.
 */
class OnGiftImageClick(
    private val settingsViewModel: SettingsViewModel,
    private val giftVisible: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        settingsViewModel.isHapticsOn.value = true
        OnGiftClose(context, giftVisible).invoke()
    }
}

/** The gift image's close button: the banner stays closed, also on the next start. */
class OnGiftClose(private val context: Context, private val giftVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        giftVisible.value = true
        context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
            .editAsync { putBoolean("ambassador_banner_closed", true) }
    }
}
