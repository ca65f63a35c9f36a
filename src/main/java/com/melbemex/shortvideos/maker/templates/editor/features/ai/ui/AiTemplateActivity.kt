/*
 * Hosts a Compose screen built by `ShaderOrComposeAction` with this activity and the argument 1.
 * The view models are resolved lazily through Koin on first access; `dashboardViewModel` is public
 * so other code holding this activity can reach it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.effects2.ShaderOrComposeAction
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

class AiTemplateActivity : ComponentActivity() {
    val dashboardViewModel: DashboardViewModel by viewModel()
    private val otherUiStateViewModel: OthersUIStateControlsViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per `onCreate` and invoked inside `setContent` with the current composer
        // and 0.
        val copy = ShaderOrComposeAction(this, 1)
        setContent { copy.invoke(currentComposer, 0) }
    }
}
