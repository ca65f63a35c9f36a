/*
 * Shows the dashboard's projects screen as a two-column grid that lists stored project drafts
 * first, then videos from the device's DCIM/EXAMPLEAPP folder whose content URI no draft records
 * as its createdUri. The grid appears only after the media read permissions are granted; until
 * then a message with an image is shown instead. Drafts come from the projects view model's
 * draftsFlow. Gallery videos are scanned by loadGalleryVideos on the IO dispatcher and published
 * to a snapshot list on the main thread whenever galleryRefreshFlow becomes true. Opening a draft
 * loads it through the selection view model, stores its id and folder name in the projects view
 * model, and then calls openVideoEditor, which, like openSavedVideo, lets the interstitial ad
 * manager run before the activity starts.
 */
package app.dashboard.projects

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ads.interstitial.InterstitialAdManager
import ads.interstitial.InterstitialAdManager.showInterstitialAd
import analytics.events.ScreenViewEvents.logScreenView
import app.config.isFirstUiModel
import app.dashboard.DeleteProjectDialog
import app.dashboard.galleryItem
import app.dashboard.projectItem
import app.dashboard.showProjectOptions
import app.dashboard.RenameProjectDialog
import app.dashboard.showMessage
import app.media.serial.GalleryStorageModel
import app.media.serial.ProjectsEntity
import app.defaults.SharedStates
import app.lambdas.MediaPermissionDialog
import app.preview.FrameDetails
import app.storage.calculateStorage
import dimens.scaledDp
import app.util.getActivity
import app.util.UiUtils.getStringRes
import app.util.DebugLog.logPlain as logMessage
import app.util.DebugLog.logTagged
import app.util.UiUtils.runDelayed
import app.util.UiUtils.showToast
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File
import java.util.Locale

/**
 * Hosts the options menu and the rename and delete dialogs, which all act on the project held in
 * selectedProjectsObject.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ProjectsNode() {
    logScreenView("dashboard_projects")
    var permissionGranted by remember { mutableStateOf(false) }
    // From Android 13 (TIRAMISU) the storage read permission is split by media type, so images,
    // video and audio are requested separately there; older versions ask only for
    // READ_EXTERNAL_STORAGE.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        mutableListOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
        )
    else mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val permissionsState = rememberMultiplePermissionsState(permissions)

    val projectsDBViewModel = SharedStates.LocalProjectsDBViewModel.current
    val context = LocalContext.current
    val gridFileViewModel = SharedStates.LocalPelroLioSelectionViewModel.current
    val othersUIStateControlsVm = SharedStates.LocalOthersUIStateControlsViewModel.current
    val postViewModel = SharedStates.LocalPostViewModel.current
    val gridState = rememberLazyGridState()
    val coroutineScope = rememberCoroutineScope()
    var showMenu = remember { mutableStateOf(false) }
    val showRenameDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    var showPostPopup = remember { mutableStateOf(false) }
    // The project the menu and dialogs act on. Every close or confirm path resets it to null, and
    // each popup below renders only while it is non-null.
    var selectedProjectsObject = remember { mutableStateOf<ProjectsEntity?>(null) }
    val projects by projectsDBViewModel.draftsFlow.collectAsState()
    val galleryVideos = remember { mutableStateListOf<GalleryStorageModel>() }
    // -1 means no recently saved project. Any other value is compared with each project's id to
    // scroll to it and make its card blink.
    val latestSavedProjectId = othersUIStateControlsVm.primaryIndex.intValue

    // When some permission is missing, the dialog's callback decides permissionGranted. When all
    // are granted, the flag is set directly.
    if (!permissionsState.allPermissionsGranted) {
        MediaPermissionDialog { permissionGranted = it }
    } else {
        permissionGranted = true
    }

    if (permissionGranted) {
        val refreshGallery by projectsDBViewModel.galleryRefreshFlow.collectAsState()
        // Keyed on the loading flag, so it reruns whenever the flag changes. fetchProjects is
        // launched in a separate IO scope, and the flag is cleared as soon as that launch returns,
        // not when the fetch ends; the rerun with false then does nothing.
        LaunchedEffect(projectsDBViewModel.loadingState.value) {
            if (projectsDBViewModel.loadingState.value) {
                CoroutineScope(Dispatchers.IO).launch {
                    projectsDBViewModel.fetchProjects()
                }
                projectsDBViewModel.loadingState.value = false
            }
        }
        // Runs only when the refresh flag turns true. It uses the drafts list as it stands at that
        // moment to decide which gallery videos to hide.
        LaunchedEffect(refreshGallery) {
            if (refreshGallery) {
                withContext(Dispatchers.IO) {
                    loadGalleryVideos(context, projects, galleryVideos)
                }
            }
        }
        // Example: primaryIndex 42 with the draft whose id is 42 at list position 3 scrolls to
        // item 3. This works because drafts are the first items in the grid, so a list index is
        // also a grid index.
        LaunchedEffect(latestSavedProjectId) {
            if (latestSavedProjectId != -1) {
                val index = projects.indexOfFirst { it.id.toInt() == latestSavedProjectId }
                if (index != -1) {
                    gridState.scrollToItem(index)
                }
            }
        }
        // The empty-state message needs both sources empty; one draft or one gallery video is
        // enough to show the grid.
        if (projects.isEmpty() && galleryVideos.isEmpty()) {
            showMessage(
                if (isFirstUiModel) R.drawable.ic_empty_no_projects_model_1 else R.drawable.ic_empty_no_projects_model_2,
                stringResource(2131953429), true
            )
        } else {
            logMessage("ProjectsNode-Projects fetched")
            val spacing = scaledDp(4)
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                // Scrolls the grid by the dragged distance
                modifier = Modifier.fillMaxSize().scrollable(
                    state = rememberScrollableState { delta ->
                        coroutineScope.launch {
                            gridState.scrollBy(-delta)
                        }
                        // Returning the full delta reports the whole drag as consumed by this
                        // modifier.
                        delta
                    },
                    orientation = Orientation.Vertical
                ),
                state = gridState,
                contentPadding = PaddingValues(spacing)
            ) {
                // Grid keys must be unique across both item groups. Draft ids are Longs and
                // gallery keys are URI strings, so a key from one group never equals a key from
                // the other.
                itemsIndexed(
                    projects,
                    key = { _, project -> project.id },
                    contentType = { _, _ -> "project" }
                ) { index, project ->
                    projectItem(
                        context,
                        project,
                        index,
                        project.id.toInt() == latestSavedProjectId,
                        onBlinkFinished = {
                            othersUIStateControlsVm.primaryIndex.intValue = -1
                        },
                        onEditOption = {
                            showMenu.value = true
                            selectedProjectsObject.value = project
                        },
                        onClick = {
                            coroutineScope.launch {
                                // The draft is loaded and its id and folder name are stored before
                                // the editor is started; the menu state is cleared only after
                                // that.
                                gridFileViewModel.loadDraft("Edit", project)
                                projectsDBViewModel.draftId = project.id
                                projectsDBViewModel.currentName = project.draftFolder
                                openVideoEditor(
                                    context,
                                    project.templateCategory,
                                    project.projectType,
                                    project.isPremium
                                )
                                showMenu.value = false
                                selectedProjectsObject.value = null
                            }
                        }
                    )
                }
                itemsIndexed(
                    galleryVideos,
                    key = { _, video -> video.uri },
                    contentType = { _, _ -> "gallery" }
                ) { index, video ->
                    galleryItem(context, video, index) {
                        Log.e("GalleryClick", "Clicked: ${video.uri}")
                        // No frame details are passed, so the preview gets openSavedVideo's
                        // defaults: Portrait, 16 and 9.
                        openSavedVideo(context, Uri.parse(video.uri), null)
                    }
                }
            }
        }

        // The menu shows only while showMenu is true and a project is selected. Duplicate, Export
        // and Post leave showMenu as it is.
        if (showMenu.value) {
            selectedProjectsObject.value?.apply {
                showProjectOptions(this, { option ->
                    when (option) {
                        "Duplicate" -> coroutineScope.launch {
                            // The copy gets id 0, a folder name such as "Trip - Copy" for "Trip",
                            // and no createdUri, so it hides no gallery video. The original is
                            // flagged as duplicated before the copy is inserted.
                            val duplicate = copy(id = 0L, draftFolder = "$draftFolder - Copy", createdUri = null)
                            projectsDBViewModel.updateProjectDuplication(id, true)
                            projectsDBViewModel.insertDraft(duplicate)
                        }

                        "Export" -> coroutineScope.launch(Dispatchers.IO) {
                            // The whole entity is written as pretty-printed JSON on the IO
                            // dispatcher. writeText replaces any earlier export of a draft with
                            // the same folder name.
                            val json = Json { prettyPrint = true }
                                .encodeToString(ProjectsEntity.serializer(), this@apply)
                            val file = File(context.getExternalFilesDir(null), "Project_$draftFolder.json")
                            file.writeText(json)
                            // The toast with the export path appears after a 1000 ms delay.
                            runDelayed(1000L) {
                                showToast(context, file.path, true)
                            }
                        }

                        "Rename" -> {
                            // The menu closes but the selection is kept, because the rename dialog
                            // reads its name from it.
                            showMenu.value = false
                            showRenameDialog.value = true
                        }

                        "Delete" -> {
                            // The selection is kept here as well, so the delete dialog knows which
                            // project to remove.
                            showMenu.value = false
                            showDeleteDialog.value = true
                        }

                        "Post" -> {
                            showPostPopup.value = true
                        }

                        else -> coroutineScope.launch {
                            // Every other option string, "Edit" included, is passed to loadDraft
                            // as is. Only "Edit" records the draft id; every other option shows a
                            // toast instead, and each of them still opens the editor.
                            gridFileViewModel.loadDraft(option, this@apply)
                            if (option == "Edit") {
                                projectsDBViewModel.draftId = id
                            } else {
                                showToast(context, getStringRes(2131952362), true)
                            }
                            projectsDBViewModel.currentName = draftFolder
                            logTagged("DB_LOG", "Selected projectId == $id")
                            openVideoEditor(context, templateCategory, projectType, isPremium)
                            showMenu.value = false
                            selectedProjectsObject.value = null
                        }
                    }
                }, {
                    showMenu.value = false
                    selectedProjectsObject.value = null
                })
            }
        }

        if (showRenameDialog.value) {
            selectedProjectsObject.value?.apply {
                // The dialog starts with the current folder name. On confirm the rename runs in
                // its own IO scope, and the dialog closes without waiting for it.
                RenameProjectDialog(draftFolder, { newName ->
                    CoroutineScope(Dispatchers.IO).launch {
                        projectsDBViewModel.updateProjectName(id, newName)
                    }
                    showRenameDialog.value = false
                    selectedProjectsObject.value = null
                }, {
                    selectedProjectsObject.value = null
                    showRenameDialog.value = false
                })
            }
        }

        if (showDeleteDialog.value) {
            selectedProjectsObject.value?.apply {
                DeleteProjectDialog({
                    // Deletion is requested before the selection is cleared, since this@apply is
                    // the selected project.
                    projectsDBViewModel.deleteProject(this@apply)
                    selectedProjectsObject.value = null
                    showDeleteDialog.value = false
                }, {
                    selectedProjectsObject.value = null
                    showDeleteDialog.value = false
                })
            }
        }
    } else {
        // Shown instead of the grid while permissionGranted is false.
        showMessage(
            if (isFirstUiModel) R.drawable.ic_empty_no_projects_model_1 else R.drawable.ic_empty_no_projects_model_2,
            stringResource(2131953116), true
        )
    }
}

/**
 * Opens the editor in draft mode for a project with the given category, type and premium flag.
 */
fun openVideoEditor(
    context: Context,
    templateCategory: String,
    projectType: String?,
    isPremium: Boolean
) {
    val intentNewVideo = Intent(context, VideoEditingActivity::class.java)
    intentNewVideo.putExtra("videoProjectType", projectType)
    intentNewVideo.putExtra("templateCategory", templateCategory)
    intentNewVideo.putExtra("isPremium", isPremium)
    // isDraft and the "project" origin are fixed, because every caller in this file opens an
    // existing draft.
    intentNewVideo.putExtra("isDraft", true)
    intentNewVideo.putExtra("isFrom", "project")
    // When the context resolves to an activity, the ad manager controls timing and StartAfterAd
    // starts the editor; otherwise the editor starts at once with no ad.
    val activity = context.getActivity()
    if (activity != null) {
        showInterstitialAd(
            activity,
            "dashboard_projects",
            "enable_dashboard_saved_projects_inter_ad",
            StartAfterAd { context.startActivity(intentNewVideo) }
        )
    } else {
        context.startActivity(intentNewVideo)
    }
}

/**
 * Opens a saved video in the preview activity. When project is null, frame type and aspect fall
 * back to Portrait, 16 and 9.
 */
fun openSavedVideo(context: Context, uri: Uri, project: FrameDetails?) {
    val intent = Intent(context, PreviewSavedVideoActivity::class.java)
    intent.putExtra("savedFileUri", uri.toString()) // Pass the URI as a String
    intent.putExtra("projectType", "Saved")
    intent.putExtra("frameType", project?.frameType ?: "Portrait") // Pass the frame type
    intent.putExtra("verticalAspect", project?.verticalAspect ?: 16) // Pass the vertical aspect
    intent.putExtra("horizontalAspect", project?.horizontalAspect ?: 9) // Pass the horizontal aspect
    val activity = context.getActivity()
    if(activity != null) {
        showInterstitialAd(
            activity, "dashboard_projects",
            "enable_dashboard_saved_projects_inter_ad",
            StartAfterAd { context.startActivity(intent) } // Start the player activity
        )
    }else{
        context.startActivity(intent) // Start the player activity
    }
}

// Starts the next screen once the interstitial is closed, or at once when none is shown.
private class StartAfterAd(private val start: () -> Unit) : InterstitialAdManager.InterstitialListener {
    override fun onNoAd() = start()
    override fun onDismissed() = start()
}

// Collects videos saved in the app's DCIM folder that no project entry points to
private suspend fun loadGalleryVideos(
    context: Context,
    dbProjects: List<ProjectsEntity>,
    galleryList: SnapshotStateList<GalleryStorageModel>
) {
    // Only drafts with a createdUri add an entry; drafts whose createdUri is null hide nothing.
    val saveUriList = arrayListOf<String>()
    dbProjects.forEach { project ->
        project.createdUri?.let {
            saveUriList.add(it)
        }
    }
    val tempList = arrayListOf<GalleryStorageModel>()
    // The labelled block lets a null cursor leave only the scan. The main-thread update still
    // runs, and the gallery list then becomes empty.
    run scan@{
        try {
            val projection = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID
            )
            val appFolderName = "EXAMPLEAPP"
            // Matches any DATA path containing "/DCIM/EXAMPLEAPP/", including files in deeper
            // subfolders.
            val relativePathPattern = "%/DCIM/$appFolderName/%"
            val selection = "${MediaStore.Video.Media.DATA} LIKE ?"
            val selectionArgs = arrayOf(relativePathPattern)
            // No sort order is given, so rows come in the provider's default order, which is
            // reversed when published.
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            ) ?: return@scan
            // The inner finally closes the cursor even if a column lookup or row read throws.
            try {
            saveUriList.forEach {
                logTagged("GALLERY_PATHS_LOG", "savedUriDB:$it")
            }
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, which
            // the generic catch below handles.
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val durCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val path = cursor.getString(dataCol)
                val durationMs = cursor.getLong(durCol)
                val sizeBytes = cursor.getLong(sizeCol)
                val file = File(path)
                // Index rows whose file no longer exists on disk are skipped.
                if (!file.exists())
                    continue
                // The folder name is the parent directory, e.g. "Template" for
                // ".../DCIM/EXAMPLEAPP/Template/a.mp4", or "" when there is no parent.
                val name = file.parentFile?.name ?: ""
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    id
                ).toString()
                // Example: 12345 ms gives "12.3". Locale.US keeps the decimal separator a dot on
                // every device.
                val durationSec = String.format(Locale.US, "%.1f", durationMs / 1_000.0)
                logTagged("GALLERY_PATHS_LOG", "fileUri:$uri")

                // The URI is built the same way a stored createdUri string must look to match. A
                // draft holding ".../external/video/media/57" hides the row with id 57, but only
                // on an exact string match.
                if (saveUriList.isEmpty() || !saveUriList.contains(uri)) {
                    tempList.add(
                        GalleryStorageModel(
                            uri.substringAfterLast("/"), // fileName
                            name, // folderName
                            uri, // filePath -> URI string
                            durationSec, // duration (string)
                            calculateStorage(sizeBytes) // fileSize (string)
                        )
                    )
                }
            }
            } finally {
                cursor.close()
            }
        } catch (e: SecurityException) {
            Log.e("Gallery_LIST_SIZE_LOG", "Exception: ${e.message}")
        } catch (e: Exception) {
            Log.e("Gallery_LIST_SIZE_LOG", "Exception: ${e.message}")
        }
        logTagged(
            "Gallery_LIST_SIZE_LOG",
            "saveUriList:${saveUriList.size}, listSize: ${tempList.size}"
        )
    }
    // The snapshot list is changed only on the main thread. Clearing it first means each refresh
    // replaces the list rather than appending to it.
    withContext(Dispatchers.Main) {
        galleryList.clear()
        // Reversing puts the rows in the opposite order from the query's default order.
        galleryList.addAll(tempList.reversed())
    }
}
