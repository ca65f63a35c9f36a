/*
 * Builds the export screen of the auto-cuts editor and decides, on each Export tap, whether the
 * user goes straight to export, through a rewarded ad, or through an interstitial. ExportScreen
 * keeps every flow flag in local Compose state and moves the flow forward by setting
 * uiStateControlsViewModel.isExportStarted. Together with exportTrigger, that flag shows the
 * progress dialog and calls onSavingStarts. handleNonPremiumAccess runs from the reward dialog and
 * reports back through callbacks that set exportTrigger or rewardRetry. showInterstitialFallback
 * ends every path by starting export, and a lifecycle observer closes the interstitial gate when
 * the app pauses while an interstitial is marked as showing.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.VideoEncoderSettings
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ConditionalRewardDialog as RewardDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import dimens.scaledDp
import app.remotes.Remotes
import app.util.DebugLog
import app.util.UiUtils
import app.util.ActivityUtils
import ads.rewarded.RewardedAdLoaderUI as LoadingOverlay
import dialogs.AppDialog as ProgressDialog
import ads.interstitial.InterstitialAdManager
import ads.interstitial.showInterstitialAndProceed
import ads3.AdPlacements
import app.callbacks2.RewardedAdHelper
import adunits.AdFlags
import app.prefs.PreferenceUtils
import app.prefs.PurchasePrefs
import config.AppConfig
import editor.models.Template
import app.compose.lambdas.debouncedClickable

/**
 * The callbacks hand control back to the caller: onSavingStarts when export begins, onEvent when
 * the reward dialog opens, back_on from the reward dialog's third action, and onBackClicked from
 * the top-left arrow.
 */
@Composable
fun ExportScreen(context: Context,
                 pelroLioSelectionViewModel: PelroLioSelectionViewModel,selectedTemplate: MutableState<Template?>,onBackClicked: ()-> Unit,  onSavingCompleted: (Boolean) -> Unit, onSavingStarts: () -> Unit, onEvent: () -> Unit,back_on : () -> Unit) {
    val projectsDBViewModel: ProjectsDBViewModel = koinViewModel()
    val filterViewModel: FilterViewModel = koinViewModel()
    val cutoutsViewModel: CutoutsViewModel = koinViewModel()
    val activeEffectsViewModel: ActiveEffectsViewModel = koinViewModel()
    val uiStateControlsViewModel: UIStateControlsViewModel = koinViewModel()
    val textViewModel: TextViewModel = koinViewModel()
    val stickerViewModel: StickerViewModel = koinViewModel()
    val othersUIStateControlsViewModel: OthersUIStateControlsViewModel = koinViewModel()


    // Saveable values survive configuration changes, so a rotation mid-flow keeps the dialog and
    // ad gates where they were. aspectRatio and videoResolution use plain remember, so they return
    // to their defaults instead.
    val thumbnailPath = rememberSaveable { mutableStateOf("") }
    val outputPath = rememberSaveable { mutableStateOf("") }
    val projectId = rememberSaveable { mutableStateOf("") }
    val isExporting = rememberSaveable { mutableStateOf(false) }
    val mixProgress = rememberSaveable { mutableStateOf("") }
    val aspectRatio = remember { mutableFloatStateOf(0.566f) }
    val videoResolution = remember { mutableStateOf(Pair(1080, 1920)) }
    // Set only by the reward callback: true after a reward is earned, false when no rewarded ad
    // could be shown. The progress dialog and onSavingStarts both need it to be true.
    val exportTrigger = rememberSaveable { mutableStateOf(false) }
    // These two flags gate the interstitial block further down. Nothing here sets firstIntersAd
    // back to false, so once it is true that block stays closed while this state lives.
    val interstitialShowing = rememberSaveable { mutableStateOf(false) }
    val firstIntersAd = rememberSaveable { mutableStateOf(false) }
    val showRewardDialog = rememberSaveable { mutableStateOf(false) }
    val showLoading = rememberSaveable { mutableStateOf(false) }
    val isRewardLoaded = rememberSaveable { mutableStateOf(false) }
    val rewardErrorMessage = rememberSaveable { mutableStateOf("") }
    val rewardRetry = rememberSaveable { mutableStateOf(false) }
    val rewardFailed = rememberSaveable { mutableStateOf(false) }

    // Keyed on the flag, so onEvent runs once for each change of showRewardDialog from false to
    // true, not on every recomposition.
    LaunchedEffect(showRewardDialog.value) {
        if (showRewardDialog.value) {
            onEvent.invoke()
        }
    }

    // Reset the export state whenever another template is selected
    LaunchedEffect(selectedTemplate.value) {
        thumbnailPath.value = ""
        outputPath.value = ""
        projectId.value = ""
        isExporting.value = false
        mixProgress.value = ""
        aspectRatio.floatValue = 0.566f
        videoResolution.value = Pair(1080, 1920)
    }


    // Not remembered, so the preference is read again on every recomposition. A null unit id makes
    // the Export tap skip the reward dialog and start export directly.
    val rewardedAdUnitId: String? = with(AdPlacements) { context.rewardedVideoUnitId(
        PreferenceUtils.getBoolean(
            context,
            "enable_editor_screen_free_rewarded_ad",
            true
        )
    ) }

    val coroutineScope = rememberCoroutineScope()
    // Copied once into local state, so later changes to exportButtonColor in the view model do not
    // recolor the button.
    val buttonColor = remember { mutableStateOf(uiStateControlsViewModel.exportButtonColor.value) }


    val customVideoEncoderSettings = VideoEncoderSettings.Builder()
        .build()

    // With fallback enabled, the factory may switch to settings the device supports when the
    // requested default settings are not supported.
    val encoderFactory = DefaultEncoderFactory.Builder(context)
        .setRequestedVideoEncoderSettings(customVideoEncoderSettings)
        .setEnableFallback(true)
        .build()

    // Remembered, so the transformer keeps the encoder factory built on the first composition. The
    // Cancel button below calls cancel on this same instance.
    val transformer = remember {
        androidx.media3.transformer.Transformer.Builder(context)
            .setEncoderFactory(encoderFactory)
            .setVideoMimeType(androidx.media3.common.MimeTypes.VIDEO_H264)
            .setAudioMimeType(androidx.media3.common.MimeTypes.AUDIO_AAC)
            .build()
    }
    val slidesDur =pelroLioSelectionViewModel.getTotalPlayableDuration.collectAsState(initial = 0.0).value
    val selectedFiles = pelroLioSelectionViewModel.getClipFilesFlow().collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that the same instance is added and later removed; removeObserver only
    // detaches the exact object that was added.
    val observer = remember {
        LifecycleEventObserver { _, event ->
            when (event) {
                // Returning to the foreground always hides the loading overlay, even if no reward
                // callback has cleared it yet.
                Lifecycle.Event.ON_RESUME -> showLoading.value = false
                // A pause while an interstitial is marked as showing counts as the ad having been
                // seen, which closes the interstitial gate.
                Lifecycle.Event.ON_PAUSE -> {
                    if (interstitialShowing.value) {
                        firstIntersAd.value = true
                    }
                }
                else -> Unit
            }
        }
    }
    // Keyed on the owner, so the observer moves to a new lifecycle if the owner changes and is
    // removed when the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Box(modifier = Modifier.fillMaxSize().padding(scaledDp(1)).wrapContentHeight()) {

        IconButton(
            onClick = { onBackClicked() },
            modifier = Modifier.align(Alignment.TopStart).padding(scaledDp(3))
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }

        Card(
            modifier = Modifier
                .padding(end = scaledDp(8))
                .wrapContentWidth()
                .height(scaledDp(30))
                .align(Alignment.TopEnd)
                .debouncedClickable(1000L) {
                    // debouncedClickable drops taps that come within 1000 ms of the last one. Each
                    // accepted tap clears the previous reward outcome before a path is chosen.
                    rewardFailed.value = false
                    rewardRetry.value = false
                    // This path sets isExportStarted without touching exportTrigger, so the
                    // progress dialog only appears if exportTrigger is already true.
                    if (PurchasePrefs.getInstance(context).isPurchased() || rewardedAdUnitId == null) {
                        uiStateControlsViewModel.isExportStarted.value = true
                    } else {
                        showRewardDialog.value = true
                    }
                },
            shape = RoundedCornerShape(scaledDp(16)),
            colors = CardDefaults.cardColors(containerColor = buttonColor.value)
        ) {
            Text(
                text = if (isExporting.value) "Exporting" else "Export",
                modifier = Modifier.padding(horizontal = scaledDp(12))
            )
        }
    }

    // Both flags must be true. Cancel stops the transformer and clears isExportStarted, which
    // hides this dialog again.
    if (uiStateControlsViewModel.isExportStarted.value && exportTrigger.value) {
        ProgressDialog(true, false, {}) {
            Button(onClick = {
                transformer.cancel()
                uiStateControlsViewModel.isExportStarted.value = false
            }) {
                Text(text = "Cancel")
            }
        }
    }

    // Reruns only when isExportStarted changes. If exportTrigger turns true while isExportStarted
    // is already true, onSavingStarts waits for the next change of isExportStarted.
    LaunchedEffect(uiStateControlsViewModel.isExportStarted.value) {
        if (uiStateControlsViewModel.isExportStarted.value && exportTrigger.value) {
            onSavingStarts()
        }
    }

    // Checked during composition rather than in an effect, so it is evaluated on every
    // recomposition while all three conditions hold. A purchased user skips the ad and goes
    // straight to export.
    if (!interstitialShowing.value && !firstIntersAd.value && othersUIStateControlsViewModel.shouldShowInterstitialAd.value) {
        DebugLog.log("showInterstitialAd from normal 1->" + uiStateControlsViewModel.isExportStarted.value)
        if (!PurchasePrefs.getInstance(context).isPurchased()) {
            // The first callback marks the ad as seen, lowers the request flag and starts export.
            // The second marks the interstitial as showing, which on its own closes this gate.
            showInterstitialAd(
                context,
                true,
                uiStateControlsViewModel.showAdLoadingDialog,
                { _ ->
                    interstitialShowing.value = false
                    firstIntersAd.value = true
                    othersUIStateControlsViewModel.shouldShowInterstitialAd.value = false
                    uiStateControlsViewModel.isExportStarted.value = true
                },
                { interstitialShowing.value = true }
            )
        } else {
            uiStateControlsViewModel.isExportStarted.value = true
        }
    }

    // With ads disabled the reward dialog is never composed, so showRewardDialog can be true with
    // no dialog on screen.
    if (AppConfig.isAdsEnabled) {
        RewardDialog(
            showRewardDialog.value,
            {
                showLoading.value = true
                // isRewardLoaded is passed as firstAdShown and rewardFailed as the isExporting
                // state. The first callback stores the reward result in exportTrigger; the second
                // asks for a retry.
                coroutineScope.launch {
                    handleNonPremiumAccess(
                        true,
                        context,
                        isRewardLoaded.value,
                        rewardFailed,
                        rewardErrorMessage,
                        showRewardDialog,
                        { saved ->
                            exportTrigger.value = saved
                            showLoading.value = false
                        },
                        {
                            showLoading.value = false
                            rewardRetry.value = true
                        }
                    )
                }
            },
            {
                showRewardDialog.value = false
                // Dismissing the reward offer still leads to export, through an interstitial when
                // one is loaded.
                showInterstitialFallback(context, uiStateControlsViewModel)
            },
            {
                showRewardDialog.value = false
                // The third action closes the dialog and hands control to back_on without
                // exporting.
                back_on()
            }
        )
    }

    // The overlay text depends on whether ads are enabled. It is visible while showLoading is
    // true: raised when the reward action starts, cleared by either callback or on resume.
    LoadingOverlay(
        if (AppConfig.isAdsEnabled) stringResource(2131952546) else stringResource(2131952539),
        showLoading.value
    )

    if (uiStateControlsViewModel.isProjectExitSheetVisible.value) {
        val exportFolderName = selectedTemplate.value?.title ?: "Local"
        // waits for ExitEditorSheetNew (ExitEditorSheet.kt, the exit sheet with these arguments): not in the build yet
        // ExitEditorSheet(pelroLioSelectionViewModel, context, thumbnailPath.value,
        //     exportFolderName, mixProgress.value, isExporting.value, outputPath.value,
        //     projectId.value, slidesDur.toDouble().toString()) {
        //     // Does nothing if no activity can be found from the context.
        //     ActivityUtils.findActivity(context)?.finish()
        // }
        throw UnsupportedOperationException("waits for ExitEditorSheetNew: not in the build")
    }
}

/**
 * Every path ends with isExportStarted set to true: no ad unit, no loaded ad, dismissal, or show
 * error. It never sets exportTrigger.
 */
fun showInterstitialFallback(
    context: Context,
    uiStateControlsViewModel: UIStateControlsViewModel
) {
    DebugLog.write("EXPORT_FLOW_LOG", "Triggering interstitial fallback.")
    // Needs both an ad unit and an already loaded ad; this function does not load one itself.
    val adUnitId = with(AdPlacements) { context.interstitialUnitId(true) }
    if (adUnitId != null && InterstitialAdManager.loadedAd != null) {
        val activity = ActivityUtils.findActivity(context)!!
        InterstitialAdManager.showInterstitialAd(
            activity, adUnitId, "export_auto_fallback",
            object : InterstitialAdManager.InterstitialListener {
                override fun onDismissed() {
                    uiStateControlsViewModel.isExportStarted.value = true
                }
                override fun onError(reason: String) {
                    uiStateControlsViewModel.isExportStarted.value = true
                }
            }
        )
    } else {
        uiStateControlsViewModel.isExportStarted.value = true
    }
}

/**
 * Does nothing when the flag is false. When no activity is found, shouldShowAd has already been
 * reset, but neither callback runs.
 */
fun showInterstitialAd(
    context: Context,
    interstitialAdUnitId: Boolean,
    shouldShowAd: MutableState<Boolean>,
    onAdShown: (Boolean) -> Unit,
    onAdDismissed: (() -> Unit)?
) {
    if (interstitialAdUnitId) {
        // Cleared before the activity lookup, so the flag drops even if no activity is found.
        shouldShowAd.value = false // Reset the state
        // Show the interstitial ad
        val activity = ActivityUtils.findActivity(context)
        if (activity != null) {
            activity.showInterstitialAndProceed(
                { nav -> onAdShown(nav) },
                { onAdDismissed?.invoke() })
        }
    }
}
/**
 * Does nothing unless canSave is true. When firstAdShown is true it shows the rewarded ad;
 * otherwise it reports failure at once.
 */
fun handleNonPremiumAccess(
    canSave: Boolean,
    context: Context,
    firstAdShown: Boolean,
    isExporting: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    showRewardDialog: MutableState<Boolean>,
    onSavingCompleted: (Boolean) -> Unit,
    interstitialFailed: () -> Unit
) {
    if (canSave) {
        if (firstAdShown) {
            showRewardDialog.value = false
            AdFlags.isFullScreenAdActive = true

            val activity = ActivityUtils.findActivity(context)!!
            // The callback gets whether the reward was earned. True reports success; false raises
            // isExporting and calls interstitialFailed, which in ExportScreen hides the loader and
            // sets rewardRetry.
            RewardedAdHelper.showRewardedAd("editor_screen_non_premium", activity) { rewardEarned ->
                if (rewardEarned) {
                    onSavingCompleted(true)
                } else {
                    isExporting.value = true
                    interstitialFailed()
                }
            }
        } else {
            showRewardDialog.value = false
            isExporting.value = true
            // The check is case-sensitive and keeps an existing no-fill message. For example, "Ad
            // failed: No fill." stays, while "Network error" is replaced by the filling string.
            if (!errorMessage.value.contains("No fill.", false)) {
                errorMessage.value = UiUtils.getString(R.string.filling)
            }
            // Reports false, which ExportScreen stores in exportTrigger, so the progress dialog
            // stays hidden until a later success.
            onSavingCompleted(false)
        }
    }
}
