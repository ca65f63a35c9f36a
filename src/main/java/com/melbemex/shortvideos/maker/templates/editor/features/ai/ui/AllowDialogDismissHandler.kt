/*
 * Handles a prompt-model callback by clearing the pending delete, showing the dialog and hiding
 * the permission prompt. It also stores allow_dialog as false in shared preferences.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.inapp.models.AiPromptModel

class AllowDialogDismissHandler(
    private val context: Context,
    private val pendingDelete: MutableState<Any?>,
    private val showDialog: MutableState<Boolean>,
    private val showPermission: MutableState<Boolean>
) : ((AiPromptModel) -> Unit) {
    
    override fun invoke(it: AiPromptModel) {
        pendingDelete.value = null
        showDialog.value = true
        showPermission.value = false
        // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at once and
        // writes to disk in the background.
        val sharedPreferences = context.getSharedPreferences("ReelsMelbemex_preferences", 0)
        val editor = sharedPreferences.edit()
        editor.putBoolean("allow_dialog", false)
        editor.apply()
    }
}
