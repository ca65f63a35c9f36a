/*
 * Turns a mini template into a usable one, with its media stored on the device, while a blocking
 * progress dialog is shown. content works only while loading is true. Its effect waits for the
 * first non-loading result of the repository, then runs downloadFiles. downloadFiles writes into
 * the filesDir folder and reports its progress into a float state that the dialog reads. The
 * caller is told the outcome through onDownloaded or onCancel.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.api.Result
import app.compose.lambdas.VerticalSpacer
import app.remote.templates.MiniTemplate
import app.remote.templates.RepositoryV3
import app.scrollanim.CircularIndicatorWithPadding
import app.ui.theme.AppTheme
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.R
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Reason
import dimens.scaledDp
import dimens.scaledSp
import editor.models.Template
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import org.koin.compose.koinInject

/**
 * The details sheet's "use" step: while [loading] is true it fetches the full template from the
 * backend and downloads its files (main video and sounds) into the app's storage, showing the
 * progress, then hands the template to onDownloaded; a failed fetch or download calls onCancel.
 */
object TemplateDetails {

    @Composable
    fun content(miniTemplate: MiniTemplate, loading: Boolean, onDownloaded: (Any?) -> Unit, onCancel: () -> Unit) {
        // When loading becomes false, the LaunchedEffect leaves composition and its coroutine is
        // cancelled, which stops any download still running.
        if (!loading) return
        val context = LocalContext.current
        val repository = koinInject<RepositoryV3>()
        // Keyed on the template, so a new template starts again from 0.
        val progress = remember(miniTemplate) { mutableFloatStateOf(0f) }
        LaunchedEffect(miniTemplate) {
            // A null templateId is sent as an empty id.
            val result = repository.getTemplateDetails(miniTemplate.templateId ?: "").first { it !is Result.LoadingResult }
            // Any result that is not a success holding a TemplateResponse gives a null template
            // and is treated as a failure.
            val template = ((result as? Result.SuccessResult<*>)?.data as? app.models2.TemplateResponse)?.data
            // The || skips the download when there is no template.
            if (template == null || !downloadFiles(context, template) { progress.floatValue = it }) {
                DebugLog.write("TEMPLATE_LOADING", "template ${miniTemplate.templateId} not downloaded: $result")
                onCancel()
            } else {
                onDownloaded(template)
            }
        }
        // The empty dismiss handler ignores back presses and outside taps. The dialog stays until
        // the caller sets loading to false.
        Dialog(onDismissRequest = {}) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(AppTheme.getThemeStyle().backgroundColor, RoundedCornerShape(12.scaledDp))
                    .padding(24.scaledDp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularIndicatorWithPadding()
                VerticalSpacer(16.scaledDp)
                Text(stringResource(R.string.downloading), color = AppTheme.getThemeStyle().textColor, fontSize = 14.scaledSp)
                // A progress of 0 shows no percentage; 0.456 shows as "45%".
                if (progress.floatValue > 0f) {
                    VerticalSpacer(8.scaledDp)
                    Text("${(progress.floatValue * 100).toInt()}%", color = AppTheme.getThemeStyle().textColor, fontSize = 14.scaledSp)
                }
            }
        }
    }

    /** The folder that holds a template's downloaded files. */
    fun filesDir(context: Context, templateId: String?): File = File(context.filesDir, "templates/${templateId ?: "template"}")

    /**
     * Downloads the template's main video and its sounds one after another with Fetch; true when
     * every file arrived. onProgress gets the share of files done.
     */
    private suspend fun downloadFiles(context: Context, template: Template, onProgress: (Float) -> Unit): Boolean {
        // The main video comes first, then the sounds. Blank links and repeated links are dropped,
        // so a main link plus the sounds [s, "", s] gives 2 links.
        val links = (listOfNotNull(template.mainVideoLink) + template.audios.orEmpty().mapNotNull { it.audioLink })
            .filter { it.isNotBlank() }.distinct()
        // A null templateId falls back to the folder templates/template.
        val folder = filesDir(context, template.templateId)
        val fetch = Fetch.getInstance(FetchConfiguration.Builder(context).setNamespace("TemplateFiles").build())
        try {
            // Files are downloaded one at a time. Each one waits for its own download to finish
            // before the next is enqueued.
            links.forEachIndexed { index, link ->
                val request = Request(link, File(folder, link.substringAfterLast('/')).absolutePath)
                // Only COMPLETED or FAILED settle the wait. Other statuses are ignored, and only
                // the first result counts.
                val done = CompletableDeferred<Boolean>()
                fetch.attachFetchObserversForDownload(request.id, object : FetchObserver<Download> {
                    override fun onChanged(data: Download, reason: Reason) {
                        if (data.status == Status.COMPLETED) done.complete(true)
                        if (data.status == Status.FAILED) done.complete(false)
                    }
                })
                fetch.enqueue(request)
                // The first failure ends the loop with false. Files that were already downloaded
                // stay on disk.
                if (!done.await()) return false
                // With 3 links, the progress goes 0.33, 0.67, 1.0, and the dialog shows 33%, 66%,
                // 100%. With no links, nothing is reported and the method returns true.
                onProgress((index + 1).toFloat() / links.size)
            }
            return true
        } finally {
            // Runs on a true or false return and also on cancellation.
            fetch.close()
        }
    }
}
