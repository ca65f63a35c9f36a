/*
 * Builds the editor's export screen: a back button, a Save/Export card, and the confirmation,
 * reward-offer and saving-progress dialogs that control when an export may start. Tapping the card
 * or confirming the dialog goes through startExportingVideo. For a paid user, or with ads off, it
 * sets isExportStarted at once; otherwise it starts a rewarded-ad preload through
 * preloadRewardedAd and opens the reward dialog. The screen's saveable flags are passed as
 * MutableState into the top-level functions and ad callbacks, so all of them read and write the
 * same state. handleAdLoadResult, showInterstitialFallback and the interstitial branch set
 * isExportStarted, and a LaunchedEffect keyed on that flag hands the work to exportComposedVideo.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import adunits.AdFlags
import adloading.RewardedAdLoader
import ads.rewarded.RewardedAdLoaderUI as SavingProgressDialog
import ads.rewarded.RewardedAdManager
import ads3.AdPlacements
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import app.media.effects.CutoutBitmapCache
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import config.AppConfig
import dimens.scaledDp as responsiveDp
import ads.interstitial.InterstitialAdManager
import kotlinx.coroutines.launch
import modifiers.debounceClickable
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ConditionalRewardDialog as RewardedAdDialogModal
import interstitialads.InterstitialAdPresenter
import org.koin.androidx.compose.koinViewModel
import app.prefs.PurchasePrefs
import app.prefs.PreferenceUtils as RemoteConfigPrefs
import app.util.ActivityUtils.findActivity
import app.util.DebugLog.log as printLog
import app.util.UiUtils.getStringRes as getStringResource
import app.util.UiUtils.showToastById as showToast

/**
 * Composes the export UI and drives the ad-gated export. The caller's callbacks report saving
 * start, completion, failure, dialog display and dismissal. clearDir only switches the button
 * label.
 */
@OptIn(UnstableApi::class)
@Composable
fun EditorExportScreen(
    context: Context,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    templateCategory: String,
    templateName: String,
    clearDir: Boolean,
    quality: Float,
    outPutDimensions: Pair<Int, Int>,
    isImageOnly: Boolean,
    videoProjectType: String,
    isFrom: String,
    videoThumb: CutoutBitmapCache?,
    onBackClicked: () -> Unit,
    onSavingCompleted: (Any) -> Unit,
    onSavingStarts: () -> Unit,
    onExitAllow: () -> Unit,
    onExportFailed: ((String) -> Unit)?,
    onDialogShown: (() -> Unit)?,
    onExportDismissed: (() -> Unit)?
) {
    // The filter, cutout, effect, text and sticker view models are resolved here only to be handed
    // to exportComposedVideo.
    val projectsDBViewModel: ProjectsDBViewModel = koinViewModel()
    val filterViewModel: FilterViewModel = koinViewModel()
    val cutoutsViewModel: CutoutsViewModel = koinViewModel()
    val activeEffectsViewModel: ActiveEffectsViewModel = koinViewModel()
    val uiStateControlsViewModel: UIStateControlsViewModel = koinViewModel()
    val textViewModel: TextViewModel = koinViewModel()
    val stickerViewModel: StickerViewModel = koinViewModel()
    val othersUIStateControlsViewModel: OthersUIStateControlsViewModel = koinViewModel()

    // These flags use rememberSaveable, so they survive configuration changes. isRewardedAdLoaded
    // below uses plain remember and is rebuilt by its effect instead.
    val isAppInBackground = rememberSaveable { mutableStateOf(false) }
    val isInterstitialAdShowing = rememberSaveable { mutableStateOf(false) }
    val isInterstitialAdHandled = rememberSaveable { mutableStateOf(false) }
    val showRewardedAdDialog = rememberSaveable { mutableStateOf(false) }
    val shouldShowSavingDialog = rememberSaveable { mutableStateOf(false) }
    val isRewardedAdLoading = rememberSaveable { mutableStateOf(false) }
    val shouldWaitForInternetAction = rememberSaveable { mutableStateOf(false) }
    // Set to true when a preload is started and never cleared here. It makes later
    // preloadRewardedAd calls no-ops, so one screen requests at most one rewarded ad.
    val isExportInitialized = rememberSaveable { mutableStateOf(false) }
    // Holds the loader's error text, or a replacement message set by handleAdLoadResult, not an ad
    // unit id. An empty value means no error has been recorded since the last preload.
    val failedAdId = rememberSaveable { mutableStateOf("") }
    // The pre-loaded rewarded ad is ready: its load ended with no error (read by the Watch ad wait).
    val isRewardedAdLoaded = remember { mutableStateOf(false) }
    // isExportInitialized is read but is not a key, so the value is refreshed only when loading or
    // the wait flag changes. For example, with a preload started, loading going false with no
    // error gives true; an error callback setting the wait flag gives false.
    LaunchedEffect(isRewardedAdLoading.value, shouldWaitForInternetAction.value) {
        isRewardedAdLoaded.value = isExportInitialized.value && !isRewardedAdLoading.value && !shouldWaitForInternetAction.value
    }

    val showExportDialog = uiStateControlsViewModel.showExportDialog.value
    // Fires onDialogShown whenever either key changes while at least one of the two dialogs is
    // visible. Hiding both dialogs fires nothing.
    LaunchedEffect(showRewardedAdDialog.value, showExportDialog) {
        if (showExportDialog || showRewardedAdDialog.value) {
            onDialogShown?.invoke()
        }
    }

    // The remote boolean defaults to true when unset and picks which rewarded unit to use. A null
    // unit id becomes an empty string. The id is recomputed on every recomposition.
    val rewardedAdId = with(AdPlacements) { context.rewardedUnitId(
        RemoteConfigPrefs.getBoolean(context, "enable_editor_screen_free_rewarded_ad", true)
    ) }.orEmpty()
    val coroutineScope = rememberCoroutineScope()
    // Copies the view model's colour once, at first composition. Later changes to
    // uiStateControlsViewModel.exportButtonColor do not reach the card.
    val exportButtonColor = remember { mutableStateOf(uiStateControlsViewModel.exportButtonColor.value) }

    // Configure Media3 Transformer
    val encoderFactory = remember {
        // With fallback enabled, the default Media3 encoder factory may change the requested
        // encoder settings to ones the device supports instead of failing.
        DefaultEncoderFactory.Builder(context)
            .setRequestedVideoEncoderSettings(VideoEncoderSettings.Builder().build())
            .setEnableFallback(true).build()
    }

    val transformer = remember {
        // Built once per composition lifetime and reused by every export run. The output uses
        // H.264 video and AAC audio.
        Transformer.Builder(context)
            .setEncoderFactory(encoderFactory)
            .setVideoMimeType(MimeTypes.VIDEO_H264)
            .setAudioMimeType(MimeTypes.AUDIO_AAC)
            .build()
    }

    // Starts at 0.0 until the flow emits. The export effect uses the duration from the composition
    // in which its key last changed.
    val totalDuration = pelroLioSelectionViewModel.getTotalPlayableDuration.collectAsState(initial = 0.0).value
    val selectedFiles = pelroLioSelectionViewModel.getClipFilesFlow().collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Tracks whether the screen is in the background while ads are shown
    val lifecycleObserver = remember {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isAppInBackground.value = false
                Lifecycle.Event.ON_PAUSE -> isAppInBackground.value = true
                else -> Unit
            }
        }
    }
    // The observer is added while the screen is composed and removed on disposal, or re-added if
    // the lifecycle owner changes. The flag it maintains stops a rewarded ad from being shown
    // while the screen is paused.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
    }

    // This runs on every recomposition while the dialog flag is set. The isExportInitialized and
    // loading guards inside preloadRewardedAd mean only the first call starts a load.
    if (uiStateControlsViewModel.showExportDialog.value) {
        preloadRewardedAd(
            context, isExportInitialized, isRewardedAdLoading, shouldWaitForInternetAction,
            failedAdId, rewardedAdId, isFrom, shouldShowSavingDialog
        )
        // Confirming takes the same path as tapping the export card. Dismissing clears the dialog
        // flag and reports the dismissal.
        ExportConfirmationDialog(
            context,
            {
                startExportingVideo(
                    uiStateControlsViewModel, othersUIStateControlsViewModel, context, rewardedAdId,
                    isExportInitialized, isRewardedAdLoading, shouldWaitForInternetAction, failedAdId,
                    isFrom, shouldShowSavingDialog, showRewardedAdDialog
                )
            },
            {
                uiStateControlsViewModel.showExportDialog.value = false
                onExportDismissed?.invoke()
            }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(responsiveDp(1))
            .wrapContentHeight()
    ) {
        IconButton(
            onClick = { onBackClicked() },
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(responsiveDp(3))
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Card(
            modifier = Modifier
                .padding(end = responsiveDp(8))
                .wrapContentWidth()
                .height(responsiveDp(30))
                .align(Alignment.TopEnd)
                .debounceClickable(1000L) {
                    startExportingVideo(
                        uiStateControlsViewModel, othersUIStateControlsViewModel, context, rewardedAdId,
                        isExportInitialized, isRewardedAdLoading, shouldWaitForInternetAction, failedAdId,
                        isFrom, shouldShowSavingDialog, showRewardedAdDialog
                    )
                },
            shape = RoundedCornerShape(responsiveDp(16)),
            colors = CardDefaults.cardColors(containerColor = exportButtonColor.value)
        ) {
            // Labels the action Save when clearDir is true and Export otherwise.
            Text(text = if (clearDir) "Save" else "Export")
        }
    }

    // Runs the export whenever the start flag changes
    LaunchedEffect(uiStateControlsViewModel.isExportStarted.value) {
        // The effect also launches on first composition with the flag's current value, and it is
        // cancelled and relaunched on every change. The trailing lambda stores each transformer
        // state on the host activity only when that activity is a VideoEditingActivity.
        exportComposedVideo(
            uiStateControlsViewModel, videoProjectType, coroutineScope, pelroLioSelectionViewModel,
            cutoutsViewModel, filterViewModel, activeEffectsViewModel, totalDuration, textViewModel,
            stickerViewModel, transformer, context, templateCategory, templateName, quality,
            outPutDimensions, isImageOnly, onSavingCompleted, onSavingStarts, onExportFailed
        ) { (findActivity(context) as? VideoEditingActivity)?.transformerState?.value = it }
    }

    // Checked during composition. It runs once the view model requests an interstitial, and again
    // only after the showing and handled flags are reset.
    if (!isInterstitialAdShowing.value && !isInterstitialAdHandled.value &&
        othersUIStateControlsViewModel.shouldShowInterstitialAd.value
    ) {
        printLog("showInterstitialAd from normal 1->" + uiStateControlsViewModel.isExportStarted.value)
        // Unpaid users see the ad first. Its result callback ignores the result, marks the ad as
        // handled and starts the export. Paid users start the export at once.
        if (!PurchasePrefs.getInstance(context).isPurchased()) {
            // showAdLoadingDialog is passed as the dialog flag, so showRewardedAd clears the
            // ad-loading dialog before the ad is shown.
            showRewardedAd(
                context, true, uiStateControlsViewModel.showAdLoadingDialog,
                { _ ->
                    isInterstitialAdShowing.value = false
                    isInterstitialAdHandled.value = true
                    othersUIStateControlsViewModel.shouldShowInterstitialAd.value = false
                    uiStateControlsViewModel.isExportStarted.value = true
                },
                { isInterstitialAdShowing.value = true }
            )
        } else {
            uiStateControlsViewModel.isExportStarted.value = true
        }
    }

    // Reward ad modal
    if (AppConfig.isAdsEnabled) {
        // The reward dialog appears only when ads are enabled. The first lambda hides it and goes
        // on to the ad, the second only hides it, and the third hides it and reports a dismissal.
        RewardedAdDialogModal(
            showRewardedAdDialog.value,
            {
                showRewardedAdDialog.value = false
                // The ad is still loading, so the saving dialog is shown while AwaitRewardedAdJob
                // waits for it: the ad shows once loaded, or the interstitial fallback runs.
                if (isRewardedAdLoading.value) {
                    shouldShowSavingDialog.value = true
                    coroutineScope.launch(block = AwaitRewardedAdJob(isRewardedAdLoaded, shouldWaitForInternetAction, shouldShowSavingDialog,
                        context, failedAdId, uiStateControlsViewModel, isExportInitialized, showRewardedAdDialog, null))
                } else {
                    coroutineScope.launch {
                        // isSuccess is always true here, so one of two branches runs. If a preload
                        // was started and the screen is in the foreground, the rewarded ad is
                        // shown. If the ad is rewarded, the last lambda starts the export and
                        // proceedWithExport(true) does nothing more. Otherwise the interstitial
                        // fallback runs.
                        handleAdLoadResult(
                            true, context, isExportInitialized.value && !isAppInBackground.value,
                            shouldWaitForInternetAction, failedAdId, shouldShowSavingDialog,
                            { rewarded ->
                                if (!rewarded) showInterstitialFallback(context, uiStateControlsViewModel)
                            },
                            { uiStateControlsViewModel.isExportStarted.value = true }
                        )
                    }
                }
            },
            { showRewardedAdDialog.value = false },
            {
                showRewardedAdDialog.value = false
                onExportDismissed?.invoke()
            }
        )
    }

    // The saving dialog's message depends on whether ads are enabled. The dialog is visible while
    // shouldShowSavingDialog is true.
    val savingMessage = if (AppConfig.isAdsEnabled) {
        stringResource(2131952546)
    } else {
        stringResource(2131952539)
    }
    SavingProgressDialog(savingMessage, shouldShowSavingDialog.value)
}

/**
 * Starts a single silent rewarded-ad load, only for unpaid users with ads enabled and no load
 * started or running. The loading callback copies the loading state into isLoading and hides the
 * saving dialog when loading ends. The error callback sets the wait flag, stores the error text
 * and also hides the dialog.
 */
fun preloadRewardedAd(
    context: Context,
    isExportInitialized: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    shouldWaitForInternetAction: MutableState<Boolean>,
    failedAdId: MutableState<String>,
    rewardedAdId: String,
    isFrom: String,
    shouldShowSavingDialog: MutableState<Boolean>
) {
    val isUserPaid = PurchasePrefs.getInstance(context).isPurchased()
    val isAdEnabled = AppConfig.isAdsEnabled
    // Pre-load the ad in the background so it's ready immediately when the button is clicked
    if (!isUserPaid && isAdEnabled && !isExportInitialized.value && !isLoading.value) {
        // Set before the load call, so the repeated recomposition calls made while the load is
        // under way cannot start a second request.
        isExportInitialized.value = true // Prevents multiple requests
        // Clears any previous error state, so a stale failure does not count against this load.
        shouldWaitForInternetAction.value = false
        failedAdId.value = ""

        printLog("EXPORT_FLOW_LOG", "Triggering silent pre-load for rewarded ad")
        val activity = findActivity(context)!!
        RewardedAdLoader.load(
            rewardedAdId, isFrom, activity,
            { loading: Boolean ->
                isLoading.value = loading
                // The saving dialog may have been opened while waiting for this load, so it is
                // closed as soon as loading finishes.
                if (!loading) shouldShowSavingDialog.value = false
            },
            { error: String ->
                shouldWaitForInternetAction.value = true
                failedAdId.value = error
                shouldShowSavingDialog.value = false
            }
        )
    }
}

/**
 * Called by both the card and the confirmation dialog. It first closes the ad-loading dialog.
 * Without internet it shows a toast and returns with no other state change. A paid user, or ads
 * off, starts the export directly.
 */
fun startExportingVideo(
    viewModel: UIStateControlsViewModel,
    viewModel1: OthersUIStateControlsViewModel,
    context: Context,
    rewardedAdId: String,
    isExportInitialized: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    shouldWaitForInternetAction: MutableState<Boolean>,
    failedAdId: MutableState<String>,
    isFrom: String,
    shouldShowSavingDialog: MutableState<Boolean>,
    showRewardedAdDialog: MutableState<Boolean>
) {
    viewModel.showAdLoadingDialog.value = false
    val isInternetAllow = viewModel1.isInternetAvailable.value

    if (!isInternetAllow) {
        showToast(context, 2131952868)
        return
    }

    val isUserPaid = PurchasePrefs.getInstance(context).isPurchased()
    val isAdEnabled = AppConfig.isAdsEnabled

    printLog("EXPORT_FLOW_LOG", "startExportingVideo: isNotPaid=${!isUserPaid}, hasInternet=$isInternetAllow, isAdEnabled=$isAdEnabled, rewardedAdId=$rewardedAdId")

    // An unpaid user with ads enabled gets the reward dialog instead of an immediate export. The
    // preload call is a no-op if a load has already started.
    if (!isUserPaid && isAdEnabled) {
        // Eligible: Not Paid, Ads Enabled
        preloadRewardedAd(
            context, isExportInitialized, isLoading, shouldWaitForInternetAction,
            failedAdId, rewardedAdId, isFrom, shouldShowSavingDialog
        )
        showRewardedAdDialog.value = true
        return
    }

    // Default: If ads are disabled or user is paid, start exporting directly
    printLog("EXPORT_FLOW_LOG", "Bypassing ads: User is paid or ads disabled. Starting export.")
    viewModel.isExportStarted.value = true
}

/**
 * Shows an interstitial only when an interstitial unit id exists and an ad is already loaded;
 * otherwise it starts the export at once. An error and a dismissal both start the export, so the
 * export proceeds whether or not the ad completes.
 */
fun showInterstitialFallback(context: Context, viewModel: UIStateControlsViewModel) {
    printLog("EXPORT_FLOW_LOG", "Triggering interstitial fallback.")
    val remoteId = with(AdPlacements) { context.interstitialUnitId(true) }
    if (remoteId != null && InterstitialAdManager.loadedAd != null) {
        val activity = findActivity(context)!!
        InterstitialAdManager.showInterstitialAd(activity, remoteId, "export_auto_fallback", object :
            InterstitialAdManager.InterstitialListener {
            override fun onError(reason: String) { viewModel.isExportStarted.value = true }
            override fun onDismissed() { viewModel.isExportStarted.value = true }
        })
    } else {
        viewModel.isExportStarted.value = true
    }
}

/**
 * Does nothing when triggerExportAfterNotPaid is false. When no activity is found from the
 * context, neither callback runs, so nothing is started from here. The first callback receives the
 * presenter's result and the second runs when the presenter calls its force-start hook.
 */
fun showRewardedAd(
    context: Context,
    triggerExportAfterNotPaid: Boolean,
    shouldShowSavingDialog: MutableState<Boolean>,
    handleAdLoadResult: (Boolean) -> Unit,
    onForceStartExporting: (() -> Unit)?
) {
    if (triggerExportAfterNotPaid) {
        shouldShowSavingDialog.value = false
        val activity = findActivity(context)
        if (activity != null) {
            InterstitialAdPresenter.show(
                activity,
                { result -> handleAdLoadResult(result) },
                { onForceStartExporting?.invoke() }
            )
        }
    }
}

/**
 * Does nothing when isSuccess is false. When isExcessError is true it shows the rewarded ad and
 * reports the outcome through the two callbacks. Otherwise it treats the ad as unavailable and
 * calls proceedWithExport(false).
 */
fun handleAdLoadResult(
    isSuccess: Boolean,
    context: Context,
    isExcessError: Boolean,
    shouldWaitForInternetAction: MutableState<Boolean>,
    failedAdId: MutableState<String>,
    shouldShowSavingDialog: MutableState<Boolean>,
    proceedWithExport: (Boolean) -> Unit,
    updateAfterExportAiEnabledState: () -> Unit
) {
    if (isSuccess) {
        if (isExcessError) {
            shouldShowSavingDialog.value = false
            AdFlags.isFullScreenAdActive = true
            val activity = findActivity(context)!!
            RewardedAdManager.showRewardedAd("editor_screen_non_premium", activity) { rewarded: Boolean ->
                shouldShowSavingDialog.value = false
                // If rewarded, the state update runs first and then proceedWithExport(true). If
                // not, the wait flag is set and proceedWithExport(false) lets the caller fall
                // back.
                if (rewarded) {
                    updateAfterExportAiEnabledState()
                    proceedWithExport(true)
                } else {
                    shouldWaitForInternetAction.value = true
                    proceedWithExport(false)
                }
            }
            return
        }
        shouldShowSavingDialog.value = false
        shouldWaitForInternetAction.value = true
        // A stored error containing "No fill." is kept as it is; any other text is replaced with a
        // string resource. For example, "Error code 3. No fill." stays, while "Timeout" is
        // overwritten.
        if (!failedAdId.value.contains("No fill.")) {
            failedAdId.value = getStringResource(2131953042)
        }
        proceedWithExport(false)
    }
}
