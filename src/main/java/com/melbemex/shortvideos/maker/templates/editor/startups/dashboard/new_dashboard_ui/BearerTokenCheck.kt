/*
 * A no-argument callback that first loads the cached handshake and then, only while the purchase
 * dialog is visible, raises one of two Compose flags depending on whether the access token is
 * empty. Neither flag is set back to false here, so whoever shows the result must clear it.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.Constants
import app.startup.loadCachedHandshake
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class BearerTokenCheck(
        private val context: Context,
        private val othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
        private val tokenEmptyState: MutableState<Boolean>,
        private val tokenState: MutableState<Boolean>
                      ) : () -> Unit{
    override fun invoke() {
        // This runs on every invocation, even when the dialog is hidden.
        loadCachedHandshake(context)
        if(othersUIStateControlsViewModel.isPurchaseDialogVisible.value){
            // Only the exact empty string counts as missing; any other value, even blanks, sets
            // tokenState instead.
            if (Constants.accessToken == ""){
                DebugLog.logKmp("Bearer token is empty....")
                tokenEmptyState.value = true
            }
            else{
                DebugLog.logKmp("Bearer token is not empty.... ${tokenState.value}")
                tokenState.value = true

            }

        }

    }
}
