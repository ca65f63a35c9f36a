/*
 * Drives the compress-video flow. onCreate loads the video from a string extra and sets the
 * Compose screen, wired to startCompress and onCompressSuccess. startCompress requires an internet
 * connection when a rewarded ad unit is available, then loads the ad and starts compression.
 * onCompressSuccess either awaits the ad or opens the preview directly. openPreview takes the
 * result from the view model once, passes its URI and both file sizes to the preview activity and
 * finishes.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.compress

import ads3.AdPlacements
import analytics.events.EventLogger
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import app.compose.ComposeHost
import app.compress.CompressVideoAd
import app.compress.CompressVideoScreen
import app.crash2.install
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PreferenceUtils
import app.util.UiUtils

class CompressVideoActivity : ComponentActivity() {

    val viewModel: CompressVideoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        install(this)

        val uriStr = intent.getStringExtra(EXTRA_VIDEO_URI)
        // A null or empty extra finishes the activity before the view model loads anything.
        if (uriStr.isNullOrEmpty()) {
            UiUtils.showToastById(this, 2131952879)
            finish()
            return
        }
        viewModel.loadVideo(Uri.parse(uriStr))

        ComposeHost.setContent(this) {
            CompressVideoScreen(viewModel, onBack = {
                finish()
            }, onStartCompress = ::startCompress,
               onUnlockResult = ::onCompressSuccess)
        }
    }

    private fun startCompress() {
        // With rewarded ads enabled, compressing needs an internet connection
        if (with(AdPlacements) { rewardedUnitId(
                        PreferenceUtils.getBoolean(this@CompressVideoActivity,
                                                         "enable_editor_screen_free_rewarded_ad",
                                                         true)) } !=
            null) {
            // A missing ConnectivityManager or no active network yields null capabilities, which
            // counts as offline, because only an explicit true passes the check below.
            val cm =
                getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetwork = cm?.activeNetwork
            val capabilities = cm?.getNetworkCapabilities(activeNetwork)
            if (capabilities?.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET) !=
                true) {
                UiUtils.showToastById(this, R.string.internet_dialog_msg)
                return
            }
        }
        // The ad is loaded before compression starts; onCompressSuccess later awaits its display.
        CompressVideoAd.load(this)
        viewModel.startCompression()
    }

    private fun onCompressSuccess() {
        EventLogger.logEvent("compress_video_success")
        // Uses the same rewardedUnitId check and preference key as startCompress, with the same
        // default of true, so both methods take the same branch for a given setting.
        if (with(AdPlacements) {
                    rewardedUnitId(
                                    PreferenceUtils.getBoolean(
                                            this@CompressVideoActivity,
                                            "enable_editor_screen_free_rewarded_ad",
                                            true)) } !=
            null) {
            lifecycleScope.launch {
                // The ad's result goes to RewardResultHandler: a granted reward opens the preview,
                // one not granted discards the result, and an ad that never appeared asks again.
                CompressVideoAd
                        .earnedAfterDisplay(this@CompressVideoActivity)
            }
        } else {
            openPreview()
        }
    }

    fun openPreview() {
        // Guards a second call, such as a second unlock once the preview is opening.
        // finish() below makes isFinishing true.
        if (isFinishing || isDestroyed) return

        val s = viewModel.state.value
        // A video that was never probed reports 0 as its original size.
        val originalBytes = s.videoInfo?.fileSizeBytes ?: 0L

        // consumeResult hands out the file once and clears it from state, so a second call gets
        // null and returns without starting another preview.
        val out = viewModel.consumeResult() ?: return

        startActivity(Intent(this, PreviewSavedVideoActivity::class.java).apply {
            putExtra("savedFileUri", Uri.fromFile(out).toString())

            putExtra("projectType", "Compressed")

            putExtra("templateCategory", "Compress")

            putExtra("originalFileSize", originalBytes)
            // File.length() gives 0 if the file no longer exists.
            putExtra("compressedFileSize", out.length())
        })

        finish()
    }

    /** startCompress as the function object that CompressContentLambda hands to the screen. */
    class CompressStartAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
        /**
         * Calls the private startCompress on the bound receiver; the cast throws if that receiver
         * is not a CompressVideoActivity.
         */
        override fun invoke(): Any? = (boundReceiver as CompressVideoActivity).startCompress()
    }

    /** The screen's unlock of a finished result (CompressContentLambda's "unlockResult"): onCompressSuccess. */
    class CompressSuccessAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
        override fun invoke(): Any? = (boundReceiver as CompressVideoActivity).onCompressSuccess()
    }

    companion object {
        const val EXTRA_VIDEO_URI = "video_uri"
        const val initialIndex = 0
    }
}
