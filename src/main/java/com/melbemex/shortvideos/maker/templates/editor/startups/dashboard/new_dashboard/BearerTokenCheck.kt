/*
 * Callback that reloads the cached handshake and then, only while the purchase dialog is visible,
 * sets one of two Compose flags to true, depending on whether the access token is empty.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.Constants
import app.startup.loadCachedHandshake
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class BearerTokenCheck(
    private val context: Context,
    private val sharedViewModel: OthersUIStateControlsViewModel,
    private val bearerTokenEmpty: MutableState<Boolean>,
    private val bearerTokenStuff: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Runs before the token check, so the comparison sees whatever the cached handshake
        // provides.
        loadCachedHandshake(context)
        // While the dialog is hidden, neither flag changes.
        if (sharedViewModel.isPurchaseDialogVisible.value) {
            if (Constants.accessToken == "") {
                DebugLog.logKmp("Bearer token is empty....")
                bearerTokenEmpty.value = true
            } else {
                DebugLog.logKmp("Bearer token is not empty.... ${bearerTokenStuff.value}")
                bearerTokenStuff.value = true
            }
        }
    }
}
