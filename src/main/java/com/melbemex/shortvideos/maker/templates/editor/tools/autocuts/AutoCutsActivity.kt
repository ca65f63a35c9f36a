/*
 * Hosts the auto cuts editor in an activity whose base context is localized before creation and
 * whose Compose content passes Koin view models into AutoCutsScreen. The composable holds the
 * preview player, an exporting flag and a was-playing flag as remembered state, which
 * AutoCutsScreen updates through callbacks. A back callback on the dispatcher reads UI flags and
 * selections to choose between closing panels, refusing during export, opening the exit sheet, or
 * clearing the selection and finishing. Effects pause, resume or re-prepare the player around the
 * exit sheet and export. When the activity finishes, onDestroy resets shared selection and
 * template state through pelroLioViewModel.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import analytics.events.AnalyticsCore
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.media3.common.Player
import androidx.media3.transformer.CompositionPlayer
import com.bumble.appyx.navigation.integration.NodeActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutModelPrompt
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.viewmodels.TemplateViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import app.crash2.install
import editor.models.Template
import kotlinx.coroutines.launch
import app.models2.CompositionSpeed
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.koinInject
import app.util.AppLog
import app.util.DebugLog
import app.util.UiUtils

class AutoCutsActivity : NodeActivity() {

    val templateViewModel: TemplateViewModel by viewModel()
    /**
     * Obtained with inject() rather than viewModel(), so it is not held in this activity's
     * ViewModelStore; onDestroy therefore clears it explicitly when the activity finishes.
     */
    private val pelroLioViewModel: PelroLioSelectionViewModel by inject()

    /**
     * The language is the saved code, then the default language's code, then "en". For example,
     * with no saved code and getDefaultLanguage() returning null, the context is built for "en".
     * The localized context must be passed to super so resources resolve in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val savedLanguage = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code
        val context = if (savedLanguage != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $savedLanguage")
            newBase.createLocaleContext(savedLanguage)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        install(this)
        AnalyticsCore.logViewScreen("auto_cuts")

        // koinViewModel() resolves these against the activity as the ViewModelStore owner, so they
        // survive recomposition and configuration changes together.
        setContent {
            val uiStateControlsViewModel: UIStateControlsViewModel = koinViewModel()
            val stickerViewModel: StickerViewModel = koinViewModel()
            val textViewModel: TextViewModel = koinViewModel()
            val templatesLocalDBViewModel: TemplatesLocalDBViewModel = koinViewModel()
            val cutoutModelPrompt: CutoutModelPrompt = koinInject()
            val scope = rememberCoroutineScope()

            // Stays null until AutoCutsScreen calls onPlayerCreated; every use goes through ?., so
            // effects that run earlier do nothing to playback.
            var player by remember { mutableStateOf<CompositionPlayer?>(null) }
            var isExporting by remember { mutableStateOf(false) }
            var wasPlaying by remember { mutableStateOf(false) }

            // Back first closes any open panel or selection, then asks before leaving
            // a non-empty selection, and is blocked while exporting.
            val backCallback = remember {
                // Enabled from the start, so it takes every back press while registered. The
                // remember has no keys, so it captures the first composition's view models, but
                // isExporting is read through its state delegate and always gives the current
                // value.
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val hasOpenPanel = uiStateControlsViewModel.isSomeSheetOpen()
                        val isMenuVisible = uiStateControlsViewModel.isMenuVisible.value
                        val isSheetVisible = uiStateControlsViewModel.isSheetVisible.value
                        val isPickerVisible = uiStateControlsViewModel.isPickerVisible.value
                        val isDialogVisible = uiStateControlsViewModel.isDialogVisible.value
                        val isPopupVisible = uiStateControlsViewModel.isPopupVisible.value
                        val isOverlayVisible = uiStateControlsViewModel.isOverlayVisible.value
                        val isToolbarExpanded = uiStateControlsViewModel.isToolbarExpanded.value
                        val isPanelVisible = uiStateControlsViewModel.isPanelVisible.value
                        val isDrawerVisible = uiStateControlsViewModel.isDrawerVisible.value
                        val isEditorVisible = uiStateControlsViewModel.isEditorVisible.value
                        val isPreviewExpanded = uiStateControlsViewModel.isPreviewExpanded.value
                        val isInputSheetVisible = uiStateControlsViewModel.isTextEditingEnabled.value.first
                        val hasSelectedSticker = stickerViewModel.selectedSticker.value != null
                        val hasSelectedText = textViewModel.selectedLayer.value != null

                        // Open panels and selections are checked first, so a back press during
                        // export with a panel open closes the panel instead of showing the export
                        // toast.
                        if (hasOpenPanel || isMenuVisible || isSheetVisible || isPickerVisible ||
                            isDialogVisible || isPopupVisible || isOverlayVisible ||
                            isToolbarExpanded || isPanelVisible || isDrawerVisible ||
                            isEditorVisible || isPreviewExpanded || isInputSheetVisible ||
                            hasSelectedSticker || hasSelectedText
                        ) {
                            // Every flag tested above is cleared here, so the next back press
                            // moves on to the export, exit-sheet or finish branches.
                            uiStateControlsViewModel.closeAllSheets()
                            uiStateControlsViewModel.isMenuVisible.value = false
                            uiStateControlsViewModel.isSheetVisible.value = false
                            uiStateControlsViewModel.isPickerVisible.value = false
                            uiStateControlsViewModel.isDialogVisible.value = false
                            uiStateControlsViewModel.isPopupVisible.value = false
                            uiStateControlsViewModel.isOverlayVisible.value = false
                            uiStateControlsViewModel.isToolbarExpanded.value = false
                            uiStateControlsViewModel.isPanelVisible.value = false
                            uiStateControlsViewModel.isDrawerVisible.value = false
                            uiStateControlsViewModel.isEditorVisible.value = false
                            uiStateControlsViewModel.isPreviewExpanded.value = false
                            // The text-editing state is a pair; it is reset to false with the
                            // "add" mode.
                            uiStateControlsViewModel.isTextEditingEnabled.value = Pair(false, "add")
                            stickerViewModel.clearBitmaps()
                            textViewModel.clearSelection()
                        } else if (isExporting) {
                            // Shows a toast and keeps the activity open while an export is
                            // running.
                            UiUtils.showToastById(this@AutoCutsActivity, 2131953391)
                        } else if (pelroLioViewModel.getClipFilesFlow().value.isNotEmpty()) {
                            // With clips selected the user is asked first; showing the sheet also
                            // triggers the pause effect below.
                            uiStateControlsViewModel.isProjectExitSheetVisible.value = true
                        } else {
                            // Pending, current and preview files are cleared before clearPelroLio
                            // and finish, so nothing from this session carries over.
                            pelroLioViewModel.pendingFiles = emptyList()
                            pelroLioViewModel.pendingFile.value = null
                            pelroLioViewModel.currentFile.value = null
                            pelroLioViewModel.previewFile.value = null
                            pelroLioViewModel.clearPelroLio()
                            this@AutoCutsActivity.finish()
                        }
                    }
                }
            }
            // Keyed on the remembered callback: it is added once and removed when the content
            // leaves composition, so it does not stay on the dispatcher.
            DisposableEffect(backCallback) {
                onBackPressedDispatcher.addCallback(backCallback)
                onDispose { backCallback.remove() }
            }

            // Pause the preview while the exit dialog is shown and resume it afterwards
            // if it was playing before.
            LaunchedEffect(uiStateControlsViewModel.isProjectExitSheetVisible.value) {
                if (uiStateControlsViewModel.isProjectExitSheetVisible.value) {
                    // Records playWhenReady rather than whether audio is audible, so playback that
                    // was requested but buffering is also resumed.
                    wasPlaying = player?.playWhenReady == true
                    player?.pause()
                } else if (wasPlaying) {
                    wasPlaying = false
                    // When the user confirms exit and the activity is finishing, or an export has
                    // begun, the player stays paused even though it was playing.
                    if (!isFinishing && !isExporting && !uiStateControlsViewModel.isExportStarted.value) {
                        player?.play()
                    }
                }
            }

            // Once the export is over, an idle preview player without an error is prepared again.
            LaunchedEffect(uiStateControlsViewModel.isExportStarted.value) {
                // Also runs on first composition with the flag false; the player is still null
                // then, so nothing happens.
                if (!uiStateControlsViewModel.isExportStarted.value) {
                    val currentPlayer = player
                    // An idle player that holds an error is left alone, so a failed preview is not
                    // silently retried.
                    if (currentPlayer != null && currentPlayer.playbackState == Player.STATE_IDLE &&
                        currentPlayer.playerError == null
                    ) {
                        currentPlayer.prepare()
                        AppLog.recordLog("V604_AUTOCUT", "EXPORT end [H-01]: preview re-prepared (paused)", true)
                    }
                }
            }

            AutoCutsScreen(
                templateViewModel = templateViewModel,
                pelroLioViewModel = pelroLioViewModel,
                onPlayerCreated = { player = it },
                onExportingChange = { isExporting = it },
                onSaveTemplate = { template: Template ->
                    scope.launch { templatesLocalDBViewModel.saveTemplate(template) }
                },
                onCutoutChoice = cutoutModelPrompt::onChoice,
            )

            // The effect enters composition each time isExporting turns true, so the player is
            // paused once per export start, not on every recomposition.
            if (isExporting) {
                LaunchedEffect(Unit) {
                    player?.pause()
                }
            }
        }
    }

    /**
     * Companion members live for the whole process and are shared by every instance of this
     * activity.
     */
    companion object {
        /** The background position a built cut starts from. */
        var defaultIndex = 0

        /** The current value of a screen flag (busy, error) that the auto cuts panels read. */
        fun readFlag(flag: androidx.compose.runtime.MutableState<Boolean>): Boolean = flag.value
    }

    override fun onDestroy() {
        AppLog.logForward("V603_AUTOCUT", "onDestroy isFinishing=$isFinishing", true)
        super.onDestroy()

        // Only reset state when the Activity is actually being destroyed
        // (not recreated due to configuration change)
        if (isFinishing) {
            // The run block makes pelroLioViewModel the receiver, so the bare names below are
            // looked up on it first.
            pelroLioViewModel.run {
                setSelectedMusic(null)
                selectedFile.value = null

                // Passing null clears the selected clip by its stable id.
                selectClipByStableId(null)

                thumbnail = null

                templateId.value = null

                templateStickers.value = null
                templateFrames.value = null
                templateGifs.value = null
                templateInfo.value = null

                // Both the canvas size and the composition speed are reset to CompositionSpeed().
                setCanvasSize(CompositionSpeed())

                uiStateControlsViewModel.compositionSpeed.value = CompositionSpeed()

                cutoutsViewModel.clearLayers()

                // The effects flow is replaced with an empty list instead of being cleared item by
                // item.
                activeEffectsViewModel.getEffectsFlow().value = emptyList()
                filterViewModel.deselectAll()
                textViewModel.clearTexts()
                stickerViewModel.clearStickers()
            }
        }

    }
}
