/*
 * Reads the picked video's URI string from the launching intent, hands it to the Koin-provided
 * view model and only then sets the Compose content. With no URI it shows a toast and finishes
 * instead. loadVideo runs before setContent, so the state already holds the video when the content
 * is first composed.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.compose.ComposeHost
import app.crash2.install
import androidx.compose.runtime.currentComposer
import app.compress.ActivityContentLambda
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The reverse tool, opened from the dashboard's tools with the picked video in "video_uri"
 * (app.dashboard.tools.OpenReverseVideoAction). Its content is ReverseVideoScreen, whose back
 * closes it (app.compress.ActivityContentLambda, app.dispatch.ReverseVideoFunction).
 */
class ReverseVideoActivity : ComponentActivity() {

    /**
     * Koin's lazy delegate: the view model is only resolved when value is first read, which here
     * happens in onCreate after the URI check.
     */
    val viewModelLazy: Lazy<ReverseVideoViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        install()
        val uriStr = intent.getStringExtra(EXTRA_VIDEO_URI)
        // A missing extra and an empty string both count as no video; the return keeps the
        // finishing activity from loading anything or setting content.
        if (uriStr.isNullOrEmpty()) {
            UiUtils.showToast(this, getString(R.string.sts_no_video_found), true)
            finish()
            return
        }
        viewModelLazy.value.loadVideo(Uri.parse(uriStr))
        val content = ActivityContentLambda(this, 1)
        ComposeHost.setContent(this) { content.invoke(currentComposer, 0) }
    }

    companion object {
        private const val EXTRA_VIDEO_URI = "video_uri"
        const val initialIndex = 0
        const val classInit = 0
    }
}
