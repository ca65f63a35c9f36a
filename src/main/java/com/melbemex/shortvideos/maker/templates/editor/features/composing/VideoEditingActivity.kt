package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.transformer.Transformer
import androidx.media3.ui.PlayerView
import app.audio.trim.backgroundRemovalTask
import app.media.effects.CutoutBitmapCache
import app.media.serial.FileSelectionModel
import app.ui.node.NodeHostContent
import app.zalvono.ModelInstaller
import com.bumble.appyx.navigation.integration.NodeActivity
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipEditingActivityNew
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutModelPrompt
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.EditorCloseCallback
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject

/**
 * The video editor. It is started with the project's kind ("videoProjectType": "Create", a
 * template, a draft) and whether the project is premium, shows the editing screen, and previews
 * the picked clips in one player.
 */
class VideoEditingActivity : NodeActivity() {

    private val uiStateControls: Lazy<UIStateControlsViewModel> = inject(UIStateControlsViewModel::class.java)
    private val pelroLio: Lazy<PelroLioSelectionViewModel> = inject(PelroLioSelectionViewModel::class.java)
    private val texts: Lazy<TextViewModel> = inject(TextViewModel::class.java)
    private val stickers: Lazy<StickerViewModel> = inject(StickerViewModel::class.java)
    val othersUiStateViewModel: Lazy<OthersUIStateControlsViewModel> = inject(OthersUIStateControlsViewModel::class.java)
    val cutoutsViewModel: Lazy<CutoutsViewModel> = inject(CutoutsViewModel::class.java)

    /** Asks the user to install the cut-out model when it is missing (ChoicePrompt). */
    val cutoutPrompt: CutoutModelPrompt by lazy { get(CutoutModelPrompt::class.java) }

    /** The editor's panel and dialog state. */
    val uiStateControlsViewModel: UIStateControlsViewModel get() = uiStateControls.value
    val pelroLioViewModel: PelroLioSelectionViewModel @JvmName("pelroLioViewModelValue") get() = pelroLio.value

    @JvmField
    var projectType: String = "Create"
    @JvmField
    var isPremium: Boolean = false
    var openedFrom: String? = null

    /** Set while the editor must rebuild its preview on the next resume. */
    @JvmField
    var needsRebuild = false

    /** Set while a resume must not restart playback (a sheet or another screen is on top). */
    @JvmField
    var isResumeBlocked = false

    private var player: ExoPlayer? = null

    /** The preview's player, once the picked files are composed. */
    val previewPlayer: ExoPlayer? get() = player

    private var musicPlayer: ExoPlayer? = null

    /** The project's music under the preview, while it has music. */
    val previewMusicPlayer: ExoPlayer? get() = musicPlayer

    /** The music follows the preview: it plays and pauses with it, and a seek moves it to the same time. */
    private val musicFollower = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            musicPlayer?.playWhenReady = playWhenReady
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            if (reason != Player.DISCONTINUITY_REASON_SEEK) return
            val timeline = player?.currentTimeline ?: return
            val before = (0 until newPosition.mediaItemIndex).sumOf { timeline.getWindow(it, Timeline.Window()).durationMs }
            val music = musicPlayer ?: return
            val target = before + newPosition.positionMs
            val length = music.duration
            music.seekTo(if (length > 0) target % length else target)
        }
    }

    /** The running export's transformer, while its progress overlay shows. */
    val transformerState = mutableStateOf<Transformer?>(null)

    /** The view the preview plays in (made by PlayerViewLambda). */
    var playerView: PlayerView? = null

    /** The template's values and where the editor was opened from, read by the editor's screens. */
    @JvmField
    var templateCategory: String? = null
    @JvmField
    var templateId: String? = null
    @JvmField
    var createMode: String? = null
    @JvmField
    var sourceOrigin: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        projectType = intent.getStringExtra("videoProjectType") ?: "Create"
        isPremium = intent.getBooleanExtra("isPremium", false)
        openedFrom = intent.getStringExtra("openedFrom")
        templateId = intent.getStringExtra("templateId")
        templateCategory = intent.getStringExtra("templateCategory")
        sourceOrigin = intent.getStringExtra("isFrom")
        setContent { NodeHostContent(this, 1).Content() }
        // Back (the system's and the top screen's) is the editor's close: open sheets, panels and
        // selections close first; with none left the editor exits.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeCallback()
        })
    }

    /** The editor's close, over the project's picked files (their dateAdded; only whether there are any is read). */
    private val closeCallback by lazy {
        EditorCloseCallback(
            uiStateControlsViewModel, stickerViewModel(), getTextViewModel(), { finish() }, pelroLioViewModel,
            get(ProjectsDBViewModel::class.java), this,
            object : State<List<Long?>> {
                override val value get() = pelroLioViewModel.getMediaItemsFlow().value.flatMap { it.clips.orEmpty() }.map { it.file?.dateAdded }
            },
        )
    }

    fun getEditorViewModel(): UIStateControlsViewModel = uiStateControlsViewModel
    fun editorViewModel(): UIStateControlsViewModel = uiStateControlsViewModel
    fun getPelroLioViewModel(): PelroLioSelectionViewModel = pelroLioViewModel
    /** The preview follows the selection: its selected media is the clip picked in the timeline. */
    fun previewViewModel(): PelroLioSelectionViewModel = pelroLioViewModel
    fun getTextViewModel(): TextViewModel = texts.value
    fun stickerViewModel(): StickerViewModel = stickers.value

    /** The composing screen's chosen option becomes the editor's tab (the preview pauses on a change). */
    fun onOptionSelected(@Suppress("UNUSED_PARAMETER") previous: String?, option: String) {
        uiStateControlsViewModel.currentTab.value = option
    }

    /** An option was turned on: the bottom panel opens. */
    fun onOptionEnabled() {
        uiStateControlsViewModel.isBottomPanelVisible.value = true
    }

    /** Closes the unsupported-video dialog. */
    fun hideDialog() {
        uiStateControlsViewModel.isUnsupportedVideoFound.value = false
    }

    /**
     * Previews the files of the project's clips one after another in the editor's player, in
     * timeline order, each from its trim start for its clip's length (the picked files while the
     * project has no clips yet): a clip edited, duplicated or deleted in clip editing shows as it is,
     * a reversed one from its reversed copy (its trimPath).
     */
    fun callForComposition(files: List<*>) {
        val items = pelroLioViewModel.getMediaItemsFlow().value.flatMap { item -> item.clips.orEmpty().mapNotNull { clip -> clip.file?.let { it to clip.duration } } }
            .ifEmpty { files.filterIsInstance<FileSelectionModel>().map { it to null } }
            .map { (file, duration) ->
                val clipping = MediaItem.ClippingConfiguration.Builder().setStartPositionMs((file.trimStartTime * 1000).toLong())
                if (duration != null) clipping.setEndPositionMs(((file.trimStartTime + duration) * 1000).toLong())
                MediaItem.Builder().setUri(Uri.parse(file.trimPath ?: file.uriString.ifEmpty { file.path })).setClippingConfiguration(clipping.build()).build()
            }
        val current = player ?: ExoPlayer.Builder(this).build().also { player = it; it.addListener(musicFollower) }
        current.setMediaItems(items)
        current.prepare()
        // The project's music plays under the clips as the export lays it: its trimmed copy when
        // there is one, looping, at its volume.
        musicPlayer?.release()
        musicPlayer = pelroLioViewModel.selectedMusic.value?.let { music ->
            ExoPlayer.Builder(this).build().apply {
                setMediaItem(MediaItem.fromUri(music.audioTrimmedUri ?: music.audioUriString))
                repeatMode = Player.REPEAT_MODE_ALL
                volume = music.volume.coerceIn(0f, 1f)
                playWhenReady = current.playWhenReady
                prepare()
            }
        }
        uiStateControlsViewModel.isCreatingComposition.value = false
        if (cutoutsViewModel.value.getLayersFlow().value.isNotEmpty()) lifecycleScope.launch { loadCutouts() }
    }

    /**
     * The project's cut-out layers: each layer's clip frame with its background removed, kept in
     * [cutoutCache] by layer index. A missing cut-out model is asked for through [cutoutPrompt];
     * declined or not installed, the project goes on without cut-outs.
     */
    private suspend fun loadCutouts() {
        val cache = cutoutCache ?: CutoutBitmapCache().also { cutoutCache = it }
        if (cutoutPrompt.resolve(ModelInstaller(this)) != true) return
        val mediaItems = pelroLioViewModel.getMediaItemsFlow().value
        withContext(Dispatchers.Default) {
            cutoutsViewModel.value.getLayersFlow().value.forEachIndexed { index, layer ->
                val clip = mediaItems.getOrNull(layer.mediaIndex)?.firstClipSettings ?: return@forEachIndexed
                // Cut out before the cache is locked: the model's answers come on the main thread.
                val cutout = backgroundRemovalTask(clip, this@VideoEditingActivity, clip.reversePath ?: clip.uriString) ?: return@forEachIndexed
                cache.getOrLoad(index, clip.stableId) { cutout }
            }
        }
        cutoutsLoaded.intValue++
    }

    /** Counts the cut-out loads, so that the preview draws the cut-outs each load leaves in [cutoutCache]. */
    val cutoutsLoaded = mutableIntStateOf(0)

    /**
     * A clip picked in the timeline goes to clip editing (moveToEdit of the clip row): the clip
     * becomes the selection, and the edit comes back through the shared project view model, whose
     * changed clips the composing screen composes into the preview again.
     */
    fun moveToEdit(file: FileSelectionModel) {
        pausePlayer()
        pelroLioViewModel.selectClipByStableId(file.stableId)
        startActivity(Intent(this, ClipEditingActivityNew::class.java).putExtra("clipType", projectType))
    }

    /** The export's size: the project's frame size, 1080 by 1920 (portrait) when none was chosen. */
    val outputSize: Pair<Int, Int>
        get() = pelroLioViewModel.exportSettings.let { Pair(it.width ?: 1080, it.height ?: 1920) }

    /**
     * The export wrote its file: the saved video opens in the preview, which keeps it in the
     * gallery and records the project (its kind, template and category) among the projects.
     */
    fun onExportCompleted(uri: Any) {
        transformerState.value = null
        startActivity(
            Intent(this, PreviewSavedVideoActivity::class.java).putExtra("savedFileUri", uri.toString())
                .putExtra("projectType", projectType).putExtra("templateId", templateId)
                .putExtra("templateCategory", templateCategory)
        )
    }

    fun pausePlayer() {
        player?.pause()
    }

    fun resumePlayer() {
        if (!isResumeBlocked) player?.play()
    }

    fun startPlayback() {
        player?.play()
    }

    /** Plays from the start again. */
    fun restartPlayback() {
        player?.let {
            it.seekTo(0, 0L)
            it.play()
        }
    }

    /** Ends the editing session (the stall warning's StallWarningAction); the reason is not shown. */
    fun giveUp(@Suppress("UNUSED_PARAMETER") reason: String) {
        finish()
    }

    /** Releases the player; false when there was none. */
    fun releasePlayer(): Boolean {
        val current = player ?: return false
        player = null
        current.release()
        musicPlayer?.release()
        musicPlayer = null
        return true
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onDestroy() {
        releasePlayer()
        cutoutCache = null
        super.onDestroy()
    }

    /** Pauses the preview whenever the editor's tab changes (keyed by the caller). */
    class PauseOnStateCoroutine(private val activity: VideoEditingActivity) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.pausePlayer()
        }
    }

    companion object {
        /** The cut-out frames of the project being edited; null when none were decoded. */
        @JvmField
        var cutoutCache: CutoutBitmapCache? = null
    }
}
