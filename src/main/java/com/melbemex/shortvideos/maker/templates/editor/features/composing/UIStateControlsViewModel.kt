package com.melbemex.shortvideos.maker.templates.editor.features.composing

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import theme.ThemeColors
import app.models2.CompositionSpeed
import org.koin.core.component.KoinComponent
import androidx.compose.ui.graphics.Color
import offers.UnsupportedDialogState

class UIStateControlsViewModel : BaseViewModel(), KoinComponent {

    /**
     * Starts as IN_PROGRESS, and onClear puts it back to IN_PROGRESS.
     */
    val transformationStatus = MutableStateFlow(
        ExportStatus.IN_PROGRESS
    )
    var transformedVideoUri = mutableStateOf<String?>(null)
    var transformedVideoProgress = mutableIntStateOf(0)

    var fpsValue = mutableStateOf("30")
    /**
     * Holds "FILL" or "FIT"; setFrameType switches between the two.
     */
    var frameType = mutableStateOf("FILL")

    var isProjectExitSheetVisible: MutableState<Boolean>
    var isAiConfirmationEditSheetVisible: MutableState<Boolean>
    var isProjectFilterSheetVisible: MutableState<Boolean>
    var openDirectVideoTrim: MutableState<Boolean>
    var openMuteVideo: MutableState<Boolean>
    var openVideoCaptions: MutableState<Boolean>
    var openSlideEffects: MutableState<Boolean>
    var openSinglePipEffects: MutableState<Boolean>
    var openBlurEffects: MutableState<Boolean>

    var videoProcessingDialogText: MutableState<String>
    var isProjectTransitionSheetVisible: MutableState<Boolean>
    var selectedTransitionIndex: MutableIntState
    var highestTransitionTime: MutableFloatState

    var isProjectGlitchSheetVisible: MutableState<Boolean>
    var isProjectStickerSheetVisible: MutableState<Boolean>
    var isProjectCutoutSheetVisible: MutableState<Boolean>
    var isProjectVolumeEqualizerSheetVisible: MutableState<Boolean>
    var isProjectSpeedSheetVisible: MutableState<Boolean>

    var compositionSpeed: MutableState<CompositionSpeed>
    var expandedGridIndex: MutableIntState


    /**
     * Playback controls
     */
    var currentPlayerPosition: MutableStateFlow<Long>


    /**
     * Text UIs
     */
    var isTextEditingEnabled: MutableState<Pair<Boolean, String>>
    var existingText: MutableState<String?>
    var isNewTextAdded: MutableState<Boolean>
    var isStickersUIVisible: MutableState<Boolean>

    var isAllowCapturingBitmaps: MutableState<Boolean>
    var isAllLayersSetSelected: MutableState<Boolean>

    var isFontBottomSheetEnabled: MutableState<Boolean>
    var isDurationBottomSheetEnabled: MutableState<Boolean>
    var isDeleteBottomSheetEnabled: MutableState<Boolean>
    var isAnimationSheetEnabled: MutableState<Boolean>

    /**
     * The Boolean in second is the visibility flag read by isSomeSheetOpen. The String in first is
     * null whenever the sheet is reset.
     */
    var isColorSheetEnabled: MutableState<Pair<String?, Boolean>>
    var isSliderSheetEnabled: MutableState<Pair<String?, Boolean>>
    var isAlignmentSheetEnabled: MutableState<Pair<String?, Boolean>>
    var isStyleSheetEnabled: MutableState<Boolean>


    /**
     * Audio editing UIs
     */
    var isTimeLimitUp: MutableState<Boolean>
    var isChooseAudioBottomSheetVisible: MutableState<Boolean>
    var isTrimAudioBottomSheetVisible: MutableState<Boolean>
    var isAudioExtracted: MutableState<Boolean>

    var saveButtonColor: MutableState<Color>

    /**
     * Composition properties
     */
    var videoType: MutableState<String>
    var isMusicPlaying: MutableState<Boolean>
    var isSeeking: MutableState<Boolean>
    var isLoading: MutableState<Boolean>
    /** Set while picked files are being processed; AiImageToVideoNextAction sets it, AutoCutsTemplateFailureHandler clears it. */
    val isProcessing = mutableStateOf(false)
    /** Whether the search sheet shows; SearchAudiosNode hides it while an audio's create-video sheet is open. */
    val isSearchSheetVisible = mutableStateOf(false)
    /** Whether the sticker's style options show; StickerOptionUpdater hides them once a choice is done. */
    val stickerOptionsVisible = mutableStateOf(false)
    /** Set by VideoEditingHandler once a frame size chosen from the search's create-video sheet is handled. */
    val frameSizeHandled = mutableStateOf(false)
    var isVideoSaving: MutableState<Boolean>

    /**
     * Native Ad
     */
    var isExportStarted: MutableState<Boolean>
    var isExportNativeIsRequested: MutableState<Boolean>
    val shouldShowNativeAtExport: MutableState<Boolean>

    /**
     * Unsupported Composition Properties
     */
    var isUnsupportedVideoFound: MutableState<Boolean>
    var openFilePikerForUnsupportedFile: MutableState<Boolean>
    var unsupportedVideoFile: MutableState<String?>
    /** The unsupported-file dialog's content, set by PlayerGateUtils.showUnsupportedDialog. */
    val unsupportedDialog = mutableStateOf<UnsupportedDialogState?>(null)
    var isCreatingComposition: MutableState<Boolean>
    var enablePlayPause: MutableState<Boolean>
    var setPlayMusicOnCategoryShift: MutableState<Boolean>
    var compositionPlayerCurrentPlayingItem: MutableIntState
    /** Whether a final composition stands; the auto cuts preview does not resume play over it (AutoCutsResumePlaybackLambda). */
    @JvmField val finalCompositionState = mutableStateOf(false)
    /** Drops the final composition (AutoCutsStopAndPlayLambda, after it restarts the preview from the first cut). */
    fun resetFinalComposition() {
        finalCompositionState.value = false
    }









    /**
     * Every property declared without an initializer above must be assigned here before
     * construction completes.
     */
    init {
        /**
         * Declare Editor UI states
         */
        isProjectExitSheetVisible = mutableStateOf(false)
        isAiConfirmationEditSheetVisible = mutableStateOf(false)
        isProjectFilterSheetVisible = mutableStateOf(false)
        openDirectVideoTrim = mutableStateOf(false)
        openMuteVideo = mutableStateOf(false)
        openVideoCaptions = mutableStateOf(false)
        openSlideEffects = mutableStateOf(false)
        openSinglePipEffects = mutableStateOf(false)
        openBlurEffects = mutableStateOf(false)


        videoProcessingDialogText = mutableStateOf("Loading Templates...")
        isProjectTransitionSheetVisible = mutableStateOf(false)
        // -1 means no transition is selected. setProjectTransitionSheetVisibility also stores -1
        // when called without an index.
        selectedTransitionIndex = mutableIntStateOf(-1)
        highestTransitionTime = mutableFloatStateOf(1f)

        isProjectGlitchSheetVisible = mutableStateOf(false)
        isProjectStickerSheetVisible = mutableStateOf(false)
        isProjectCutoutSheetVisible = mutableStateOf(false)

        isProjectVolumeEqualizerSheetVisible = mutableStateOf(false)
        isProjectSpeedSheetVisible = mutableStateOf(false)
        compositionSpeed = mutableStateOf(CompositionSpeed())
        // -1 means no grid item is expanded.
        expandedGridIndex = mutableIntStateOf(-1)

        /**
         * Playback controls
         */
        currentPlayerPosition = MutableStateFlow(0L)


        /**
         * Text UIs
         */
        isTextEditingEnabled = mutableStateOf(Pair(false, "add"))
        existingText = mutableStateOf<String?>(null)
        isNewTextAdded = mutableStateOf(false)
        isStickersUIVisible = mutableStateOf(false)

        isAllowCapturingBitmaps = mutableStateOf(false)
        isAllLayersSetSelected = mutableStateOf(false)

        isFontBottomSheetEnabled = mutableStateOf(false)
        isDurationBottomSheetEnabled = mutableStateOf(false)
        isDeleteBottomSheetEnabled = mutableStateOf(false)
        isAnimationSheetEnabled = mutableStateOf(false)

        isColorSheetEnabled = mutableStateOf(Pair<String?, Boolean>(null, false))
        isSliderSheetEnabled =
            mutableStateOf(Pair<String?, Boolean>(null, false))
        isAlignmentSheetEnabled =
            mutableStateOf(Pair<String?, Boolean>(null, false))
        isStyleSheetEnabled = mutableStateOf(false)

        /**
         * Audio editing UIs
         */
        isTimeLimitUp = mutableStateOf(false)
        isChooseAudioBottomSheetVisible = mutableStateOf(false)
        isTrimAudioBottomSheetVisible = mutableStateOf(false)
        isAudioExtracted = mutableStateOf(false)

        // Read from the theme that is current at construction; onClear reads it again.
        saveButtonColor = mutableStateOf(ThemeColors.current().color)

        /**
         * Composition properties
         */
        videoType = mutableStateOf("PORTRAIT")
        // Starts true, and onClear sets it back to true.
        isMusicPlaying = mutableStateOf(true)
        isSeeking = mutableStateOf(false)
        isLoading = mutableStateOf(false)
        isVideoSaving = mutableStateOf(false)

        /**
         * Native Ad
         */
        isExportStarted = mutableStateOf(false)
        isExportNativeIsRequested = mutableStateOf(false)
        shouldShowNativeAtExport = mutableStateOf(false)

        /**
         * Unsupported Composition Properties
         */
        isUnsupportedVideoFound = mutableStateOf(false)
        openFilePikerForUnsupportedFile = mutableStateOf(false)
        unsupportedVideoFile = mutableStateOf<String?>(null)
        // Starts true, while onClear sets it to false.
        isCreatingComposition = mutableStateOf(true)
        enablePlayPause = mutableStateOf(false)
        setPlayMusicOnCategoryShift = mutableStateOf(false)
        // -1 means no item is marked as playing.
        compositionPlayerCurrentPlayingItem = mutableIntStateOf(-1)
    }



    /**
     * Like the other set* toggles below, this flips the flag and leaves every other sheet as it
     * is. Two calls restore the original value.
     */
    fun setAiConfirmationEditSheetVisibility() {
        isAiConfirmationEditSheetVisible.value = !isAiConfirmationEditSheetVisible.value
    }

    fun setBlurEffects() {
        openBlurEffects.value = !openBlurEffects.value
    }

    fun setChooseAudioBottomSheetVisibility() {
        isChooseAudioBottomSheetVisible.value = !isChooseAudioBottomSheetVisible.value
    }

    fun setProjectCutoutSheetVisibility() {
        isProjectCutoutSheetVisible.value = !isProjectCutoutSheetVisible.value
    }

    fun setProjectExitSheetVisibility() {
        isProjectExitSheetVisible.value = !isProjectExitSheetVisible.value
    }

    fun setProjectFilterSheetVisibility() {
        isProjectFilterSheetVisible.value = !isProjectFilterSheetVisible.value
    }

    fun setProjectGlitchSheetVisibility() {
        isProjectGlitchSheetVisible.value = !isProjectGlitchSheetVisible.value
    }

    fun setProjectSpeedSheetVisibility() {
        isProjectSpeedSheetVisible.value = !isProjectSpeedSheetVisible.value
    }

    /**
     * The index is written before the toggle, on both opening and closing. Calling without an
     * argument stores -1, the same value as the initial state.
     */
    fun setProjectTransitionSheetVisibility(index: Int = -1) {
        selectedTransitionIndex.intValue = index
        isProjectTransitionSheetVisible.value = !isProjectTransitionSheetVisible.value
    }


    fun setProjectStickerSheetVisibility() {
        isProjectStickerSheetVisible.value = !isProjectStickerSheetVisible.value
    }

    /** A sticker was picked in the sticker sheet: the sheet closes. */
    fun onStickerPicked() {
        isProjectStickerSheetVisible.value = false
    }

    fun setProjectVolumeEqualizerSheetVisibility() {
        isProjectVolumeEqualizerSheetVisible.value = !isProjectVolumeEqualizerSheetVisible.value
    }

    fun setSinglePipEffects() {
        openSinglePipEffects.value = !openSinglePipEffects.value
    }

    fun setSlideEffects() {
        openSlideEffects.value = !openSlideEffects.value
    }

    fun setAudioExtracted() {
        isAudioExtracted.value = !isAudioExtracted.value
    }

    fun setEnablePlayPause() {
        enablePlayPause.value = !enablePlayPause.value
    }

    /**
     * Takes the current frame type and stores the other one, so passing "FIT" yields "FILL" and
     * "FILL" yields "FIT". The match is exact and case-sensitive. Any other string leaves
     * frameType unchanged.
     */
    fun setFrameType(selectedType: String) {
        if (selectedType == "FIT") {
            frameType.value = "FILL"
            return
        }
        if (selectedType == "FILL") {
            frameType.value = "FIT"
            return
        }
    }

    /**
     * Returns the value after toggling: true means music is now playing.
     */
    fun setMusicPlaying(): Boolean {
        isMusicPlaying.value = !isMusicPlaying.value
        return isMusicPlaying.value
    }

    fun setOpenDirectVideoTrim() {
        openDirectVideoTrim.value = !openDirectVideoTrim.value
    }

    fun setOpenMuteVideo() {
        openMuteVideo.value = !openMuteVideo.value
    }

    fun setOpenVideoCaptions() {
        openVideoCaptions.value = !openVideoCaptions.value
    }

    fun setTrimAudioBottomSheetVisible() {
        isTrimAudioBottomSheetVisible.value = !isTrimAudioBottomSheetVisible.value
    }

    /**
     * Takes the current type and stores the next in the cycle Portrait -> Landscape -> Square ->
     * Portrait. The match is case-sensitive, so any other string, including the initial
     * "PORTRAIT", falls through to "Portrait".
     */
    fun setVideoType(selectedType: String) {
        if (selectedType == "Portrait") {
            videoType.value = "Landscape"
            return
        }
        if (selectedType == "Landscape") {
            videoType.value = "Square"
            return
        }
        videoType.value = "Portrait"
    }

    /**
     * The Pair states are reset to (null, false), which clears the String tag as well as the
     * visibility flag.
     */
    fun closeAllSheets() {
        isColorSheetEnabled.value = Pair<String?, Boolean>(null, false)
        isAlignmentSheetEnabled.value = Pair<String?, Boolean>(null, false)
        isFontBottomSheetEnabled.value = false
        isDeleteBottomSheetEnabled.value = false
        isAnimationSheetEnabled.value = false
        isDurationBottomSheetEnabled.value = false
        isSliderSheetEnabled.value = Pair<String?, Boolean>(null, false)
        isStyleSheetEnabled.value = false
    }

    /**
     * Covers filter, glitch, cutout, speed, equalizer, sticker sheets, text editing (first of the
     * pair) and the stickers UI. The exit, transition and audio sheets do not count.
     */
    fun isPreviewFrameAffected(): Boolean {
        return isProjectFilterSheetVisible.value ||
                isProjectGlitchSheetVisible.value ||
                isProjectCutoutSheetVisible.value ||
                isProjectSpeedSheetVisible.value ||
                isProjectVolumeEqualizerSheetVisible.value ||
                isTextEditingEnabled.value.first ||
                isProjectStickerSheetVisible.value ||
                isStickersUIVisible.value
    }

    /**
     * Checks the same eight flags that closeAllSheets clears, so it returns false right after that
     * call. For the Pair states only the Boolean in second is read.
     */
    fun isSomeSheetOpen(): Boolean {
        return isColorSheetEnabled.value.second || 
               isAnimationSheetEnabled.value || 
               isSliderSheetEnabled.value.second || 
               isAlignmentSheetEnabled.value.second || 
               isFontBottomSheetEnabled.value || 
               isDeleteBottomSheetEnabled.value || 
               isDurationBottomSheetEnabled.value || 
               isStyleSheetEnabled.value
    }

    /**
     * Resets only the states listed here; the other sheet flags keep their values.
     * isCreatingComposition ends false, unlike its initial true. onCleared() runs last, after
     * every reset.
     */
    fun onClear() {
        isMusicPlaying.value = true
        videoType.value = "PORTRAIT"
        saveButtonColor.value = ThemeColors.current().color
        isProjectExitSheetVisible.value = false
        isProjectFilterSheetVisible.value = false
        isProjectCutoutSheetVisible.value = false
        isProjectGlitchSheetVisible.value = false
        isProjectSpeedSheetVisible.value = false
        isProjectStickerSheetVisible.value = false
        compositionSpeed.value = CompositionSpeed()
        isAudioExtracted.value = false
        isVideoSaving.value = false
        isNewTextAdded.value = false
        isStickersUIVisible.value = false
        isExportStarted.value = false
        isCreatingComposition.value = false
        transformationStatus.value = ExportStatus.IN_PROGRESS
        transformedVideoUri.value = null
        transformedVideoProgress.intValue = 0
        isExportNativeIsRequested.value = false
        shouldShowNativeAtExport.value = false

        isTextEditingEnabled.value = Pair(false,"add")
        existingText.value = null
        currentPlayerPosition.value = 0L

        onCleared()
    }

    /** Where the export transformation stands. */
    enum class ExportStatus { IN_PROGRESS, COMPLETED, ERROR }

    // The export of the editor's top bar (widgets.EditorExportScreen and its export coroutines):
    // the confirmation and ad-loading dialogs, the export under way and how it ended.
    val showExportDialog = mutableStateOf(false)
    val showAdLoadingDialog = mutableStateOf(false)
    val exportButtonColor get() = saveButtonColor
    /** True from the export's start until the editor is cleared; guards against a second export. */
    val isSaving get() = isVideoSaving
    val isExporting = mutableStateOf(false)
    val isExportFinished = mutableStateOf(false)
    val isPreparing = mutableStateOf(false)
    val isCancelled = mutableStateOf(false)
    val isError = mutableStateOf(false)
    /** Cleared once the export takes the chosen music as its sound track. */
    val audioFlag = mutableStateOf(true)
    /** Set once a For-you track is saved as the project's music; cleared when another track is tried. */
    val isAudioSelected = mutableStateOf(false)

    /** A For-you track was saved as the project's music: the music sheet closes. */
    fun onForYouAudioSaved() {
        isChooseAudioBottomSheetVisible.value = false
    }

    /** Bumped when the local-import page's list changed (an import); it clears that page's selection. */
    val status = mutableStateOf(0)
    fun refreshLocalAudios() {
        status.value++
    }

    /** A device track was imported as the project's music: the music sheet closes. */
    fun onLocalAudioAdded() {
        isChooseAudioBottomSheetVisible.value = false
    }

    // The editing screen's panels, read by its host (app.ui.node.NodeHostContent) to size the
    // preview: the open tab, the chosen option (name, open) and which panel or layer is open.
    val currentTab = mutableStateOf("")
    val textSelection = mutableStateOf<Pair<String?, Boolean>>(Pair(null, false))
    val selectedOption = mutableStateOf<Pair<String?, Boolean>>(Pair(null, false))
    val cutoutSelection = mutableStateOf<Pair<String?, Boolean>>(Pair(null, false))
    val isTrimming = mutableStateOf(false)

    /** Set while the music sheet's switch is picking music (FileSelectionCallback). */
    val isSelectingMusic = mutableStateOf(false)

    /** The music selection changed (FileSelectionCallback): no music is being picked any more. */
    fun updateControls() {
        isSelectingMusic.value = false
    }
    val isCropping = mutableStateOf(false)
    val isFilterOpen = mutableStateOf(false)
    val isStickerOpen = mutableStateOf(false)
    val isTextOpen = mutableStateOf(false)
    val isStickerSelected = mutableStateOf(false)
    val isTextSelected = mutableStateOf(false)
    val isCutoutSelected = mutableStateOf(false)
    val isEffectSelected = mutableStateOf(false)
    val isVolumeOpen = mutableStateOf(false)
    val initialFrictionWillTune = mutableStateOf(false)
    val isBottomPanelVisible = mutableStateOf(false)
    // The effects sheet's triggers: an effect the editor applies by name (slide left, overlay
    // frame, vision blur), a swipe over the preview, and apply or remove all.
    val slideLeftRunning = mutableStateOf(false)
    val overlayFrameActive = mutableStateOf(false)
    val visionBlurActive = mutableStateOf(false)
    val swipeGesture = mutableStateOf<String?>(null)
    val applyTrigger = mutableStateOf<Boolean?>(null)
    val removeTrigger = mutableStateOf<Boolean?>(null)
    /** What the effects sheet last applied (the effects' category, or "Effects Applied"). */
    val effectsStatus = mutableStateOf<String?>(null)
    /** Flipped each time the cut-out sheet applies its layers (ApplyCutoutsAction). */
    val refreshTrigger = mutableStateOf(false)
    /** "Filters Applied" once the filter sheet applied its filters. */
    val filterStatus = mutableStateOf<String?>(null)
    /** Set while the composing screen under the preview is hidden. */
    @JvmField
    val isComposingHidden = mutableStateOf(false)

    // The panels, sheets and overlays that back closes one press at a time in the auto cuts tool.
    val isMenuVisible = mutableStateOf(false)
    val isSheetVisible = mutableStateOf(false)
    val isPickerVisible = mutableStateOf(false)
    val isDialogVisible = mutableStateOf(false)
    val isPopupVisible = mutableStateOf(false)
    val isOverlayVisible = mutableStateOf(false)
    val isToolbarExpanded = mutableStateOf(false)
    val isPanelVisible = mutableStateOf(false)
    val isDrawerVisible = mutableStateOf(false)
    val isEditorVisible = mutableStateOf(false)
    val isPreviewExpanded = mutableStateOf(false)

    // The text toolbar (app.editor.compose.ToolbarPanel) opens the text sheets under these names.
    val addTextRequest get() = isTextEditingEnabled
    val showFontsPanel get() = isFontBottomSheetEnabled
    val showStylePanel get() = isStyleSheetEnabled
    val colorPanel get() = isColorSheetEnabled
    val adjustPanel get() = isSliderSheetEnabled
    val showDurationPanel get() = isDurationBottomSheetEnabled
    val alignmentPanel get() = isAlignmentSheetEnabled
    val deleteRequested get() = isDeleteBottomSheetEnabled
    val showAnimationPanel get() = isAnimationSheetEnabled
    /** Set once the selected text layer was deleted; the text panel then drops the selection (TextsUI). */
    val textDeleted = mutableStateOf(false)
    /** A purchase prompt over the editor; the editor's close (widgets.EditorCloseCallback) closes it first. */
    val isPurchaseOpen = mutableStateOf(false)
    /** The export's rewarded ad was watched (RewardedAdResultHandler): the export starts. */
    @JvmField val isAdCompleted = isExportStarted
    /** Set when the AI create sheet hands its picked photo on to the editor (features.ai.create.AiCreateNextAction). */
    @JvmField val aiTemplateMode = mutableStateOf(false)
    /** Whether the editor's preview player is playing (the player's listener sets it; the play/pause widget, the auto cuts lifecycle observer and the sticker editor read it). */
    @JvmField val isPlaying = mutableStateOf(false)
    /** The export's ad was shown (autocuts widgets.InterstitialFlagUpdater sets it on the ad's result). */
    @JvmField val rewardReady = mutableStateOf(false)
    /** An ad was asked for; widgets.InterstitialFlagUpdater clears it when no ad was shown. */
    @JvmField val adRequested = mutableStateOf(false)
    /** Marks the preview as playing (widgets.PlaybackToggleListener starts playback through it; its pause sets isPlaying to false itself). */
    fun play() {
        isPlaying.value = true
    }
}
