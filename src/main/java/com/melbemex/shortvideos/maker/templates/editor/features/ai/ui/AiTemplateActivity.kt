package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.effects2.ShaderOrComposeAction
import app.compose.ComposeHost
import composition.ComposableContent
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

/**
 * Compose host for the AI template screen. Unlike the paywall screens, it does not call
 * `enableEdgeToEdge` before `super.onCreate`.
 */
class AiTemplateActivity : ComponentActivity() {
    val dashboardViewModel: DashboardViewModel by viewModel()
    private val otherUiStateViewModel: OthersUIStateControlsViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val copy = ShaderOrComposeAction(this, 1)
        ComposeHost.setContent(this, ComposableContent(1207282537, copy, true))
    }
}
