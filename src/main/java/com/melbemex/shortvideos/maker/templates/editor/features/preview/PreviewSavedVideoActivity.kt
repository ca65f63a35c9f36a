/*
 * Shows the preview screen for a finished video and, for a newly created non-"Saved" project,
 * copies the video into the shared gallery and records a project for it. onCreate reads the intent
 * extras into savedFileUri and projectType, builds an optional compression summary and sets the
 * Compose content. It then starts a background coroutine that runs addVideoToGalley, then
 * createDraftCoroutine on the main thread, then insertProjectCoroutine back on IO. The lifecycle
 * callbacks switch the settings view model's isAnalyticsOn flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.withFrameNanos
import androidx.core.net.toUri
import analytics.events.AnalyticsCore
import app.compress.formatMegabytes
import app.util.UiUtils
import app.crash2.install
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.NotificationHelper
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.createLocaleContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewSavedVideoActivity : ComponentActivity() {

    val settingsViewModel: SettingsViewModel by viewModel()
    val pelroLioViewModel: PelroLioSelectionViewModel by viewModel()
    val projectsViewModel: ProjectsDBViewModel by viewModel()
    /**
     * Parsed in onCreate from the "savedFileUri" string extra; stays null when the extra is
     * missing, and then the gallery copy is skipped.
     */
    var savedFileUri: Uri? = null
    /**
     * Any value other than "Saved" triggers the gallery copy and project creation, and the value
     * also becomes the gallery subfolder name.
     */
    var projectType = "Saved"
    /**
     * True when the activity is rebuilt from saved state, so a recreation does not copy the video
     * or create the project a second time.
     */
    var wasRestored = false

    /**
     * Picks the locale in order: the saved language code, then the default language's code, then
     * "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val code = LanguageUtils.getSavedLanguageCode(newBase)
            ?: LanguageUtils.getDefaultLanguage()?.code
        val context = if (code != null) {
            DebugLog.write("LANGUAGE_LOG", "Applying locale: $code")
            newBase.createLocaleContext(code)
        } else {
            DebugLog.write("LANGUAGE_LOG", "No saved or system default language, using English")
            newBase.createLocaleContext("en")
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        install()
        AnalyticsCore.logViewScreen("preview_export_controller")

        val savedFileUriString = intent.getStringExtra("savedFileUri")
        savedFileUri = savedFileUriString?.toUri()

        projectType =
            intent.getStringExtra("projectType") ?: "Saved"
        val originalSize = intent.getLongExtra("originalFileSize", 0)
        val compressedSize = intent.getLongExtra("compressedFileSize", 0)
        // Both sizes must be positive, and a missing extra reads as 0, which gives null. Example:
        // 10,000,000 to 4,000,000 bytes gives (6,000,000 × 100) / 10,000,000 = 60. Integer
        // division truncates, so when the result is 0 or below, only the sizes are shown.
        val compressionStats = if (originalSize > 0 && compressedSize > 0) {
            val sizes = "${formatMegabytes(originalSize)} → ${formatMegabytes(compressedSize)}"
            val percent = ((originalSize - compressedSize) * 100 / originalSize).toInt()
            if (percent > 0) "$sizes · ${getString(R.string.compression_percent_saved, percent)}" else sizes
        } else null

        setContent {
            SavedVideoScreen(this, compressionStats).invoke(currentComposer, 0)
        }

        wasRestored = savedInstanceState != null
        // Runs only on a fresh creation of a non-"Saved" project; the block re-checks the type and
        // also requires a source URI.
        if (projectType != "Saved" && !wasRestored) {
            CoroutineScope(Dispatchers.IO).launch {
                if (projectType != "Saved" && savedFileUri != null) {
                    withContext(Dispatchers.IO) {
                        addVideoToGalley()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        settingsViewModel.isAnalyticsOn.value = true
    }

    override fun onPause() {
        super.onPause()
        // onPause and onStop set the flag to false, and onDestroy sets it back to true.
        settingsViewModel.isAnalyticsOn.value = false
    }

    override fun onStop() {
        super.onStop()
        settingsViewModel.isAnalyticsOn.value = false
    }

}

// Waits two frames before marking the player as ready.
suspend fun waitThenMarkReadyCoroutine(readySnapshot: MutableState<Boolean>) {
    // Each withFrameNanos call suspends until the next frame, so at least two frames have been
    // drawn before the state changes.
    withFrameNanos { }
    withFrameNanos { }
    readySnapshot.value = true
}

// Copies the saved video into the public gallery folder of its project type.
private suspend fun PreviewSavedVideoActivity.addVideoToGalley() {
    DebugLog.logKmp("addVideoToGalley..........")
    // Example: a projectType of "Template" places the file under "DCIM/EXAMPLEAPP/Template".
    val projectSubFolder: String = projectType
    val sourceUri: Uri =
        Uri.parse(savedFileUri.toString())
    val resolver: ContentResolver = contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/EXAMPLEAPP/$projectSubFolder")
        // Uses the text after the last slash of the source URI, so ".../out.mp4" becomes
        // "out.mp4".
        put(MediaStore.Images.Media.DISPLAY_NAME, sourceUri.toString().substringAfterLast("/"))
        put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
        // DATE_ADDED takes seconds, hence the division by 1000, while DATE_TAKEN takes
        // milliseconds.
        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    }

    // A null result means MediaStore created no row, and newUri then stays null for the steps that
    // follow.
    var newUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    if (newUri != null) {
        DebugLog.logKmp("addVideoToGalley() Method..........")
        try {
            // Both streams are closed by use, including when the copy throws.
            resolver.openOutputStream(newUri)?.use { outputStream ->
                resolver.openInputStream(sourceUri)?.use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            DebugLog.write("MediaStore", "Video added to gallery: $newUri")
        } catch (e: Exception) {
            Log.e("MediaStore", "addVideoToGallery copy failed: ${e.message}")
            // Removes the partly written row, ignoring any failure of the delete itself. Clearing
            // newUri then stops the toast, the notification and the project insert.
            runCatching { resolver.delete(newUri, null, null) }
            newUri = null
        }
    } else {
        DebugLog.write("MediaStore", "Failed to add video to gallery")
    }

    // Switches to the main thread because the next step shows a toast.
    withContext(Dispatchers.Main) {
        createDraftCoroutine(newUri)
    }
}

/**
 * Acts only on a non-null gallery URI: it shows a toast, schedules the "notif_post_creation"
 * notification, then writes the project on IO.
 */
private suspend fun PreviewSavedVideoActivity.createDraftCoroutine(newUri: Uri?) {
    if (newUri != null) {
        DebugLog.logKmp("createDraft-From-Screen, $savedFileUri")
        UiUtils.showToast(this, getString(R.string.content_saved), true)
        NotificationHelper.scheduleNotification(this, "notif_post_creation")
        withContext(Dispatchers.IO) {
            insertProjectCoroutine(newUri)
        }
    } else {
        DebugLog.write("NULL_URI_LOG", "final video uri is null")
    }
}

private suspend fun PreviewSavedVideoActivity.insertProjectCoroutine(
    newUri: Uri
) {
    // Stores the new gallery URI as the thumbnail. Template category and id fall back to "Local"
    // when the extras are missing, and the completion result is ignored.
    pelroLioViewModel.createProject(
        projectsDBViewModel = projectsViewModel,
        templateCategory = intent.getStringExtra("templateCategory") ?: "Local",
        templateId =intent.getStringExtra("templateId") ?: "Local",
        projectStatus = "Created",
        projectType = projectType,
        thumbnailUri = newUri,
        processComplete = { result -> }
    )
}
