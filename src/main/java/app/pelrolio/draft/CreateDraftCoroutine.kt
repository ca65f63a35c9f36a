/*
 * Builds a project record from the selection view model's current editor state, saves it through
 * the projects database, then clears that editor state. createDraftCoroutine does the save inside
 * async. It picks update or insert from projectsDb.draftId, gathers media items, music, layers,
 * effects, filters, cutouts and sizes, and writes one ProjectsEntity. After the write it clears
 * the pending draft id and name. On the main thread it then resets the editor and passes the final
 * id to onSaved. createDraft starts all of this on the IO dispatcher.
 */
package app.pelrolio.draft

import android.net.Uri
import app.media.serial.ProjectsEntity
import app.media3.MediaInfo
import app.startup.versionCode
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import editor.models.Layers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * projectId is both input and output: it is overwritten with the pending draft id on update, or
 * with the inserted key on insert, and onSaved receives its final value. An exception from the
 * database calls is rethrown by await, so the reset below is skipped.
 */
internal suspend fun CoroutineScope.createDraftCoroutine(
    projectsDb: ProjectsDBViewModel,
    source: String,
    projectId: Ref.LongRef,
    gridViewModel: PelroLioSelectionViewModel,
    uri: Uri?,
    draftType: String,
    title: String,
    extra: String,
    saveAsNew: Boolean,
    onSaved: (Long) -> Unit
) {
    val deferred = async {
        val aout: String
        val name: String
        // -1 means there is no pending draft; any other value is the key of an existing project,
        // which is overwritten under its stored name.
        val preDraftId = projectsDb.draftId
        if (preDraftId != -1L) {
            aout = "update"
            name = projectsDb.currentName
            projectId.element = preDraftId
        } else {
            aout = "insert"
            // New drafts are named from the current folder count, so with 3 entries in foldersFlow
            // the name is "Project - 3".
            val idx = projectsDb.foldersFlow.value.size
            name = "Project - $idx"
        }
        // Replaces the text layers with a new list of each layer's copy(); the Layers object built
        // below reads this new list.
        gridViewModel.textViewModel.textLayers.value =
            gridViewModel.textViewModel.textLayers.value.map {
                it.copy()
            }
        gridViewModel.textViewModel.textLayers.value.forEachIndexed { index, textLayer ->
            DebugLog.write("DB_LOG","$index createDraftText-->${textLayer.content}")

        }
        val items = gridViewModel.mediaItemsState.value
        val music = gridViewModel.selectedMusic.value
        // Takes the text after "collectionUpdated/", else the text after "collection/". So
        // "collectionUpdated/abc" gives "abc" and "collection/xyz" gives "xyz". A null label, a
        // label with neither marker, or one with nothing after the marker becomes null.
        val collection =
            gridViewModel.templateDurationLabel.value?.let { label ->
                label.substringAfter("collectionUpdated/", label.substringAfter("collection/", ""))
            }?.takeIf { it.isNotBlank() }
        // Size and duration are read from the file only when a uri is given; otherwise both stay
        // null.
        val videoSize = uri?.let { MediaInfo.fileSize(it) }
        val videoDuration = uri?.let { MediaInfo.formatDuration(MediaInfo.metadata(it)) }
        DebugLog.write("DB_LOG","frameSizeModel: ${gridViewModel.exportSettings}")
        // Detailed logging for debugging
        DebugLog.write("DB_LOG","=== STARTING DRAFT SAVE ===")
        DebugLog.write("DB_LOG","Saving draft type: $draftType")
        DebugLog.write("DB_LOG","Total MediaItems to save: ${items.size}")

        items.forEachIndexed { index, item ->
            val clipCount = item.clips?.size
            DebugLog.write(
                "DB_LOG",
                "MediaItem[$index]: id=${item.id}, isGridItem=${item.isGridItem}, clips=$clipCount, duration=${item.duration}, layout=${item.layout?.name}"
            )

            DebugLog.write(
                "DB_LOG",
                "MediaItem[$index]: isGrid=${item.isGridItem}, clips=$clipCount"
            )

            item.clips?.forEachIndexed { clipIndex, clip ->
                val uriStr = clip.file?.uriString?.take(50)
                DebugLog.write("DB_LOG","  Clip[$clipIndex]: id=${clip.id}, file=$uriStr..., duration=${clip.duration}")

                // Additional debug: check if file is present
                val fileExists = clip.file != null
                val fileUriStr = clip.file?.uriString?.take(30)
                val fileDuration = clip.file?.clipFileDuration
                val uriDuration = clip.file?.uriDuration

                DebugLog.write("DB_LOG",
                    "  Clip[$clipIndex]: filePresent=$fileExists, uriString=$fileUriStr, clipDur=$fileDuration, uriDur=$uriDuration"
                )
            }
        }
        DebugLog.write("DB_LOG","=== END DRAFT SAVE PREP ===")

        // Save effects layers to database
        val configs = gridViewModel.activeEffectsViewModel.effects.value.map { e ->
            e.config.value
        }
        DebugLog.write("Effects_LOG","SAVINGS: $configs")
        val currentEffects = gridViewModel.activeEffectsViewModel.effects.value
        val effectsLayers = currentEffects.map { e -> e.config.value }

        val id = projectId.element
        // With a null uri this becomes the text "null", because Kotlin's toString on a nullable
        // value returns that.
        val path = uri.toString()
        val type = gridViewModel.templateCategory.value
        // Counts, across all items, the clips whose file has a non-blank uri string. A null clip
        // list or null file counts as 0, so clips [uri, blank, uri] plus a null list give 2.
        val fileUriCount = items.sumOf { it.clips?.count { l -> l.file?.uriString?.isNotBlank() ?: false } ?: 0 }
        val stateFlow = gridViewModel.exportSettings
        val layers = Layers(
            gridViewModel.textViewModel.textLayers.value,
            gridViewModel.stickerViewModel.stickers.value
        )
        // Day, short month, year, then 12-hour time with an am/pm marker, all lowercased.
        val date = SimpleDateFormat("dd MMM,yyyy"+" - "+"hh:mma", Locale.ENGLISH).format(Date()).lowercase(Locale.ROOT)
        val currentVesrion = versionCode
        val generalSizes = gridViewModel.templateInfo.value
        val hasNoLogo = gridViewModel.hasNoLogo
        val cutouts = gridViewModel.cutoutsViewModel.layers.value
        val filterLayers = gridViewModel.filterViewModel.filters.value.map { it.configFlowCopy.value }
        val gifModels = gridViewModel.templateGifs.value
        val frameLayers = gridViewModel.templateFrames.value
        val effectsStr = effectsLayers
        val canvasSize = gridViewModel.canvasSize.value
        // The comparison is case-sensitive: any source other than exactly "Local", even "local",
        // sets this flag.
        val isShutterstock = source!="Local"
        val data = ProjectsEntity(
            id,
            name,
            source,
            title,
            draftType,
            extra,
            type,
            templateOriginalTiktokAudioUrl = null,
            path,
            items.toMutableList(),
            music,
            collection,
            stateFlow,
            fileUriCount,
            saveAsNew,
            layers,
            date,
            frameSize = null,
            videoSize,
            videoDuration,
            currentVesrion,
            false,
            isShutterstock,
            generalSizes,
            isWaterMarkRemoved = hasNoLogo,
            cutoutLayers = cutouts,
            filterLayers = filterLayers,
            gifLayers = gifModels,
            frameLayers = frameLayers,
            effectLayers = effectsStr,
            compositionVolume = null,
            compositionSpeed = canvasSize
        )
        val effectIds = gridViewModel.activeEffectsViewModel.effects.value.joinToString { "${it.baseName}#${it.id}" }
        DebugLog.write("Effects_LOG_SAVE","Active effects in VM: $effectIds")


        DebugLog.write("DB_LOG","CompositionSpeed:Stored: "+data)


        // aout only holds "update" or "insert", so updateProject runs whenever a pending draft id
        // was found.
        if (aout != "insert") {
            DebugLog.write("DB_LOG","into-update, ----> PK: ${projectId.element}")
            projectsDb.updateProject(data)
        } else {
            DebugLog.write("DB_LOG","into-insert, ----> PK: ${projectId.element}")
            // The returned key replaces the earlier value in projectId, so onSaved receives the
            // new row's id.
            projectId.element = projectsDb.insertDraft(data).toLong()
        }
        "Done"
    }
    // The async block returns "Done" whenever it finishes without throwing, so every completed
    // save reaches the reset below.
    val status = deferred.await()
    deferred.cancel()


    if (status == "Done") {
        // Clearing the pending id and name makes the next save insert a new project instead of
        // updating this one.
        projectsDb.draftId = -1L
        projectsDb.currentName = ""

        // View model state is cleared on the main dispatcher, and onSaved is called last, after
        // resetAll.
        withContext(Dispatchers.Main) {
            gridViewModel.filterViewModel.deselectAll()
            gridViewModel.activeEffectsViewModel.effects.value = emptyList()
            gridViewModel.cutoutsViewModel.clearLayers()
            gridViewModel.hasNoLogo = false
            gridViewModel.resetAll()
            onSaved(projectId.element)
        }

    }


}

/**
 * Starts [createDraftCoroutine] on IO with a fresh id (0 until the insert), as createProject does
 * for its save. Used by ExportDraftAction.
 */
fun PelroLioSelectionViewModel.createDraft(
    projectsDb: ProjectsDBViewModel,
    templateCategory: String,
    templateId: String,
    projectStatus: String,
    projectType: String,
    saveAsNew: Boolean,
    uri: Uri?,
    onSaved: (Long) -> Unit
) {
    // LongRef starts at 0 and keeps that value unless a pending draft id or an insert result
    // replaces it.
    val projectId = Ref.LongRef()
    // Launches in a new IO scope and returns at once; onSaved runs later on the main thread.
    CoroutineScope(Dispatchers.IO).launch {
        // The arguments map by position: templateId becomes source, projectType the draft type,
        // projectStatus the title and templateCategory the extra field.
        createDraftCoroutine(projectsDb, templateId, projectId, this@createDraft, uri, projectType, projectStatus, templateCategory, saveAsNew, onSaved)
    }
}
