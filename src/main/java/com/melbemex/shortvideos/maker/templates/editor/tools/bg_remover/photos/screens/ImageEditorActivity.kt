package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import app.compose.ComposeHost
import app.imageeditor.ImageEditorScreen
import app.startup.ClickAction
import app.ui.theme.AppTheme
import app.crash2.install
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.UiUtils

class ImageEditorActivity : ComponentActivity() {

    private val viewModel: ImageEditorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        install()
        val uriStr = intent.getStringExtra(EXTRA_IMAGE_URI)
        // Without an image URI there is nothing to edit, so a toast is shown and the activity
        // closes before any content is set.
        if (uriStr != null) {
            // Loading starts before content is set, so the screen first sees the view model
            // already loading.
            viewModel.loadImage(Uri.parse(uriStr))
            // The editor screen in the app theme; its back action closes the activity.
            ComposeHost.setContent(this) {
                AppTheme.ThemedContent(this, false) { ImageEditorScreen(viewModel, onBack = ClickAction(this, 1) as () -> Unit) }
            }
        } else {
            UiUtils.showToast(this, getString(R.string.sts_no_video_found), true)
            finish()
        }
    }

    companion object {
        private const val EXTRA_IMAGE_URI = "image_uri"
        const val initialIndex = 0
    }
}
