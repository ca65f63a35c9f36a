/*
 * Opens the photo editor for an image URI passed as a string extra. When the extra is present,
 * onCreate has the view model load the parsed URI before setting the Compose content; otherwise it
 * shows a toast and finishes.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import app.compose.ComposeHost
import androidx.compose.runtime.currentComposer
import app.imageeditor.ImageEditorContent
import app.crash2.install
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.UiUtils

class ImageEditorActivity : ComponentActivity() {

    /** The view model's holder, read by the Java screen content. */
    @JvmField val viewModelLazy: Lazy<ImageEditorViewModel> = viewModel()

    /**
     * Delegates to viewModelLazy, so reads here and through that field resolve the same instance.
     */
    private val viewModel: ImageEditorViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        install()
        val uriStr = intent.getStringExtra(EXTRA_IMAGE_URI)
        // Only a missing extra takes the else branch; an empty string is still parsed and loaded.
        if (uriStr != null) {
            viewModel.loadImage(Uri.parse(uriStr))
            ComposeHost.setContent(this) { ImageEditorContent(this).invoke(currentComposer, 0) }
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
