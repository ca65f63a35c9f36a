/*
 * Holds the shared steps that PlayerEventListener uses for starting playback and reporting errors.
 * startGate is the one-way switch from "starting" to "confirmed": it updates the shared Ref flags,
 * restores volume and posts a StallWatchdog at most once per error-recovery cycle.
 * showUnsupportedDialog writes the dialog state into the UI view model once, guarded by a
 * caller-owned flag. It has a fallback when the selected file cannot be read.
 */
package app.export.text

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import app.audio.trim.StallWarningAction
import app.dispatch.DeferredActionThunk
import app.dispatch.AmplitudaErrorHandler
import app.util.AppLog
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlin.jvm.internal.Ref
import offers.UnsupportedDialogState

object PlayerGateUtils {
    @JvmField
    val TRANSIENT_ERROR_CODES = intArrayOf(1003, 4003, 4006, 5001, 7001)

    /**
     * A null context, or one that is not a LifecycleOwner, counts as resumed.
     */
    fun isActivityResumed(context: Context?): Boolean =
        (context as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true

    /**
     * True when there is no view or the view still holds [player].
     */
    fun isPlayerAttached(videoView: PlayerView?, player: CompositionPlayer): Boolean =
        videoView == null || videoView.player == player

    /**
     * Start gate: unmutes the player, dismisses the loading indicator, starts
     * the auto-recovery poller once, and runs [startAction] when [started] is set.
     */
    fun startGate(
        startConfirmed: Ref.BooleanRef,
        startGate: Ref.BooleanRef,
        bufferingShown: Ref.BooleanRef,
        player: CompositionPlayer,
        uiStateViewModel: UIStateControlsViewModel,
        kickCounter: Ref.IntRef,
        startAction: DeferredActionThunk,
        errorRecovered: Ref.BooleanRef,
        handler: Handler,
        positionHolder: Ref.LongRef,
        retryCount: Ref.IntRef,
        watchdogOn: Ref.BooleanRef,
        watchdog: StallWarningAction,
        playerView: PlayerView,
        activity: VideoEditingActivity,
        started: Boolean,
    ) {
        // Idempotent: once startConfirmed is set, including by onPlayerError, further calls do
        // nothing.
        if (startConfirmed.element) return
        startConfirmed.element = true
        // Clearing startGate and setting bufferingShown changes later listener behaviour: READY
        // takes the confirmed branch, and rebuffering no longer shows the loading indicator.
        startGate.element = false
        bufferingShown.element = true
        // Volume is set to full on every completed gate, whatever its previous value.
        player.volume = 1f
        uiStateViewModel.isLoading.value = false
        DebugLog.write("START_GATE_LOG", "Start gate done: started=$started, kicks=${kickCounter.element}, pos=${player.currentPosition}")
        AppLog.logForward("V603_WATCHDOG", "start gate done: started=$started, kicks=${kickCounter.element}, pos=${player.currentPosition} → watchdog on", isCrash = false)
        // errorRecovered marks that the watchdog was posted. The first completion posts
        // StallWatchdog after 400 ms, and it is posted again only after onPlayerError clears the
        // flag.
        if (!errorRecovered.element) {
            errorRecovered.element = true
            handler.postDelayed(
                StallWatchdog(errorRecovered, player, positionHolder, retryCount, watchdogOn, handler, watchdog, playerView, activity), 400L
            )
        }
        // startAction runs last, after the UI state and watchdog are set, and only when started is
        // true.
        if (started) startAction()
    }

    /**
     * Shows the "unsupported format" dialog for the currently selected file
     * once; [dismissed] is set after the dialog has been requested.
     */
    fun showUnsupportedDialog(
        dismissed: Ref.BooleanRef,
        filesViewModel: PelroLioSelectionViewModel,
        uiStateViewModel: UIStateControlsViewModel,
        title: String,
        nextText: String,
        subtitle: String,
    ) {
        // dismissed is the caller's "dialog already requested" flag. Once it is true, later calls
        // are no-ops, so the first caller's title and texts stay.
        if (dismissed.element) return
        try {
            // The selection gives an index and a nullable file model. The index becomes the dialog
            // type, and path is null when the model is null.
            val fileSelection = filesViewModel.getFileAtSelectedIndex()
            val index = fileSelection.first
            val fileModel = fileSelection.second
            uiStateViewModel.unsupportedDialog.value = UnsupportedDialogState(
                type = index,
                title = title,
                nextText = nextText,
                path = fileModel?.uriString,
                subTitle = subtitle,
            )
            // The dialog content is written first, then the found flag is raised and the guard
            // set.
            uiStateViewModel.isUnsupportedVideoFound.value = true
            dismissed.element = true
        } catch (ex: Exception) {
            // Any exception while reading the selection still shows a dialog, with type 0, no path
            // and a fixed subtitle. It still sets dismissed, so the request is not retried.
            AmplitudaErrorHandler.reportError("Error showing unsupported dialog: ", ex.message, "PREVIEW_LOG")
            uiStateViewModel.unsupportedDialog.value = UnsupportedDialogState(
                type = 0,
                title = title,
                nextText = nextText,
                path = null,
                subTitle = "Finish Process",
            )
            uiStateViewModel.isUnsupportedVideoFound.value = true
            dismissed.element = true
        }
    }
}
