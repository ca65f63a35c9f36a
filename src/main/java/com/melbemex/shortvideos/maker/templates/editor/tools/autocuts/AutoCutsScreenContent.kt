/*
 * Builds the AutoCut screen as a composable. It gets its view models from Koin and keeps the
 * screen's shared state in remembered MutableState holders. The same holders go by reference to
 * the effect objects defined on AutoCutsActivity and to AutoCutsContent, so a write by one is read
 * by the others on the next recomposition. Background work runs in Compose effects keyed on state:
 * playback sync follows playbackState, preview reprepare follows previewState, and the AutoCut
 * pipeline follows currentTemplateId. The error and close dialogs, with their effects, are
 * composed only while their view-model flags are true.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.transformer.CompositionPlayer

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.AutoCutsErrorDialog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutModelPrompt
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CloseButton
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity.AutoCutsPipelineCoroutine
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity.PausePlayerCoroutine
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity.PausePlayerCoroutine2
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity.PlaybackStateSyncCoroutine
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.AutoCutsActivity.PreviewReprepareCoroutine

import effects.SideEffectAction
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import editor.models.Segment
import app.ui.theme.AppTheme

/**
 * Nothing is stored on this object but the activity. All state is remembered inside invoke(), so
 * it lasts only as long as the composition that calls it.
 */
class AutoCutsScreenContent(private val activity: AutoCutsActivity) {

    @Composable
    operator fun invoke() {
        // koinViewModel scopes these to the current ViewModelStoreOwner, so they survive
        // recomposition. The local DB view model is resolved with koinInject instead, which has no
        // view-model scoping.
        val othersUiStateViewModel = koinViewModel<OthersUIStateControlsViewModel>()
        val segmentsSearchViewModel = koinViewModel<SegmentsSearchViewModel>()
        val dashboardViewModel = koinViewModel<DashboardViewModel>()
        val pelroLioViewModel = koinViewModel<PelroLioSelectionViewModel>()
        val textViewModel = koinViewModel<TextViewModel>()
        val stickerViewModel = koinViewModel<StickerViewModel>()
        val viewModel = koinViewModel<UIStateControlsViewModel>()
        val localDBViewModel = koinInject<TemplatesLocalDBViewModel>()
        // These Any? holders are never read in this file; only the objects they are passed to look
        // inside them.
        val templateItem = remember { mutableStateOf<Any?>(null) }
        val templateData = remember { mutableStateOf<Any?>(null) }
        val compositionPlayer = remember { mutableStateOf<CompositionPlayer?>(null) }
        val templateFiles = remember { mutableStateOf<Any?>(null) }
        // Shared by the back-press, lifecycle, playback sync, pipeline and continue objects and by
        // the content, so all of them see one busy flag.
        val isBusy = remember { mutableStateOf(false) }
        val isRendered = remember { mutableStateOf(false) }
        val statusMessageRes = remember { mutableIntStateOf(2131952259) }
        val currentTemplateId = remember { mutableStateOf<String?>(null) }
        // Starts as width 1080 and height 1920, held as first and second. The pipeline, the
        // continue action and the content all get this holder, so a change by any of them reaches
        // the rest.
        val videoSize = remember { mutableStateOf(Pair(1080, 1920)) }
        val isTemplateReady = remember { mutableStateOf(false) }
        val previewItem = remember { mutableStateOf<Any?>(null) }
        val isPreviewVisible = remember { mutableStateOf(false) }
        val selectedIndex = remember { mutableIntStateOf(0) }
        val cutoutModelPrompt = remember { CutoutModelPrompt() }
        // Kept outside the close-dialog branch, so the count survives the dialog being hidden and
        // shown again.
        val closeClickCount = remember { mutableIntStateOf(0) }
        val coroutineScope = rememberCoroutineScope()
        // Selects the Autocut category once, on the first composition
        remember {
            // remember runs this block only on the first composition, so later recompositions
            // never overwrite a category chosen afterwards.
            segmentsSearchViewModel.selectedCategory.value = Segment(
                "9ee6416a-a09b-4598-b84a-5fdad0e",
                "Autocut",
                "category_view",
                "tag"
            )
            // Only a value for remember to store; nothing reads it.
            0
        }
        val sideEffectAction = remember { SideEffectAction(3) }
        // SideEffect runs after every successful recomposition, and remember makes it reuse the
        // same action instance each time.
        SideEffect(sideEffectAction)
        val backPressCallbackEffect = remember(viewModel, stickerViewModel, textViewModel, pelroLioViewModel, activity) {
            BackPressCallbackEffect(
                isBusy,
                viewModel,
                stickerViewModel,
                textViewModel,
                pelroLioViewModel,
                activity
            )
        }
        // Keyed on Unit, so the effect starts once when the screen enters composition and is
        // disposed when it leaves. An instance rebuilt after one of the remember keys changes is
        // not run.
        DisposableEffect(Unit, backPressCallbackEffect)
        val localLifecycleOwner = LocalLifecycleOwner.current
        val lifecycleObserverEffect = remember(viewModel, localLifecycleOwner) {
            LifecycleObserverEffect(
                localLifecycleOwner,
                viewModel,
                compositionPlayer,
                isBusy
            )
        }
        // When the lifecycle owner changes, the old effect is disposed and the new one is started
        // against the new owner.
        DisposableEffect(localLifecycleOwner, lifecycleObserverEffect)
        val isPlaybackSynced = remember { mutableStateOf(false) }
        // Reading .value during composition subscribes this composable, so each change recomposes
        // it and becomes the key of the LaunchedEffect below.
        val playbackState = viewModel.playbackState.value
        val playbackStateSyncCoroutine = remember(viewModel, activity) {
            PlaybackStateSyncCoroutine(
                viewModel,
                activity,
                compositionPlayer,
                isPlaybackSynced,
                isBusy
            )
        }
        // Every new playbackState cancels the running sync coroutine and launches it again with
        // the same object.
        LaunchedEffect(playbackState, playbackStateSyncCoroutine)
        val previewState = viewModel.previewState.value
        val previewReprepareCoroutine = remember(viewModel) {
            PreviewReprepareCoroutine(viewModel, compositionPlayer)
        }
        // A new previewState restarts the reprepare coroutine in the same way.
        LaunchedEffect(previewState, previewReprepareCoroutine)
        val templateId: String? = currentTemplateId.value
        val autoCutsPipelineCoroutine = remember(
            localDBViewModel,
            activity,
            pelroLioViewModel,
            cutoutModelPrompt,
            othersUiStateViewModel
        ) {
            // The pipeline receives currentTemplateId, which is also its effect key, and most of
            // the other shared holders.
            AutoCutsPipelineCoroutine(
                templateData,
                activity,
                templateItem,
                pelroLioViewModel,
                cutoutModelPrompt,
                othersUiStateViewModel,
                templateFiles,
                currentTemplateId,
                isBusy,
                statusMessageRes,
                localDBViewModel,
                compositionPlayer,
                videoSize,
                isRendered,
                isTemplateReady
            )
        }
        // Any change of the id, including to or from null, cancels the running pipeline job and
        // starts a new one.
        LaunchedEffect(templateId, autoCutsPipelineCoroutine)
        // In this file the continue action is used only through the error dialog's retry lambda.
        val continueAction = remember(coroutineScope, othersUiStateViewModel, pelroLioViewModel, activity) {
            AutoCutsContinueAction(
                coroutineScope,
                othersUiStateViewModel,
                pelroLioViewModel,
                activity,
                templateData,
                isBusy,
                statusMessageRes,
                videoSize,
                templateFiles,
                isRendered,
                isTemplateReady
            )
        }
        // Effects in this branch exist only while the flag is true. When it turns false they leave
        // the composition and their coroutines are cancelled, so the next showing launches them
        // again.
        if (viewModel.showErrorDialog.value) {
            val pausePlayerCoroutine = remember { PausePlayerCoroutine(compositionPlayer) }
            LaunchedEffect(Unit, pausePlayerCoroutine)
            val autoCutsLaunchTaskLambda = remember(pelroLioViewModel, viewModel, continueAction) {
                AutoCutsLaunchTaskLambda(pelroLioViewModel, viewModel, continueAction, compositionPlayer)
            }
            AutoCutsErrorDialog(activity, autoCutsLaunchTaskLambda)
        }
        if (viewModel.showCloseDialog.value) {
            val pausePlayerCoroutine2 = remember { PausePlayerCoroutine2(compositionPlayer) }
            LaunchedEffect(Unit, pausePlayerCoroutine2)
            // Read on each recomposition while the dialog is shown.
            val integrationPoint = activity.appyxIntegrationPoint
            val ratioFilterClickEffect = remember(viewModel) {
                RatioFilterClickEffect(closeClickCount, viewModel, compositionPlayer)
            }
            CloseButton(integrationPoint, ratioFilterClickEffect)
        }
        AppTheme(activity, false) {
            // previewItem, isPreviewVisible and selectedIndex are passed only here, so in this
            // file only the content reads or writes them.
            AutoCutsContent(
                activity,
                pelroLioViewModel,
                templateItem,
                viewModel,
                othersUiStateViewModel,
                segmentsSearchViewModel,
                dashboardViewModel,
                cutoutModelPrompt,
                compositionPlayer,
                isPreviewVisible,
                isBusy,
                videoSize,
                templateData,
                isRendered,
                statusMessageRes,
                isTemplateReady,
                previewItem,
                currentTemplateId,
                selectedIndex
            )
        }
    }

}
