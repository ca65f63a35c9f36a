/*
 * Handles the deny action by hiding the dialog, clearing the pending delete and hiding the
 * permission prompt. It then stores allow_dialog as false in the same preferences file that
 * AllowDialogDismissHandler writes.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState

class DenyDialogHandler(
    private val context: Context,
    private val isDialogVisible: MutableState<Boolean>,
    private val pendingDelete: MutableState<Any?>,
    private val showPermission: MutableState<Boolean>
) : (() -> Unit) {
    
    override fun invoke() {
        isDialogVisible.value = false
        pendingDelete.value = null
        showPermission.value = false
        // The state changes differ from the allow path, where the dialog ends visible, but the
        // preference write is identical.
        val sharedPreferences = context.getSharedPreferences("ReelsMelbemex_preferences", 0)
        val editor = sharedPreferences.edit()
        editor.putBoolean("allow_dialog", false)
        editor.apply()
    }
}
