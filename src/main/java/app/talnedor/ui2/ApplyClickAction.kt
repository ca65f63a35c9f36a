/*
 * Handles a tap on an apply button with a two-tap gate: when a gate applies, the first tap sets
 * the shared paywallShown flag and shows a toast, and a later tap with the flag already set runs
 * onProceed. When requiresPurchase is true, the editor's frame, decode and composite jobs and its
 * playback are stopped before proceeding. With neither purchase nor ad check required, onProceed
 * runs on the first tap.
 */
package app.talnedor.ui2

import androidx.compose.runtime.MutableState
import android.content.Context
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import kotlin.jvm.internal.Ref

internal class ApplyClickAction(
    private val requiresPurchase: Boolean,
    private val paywallShown: Ref.ObjectRef<MutableState<Boolean>>,
    private val viewModel: VideoEditorViewModel,
    private val onProceed: () -> Unit,
    private val context: Context,
    private val requiresAdCheck: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (requiresPurchase) {
            // The flag sits in a MutableState held by a Ref, so a value set on one tap is still
            // seen on the next tap.
            if (paywallShown.element.value) {
                // Stop running jobs and playback before proceeding
                viewModel.frameJob?.cancel()
                viewModel.decodeJob?.cancel()
                viewModel.compositeJob?.cancel()
                viewModel.pausePlayback()
                viewModel.stopPlayback()

                onProceed()
            } else {
                paywallShown.element.value = true
                UiUtils.showToastById(context, R.string.subscribe_to_access_premium_features)
            }
        } else {
            // First check if ad check is required
            if (!requiresAdCheck) {
                onProceed()
            } else {
                if (paywallShown.element.value) {
                    onProceed()
                } else {
                    paywallShown.element.value = true
                    UiUtils.showToastById(context, R.string.bg_remover_ads_msg)
                }
            }
        }
    }
}
