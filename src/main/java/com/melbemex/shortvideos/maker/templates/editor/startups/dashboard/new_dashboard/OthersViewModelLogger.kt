/*
 * Logs the hash code of the wrapped others view model with a "Composed" message under the
 * CreateVideoBottomSheet tag. The scope it receives is not read.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import kotlinx.coroutines.CoroutineScope
import app.dispatch.LogHandler2
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class OthersViewModelLogger(val viewModel : OthersUIStateControlsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        LogHandler2.logMessage(
            viewModel.hashCode(),
            "Composed. OthersVM Hash: ",
            "CreateVideoBottomSheet"
        )
    }
}
