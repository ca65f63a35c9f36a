/*
 * Turns a selected template id into a playable media3 Composition for the AutoCut screen and
 * reports progress through the Compose state holders it is given. The template comes from the
 * local database, or from the server when the local copy is incomplete. Music and hook backgrounds
 * are then downloaded, files are mapped into the selection view model, the cutout model is
 * resolved when layers exist, the timeline is synced and the composition is built. The steps must
 * run in this order because each one reads what the step before it wrote into the view model. The
 * cutout cache is shared with VideoEditingActivity through a static field.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.transformer.Composition
import androidx.media3.transformer.CompositionPlayer
import app.api.Result
import app.zalvono.ModelInstaller
import app.export.text.MediaUtils
import app.media.effects.CutoutBitmapCache
import app.models2.TemplateResponse
import app.util.AppLog
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutModelPrompt
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import editor.models.Audio
import editor.models.Template
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Logs the milliseconds since startTime, which must also come from SystemClock.uptimeMillis; for
 * example, a start of 1000 and a current time of 1450 logs "+450ms". Only the first 8 characters
 * of the id are logged.
 */
private fun logPipelineStep(startTime: Long, templateId: String, step: String) {
    val elapsed = SystemClock.uptimeMillis() - startTime
    DebugLog.write("AUTOCUT_LOG", "⏱ $step at +${elapsed}ms (template=${templateId.take(8)})")
}

internal suspend fun runAutoCutsPipeline(
    compositionState: MutableState<Composition?>,
    activity: AutoCutsActivity,
    templateState: MutableState<Template?>,
    model: PelroLioSelectionViewModel,
    cutoutModel: CutoutModelPrompt,
    uiModel: OthersUIStateControlsViewModel,
    cutoutCacheState: MutableState<CutoutBitmapCache>,
    templateIdState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    statusTextState: MutableIntState,
    templateDb: TemplatesLocalDBViewModel,
    playerState: MutableState<CompositionPlayer?>,
    sizeState: MutableState<Pair<Int, Int>>,
    premiumState: MutableState<Boolean>,
    flagState: MutableState<Boolean>
) {
    // With no selected id the function returns before touching any state, so loadingState is not
    // set.
    val templateId = templateIdState.value ?: return

    loadingState.value = true

    // Clearing the composition first stops observers from showing the previous template while the
    // new one is prepared.
    compositionState.value = null
    AppLog.recordLog("V603_AUTOCUT", "TEMPLATE selected id=${templateId.take(8)} → pipeline start (player kept)", true)

    val startTime = SystemClock.uptimeMillis()
    logPipelineStep(startTime, templateId, "start")

    try {
        statusTextState.intValue = R.string.preparing_template

        // This is a var because an incomplete local copy is replaced by the server result.
        var template: Template? = withContext(Dispatchers.IO) {
            FetchFullTemplate(templateDb, templateId)
        }

        // The local copy is only usable when it has an id and at least one media item
        val hasLocalTemplate = template != null && template.templateId != null && !template.mediaItems.isNullOrEmpty()
        DebugLog.write("AUTOCUT_LOG", "Pipeline: localTemplate=${template?.templateId}, title=${template?.title}")

        if (!hasLocalTemplate) {
            DebugLog.write("AUTOCUT_LOG", "Pipeline: fetching from server...")
            // A fetch that runs past 30 seconds throws TimeoutCancellationException, which the
            // outer catch treats as an ordinary failure and reports with a toast.
            val fetchResult = withTimeout(30_000) { TemplateStateLoader(activity, templateId) }
            // A result that is neither success nor error leaves template holding the local lookup,
            // which may be null and is checked below.
            when (fetchResult) {
                is Result.SuccessResult -> {
                    template = fetchResult.data.data
                    if (template == null) {
                        DebugLog.write("AUTOCUT_LOG", "Pipeline: fetched template is null")
                        loadingState.value = false
                        return@runAutoCutsPipeline
                    }

                    // Saving the fetched template lets a later run take the local path.
                    withContext(Dispatchers.IO) {
                        templateDb.saveTemplate(template)
                    }
                }

                is Result.ErrorResult -> {
                    DebugLog.write("AUTOCUT_LOG", "Pipeline error: ${fetchResult.message}")
                    UiUtils.showToastById(activity, R.string.something_went_wrong)
                    loadingState.value = false
                    return@runAutoCutsPipeline
                }

                else -> {}
            }
        }

        // This is reached when the local lookup gave null and the fetch ended in neither success
        // nor error.
        if (template == null) {
            loadingState.value = false
            return@runAutoCutsPipeline
        }

        templateState.value = template
        logPipelineStep(startTime, templateId, "template details ready")

        statusTextState.intValue = R.string.downloading_music
        // Only the first audio is used; a null or empty list skips the music step.
        val audioItem: Audio? = template.audios?.getOrNull(0)
        DebugLog.write("AUTOCUT_LOG", "Pipeline: audioItem:${audioItem}")
        if (audioItem != null) {
            DebugLog.write("AUTOCUT_LOG", "Pipeline: downloading music ${audioItem.audioLink}")
            // A failed music download is only logged, and the pipeline continues without music.
            try {
                withContext(Dispatchers.IO) {
                    delayedAddFilesCoroutine(model, activity, audioItem)
                }
            } catch (e: Exception) {
                DebugLog.write("AUTOCUT_LOG", "Pipeline: music download failed: ${e.message}")
            }
        }
        logPipelineStep(startTime, templateId, "music ready")
        // Only media items that carry a hookBackground need a download.
        val hookItems = template.mediaItems
            ?.filter { it.hookBackground != null } ?: emptyList()
        // downloadAllHooksCoroutine fills this map, and the mapping step reads it.
        val hookPaths = mutableMapOf<String, Pair<String, String>>()
        if (hookItems.isNotEmpty()) {
            statusTextState.intValue = R.string.downloading_effects
            try {
                withContext(Dispatchers.IO) {
                    // coroutineScope waits for every download launched in it. If one fails, its
                    // siblings are cancelled, the error is caught below, and hookPaths keeps
                    // whatever entries were already written.
                    coroutineScope { downloadAllHooksCoroutine(this, hookItems, activity, hookPaths) }
                }
            } catch (e: Exception) {
                DebugLog.write("AUTOCUT_LOG", "Pipeline: hook download error: ${e.message}")
            }
        }
        logPipelineStep(startTime, templateId, "hooks ready (${hookItems.size})")
        statusTextState.intValue = R.string.mapping_files
        delay(300)
        withContext(Dispatchers.Default) {
            addFilesFromAutocutCoroutine(model, template, hookPaths)
        }

        DebugLog.write("AUTOCUT_LOG", "Pipeline: mapped ${model.getMediaItemsFlow().value.size} media items")
        logPipelineStep(startTime, templateId, "files mapped")
        statusTextState.intValue = R.string.fetching_segments

        val cutoutCache = CutoutBitmapCache()
        // The cutout model is needed only when there are both cutout layers and media items.
        val needsCutout = model.cutoutsViewModel.getLayersFlow().value.isNotEmpty()
                && model.getMediaItemsFlow().value.isNotEmpty()

        // A null answer means the cutout model is unavailable and the user left AutoCut
        val tapSegmentEnabled = if (needsCutout) {
            // A null result pauses the player, clears the pending files and finishes the activity.
            // The finally block still resets loadingState.
            val resolved = cutoutModel.resolve(ModelInstaller(activity))
            if (resolved == null) {
                AppLog.recordLog("V603_AUTOCUT", "Cutout model missing → user closed AutoCut", true)
                playerState.value?.pause()
                model.pendingFiles = emptyList()
                activity.finish()
                return@runAutoCutsPipeline
            }
            resolved
        } else false
        // TimelineSyncCoroutine receives the fresh cutoutCache, which the build step below uses.
        withContext(Dispatchers.Default) {
            TimelineSyncCoroutine(model, tapSegmentEnabled, cutoutCache, activity)
        }
        logPipelineStep(startTime, templateId, "cutouts ready")
        statusTextState.intValue = R.string.adding_layers
        val hasPremiumUnlocked = uiModel.purchaseDialogVisible.value
        // Falls back from the trimmed audio URI to the original URI, then to
        // templateDurationLabel.
        val audioSource = model.selectedMusic.value?.audioTrimmedUri
            ?: model.selectedMusic.value?.audioUriString
            ?: model.templateDurationLabel.value
        val mediaForBuild = model.getMediaItemsFlow().value
        val settings = model.exportSettings
        // Uses 1080 by 1920 when the export settings leave either dimension null.
        val width = settings.width ?: 1080
        val height = settings.height ?: 1920
        sizeState.value = Pair(width, height)
        cutoutCacheState.value = cutoutCache
        // The same cache instance goes to the screen state and to VideoEditingActivity, so both
        // see the same bitmaps.
        VideoEditingActivity.cutoutCache = cutoutCache
        val eglSupport = MediaUtils.checkDeviceSupport(activity)
        // The requested size is adjusted by MediaUtils according to the EGL support check before
        // building.
        val size = MediaUtils.fitOutputDimensions(
            activity,
            sizeState.value,
            eglSupport
        )
        val composition = withContext(Dispatchers.Default) {
            BuildCompositionCoroutine(
                model,
                cutoutCache,
                mediaForBuild,
                settings,
                audioSource,
                size,
                hasPremiumUnlocked
            )
        }
        logPipelineStep(startTime, templateId, "composition built")

        // A null composition only shows a toast; premiumState and flagState keep their earlier
        // values.
        if (composition != null) {
            DebugLog.write("AUTOCUT_LOG", "Pipeline: composition created successfully")
            AppLog.log2("V603_AUTOCUT", "TEMPLATE composition ready in ${SystemClock.uptimeMillis() - startTime}ms, sequences=${composition.sequences.size}")
            val effectiveBgPos = AutoCutsActivity.defaultIndex
            // Setting this to true makes the block after the try run settleAfterSetComposition.
            premiumState.value = true
            // The flag is true only when EGL is supported and hasThreeSilentClips accepts the
            // built media.
            val showBgRes = eglSupport && MediaUtils.hasThreeSilentClips(mediaForBuild)
            flagState.value = showBgRes
            // The composition is assigned after the flags, so observers that react to it already
            // see the flags updated.
            compositionState.value = composition
        } else {
            DebugLog.write("AUTOCUT_LOG", "Pipeline: composition is null")
            UiUtils.showToastById(activity, R.string.could_not_build_preview)
        }

    } catch (e: Exception) {
        // Ordinary cancellation is rethrown so it reaches the caller. A timeout from withTimeout
        // falls through and is handled like any other error.
        if (e is CancellationException && e !is TimeoutCancellationException) throw e
        DebugLog.write("AUTOCUT_LOG", "Pipeline error: ${e.message}")
        UiUtils.showToastById(activity, R.string.something_went_wrong)
    } finally {
        // The finally block runs on every exit from the try, including the early returns, so the
        // loading indicator is always cleared.
        loadingState.value = false
    }

    // Runs after loading is cleared and hands settleAfterSetComposition a callback that sets
    // premiumState back to false.
    if (premiumState.value) {
        settleAfterSetComposition { premiumState.value = false }
    }
}
