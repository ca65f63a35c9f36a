/*
 * Downloads a template's main video into app files storage through Fetch and hands the download to
 * DownloadItem. On the first pass a Fetch is stored in state. Then a Request for the
 * alias-prefixed URL and a timestamped file is built and enqueued once. Later passes reuse that
 * request, passing DownloadItem the controller, a VideoSaveTask and an ErrorToastHandler, both
 * sharing the same controller state.
 */
@file:JvmName("MiniTemplateDownloader")

package app.download.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.api.Constants
import app.remote.templates.MiniTemplate
import app.tasks.VideoSaveTask
import app.util.AppSettings
import app.util.DebugLog
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun showDownloadTemplate(
    miniTemplate: MiniTemplate, onFailedToDownload: () -> Unit
) {
    val context = LocalContext.current
    // VideoSaveTask and ErrorToastHandler receive this same state object, not just its current
    // value.
    val controller = remember { mutableStateOf<Fetch?>(null) }
    val request = remember { mutableStateOf<Request?>(null) }
    val savingStates = remember { mutableStateOf(false) }
    val appContext = context.applicationContext

    // Logging is enabled, under the shared "LibGlobalFetchLib" namespace. Built once: a new value
    // would recompose this function again.
    if (controller.value == null) controller.value = Fetch.getInstance(
        FetchConfiguration.Builder(appContext)
            .setNamespace("LibGlobalFetchLib")
            .enableLogging(true)
            .build()
    )

    // Collected as state, so a new alias recomposes and changes url, but the enqueued request
    // keeps its original URL.
    val pathUri by AppSettings.stateAlias.collectAsState()
    val url = "$pathUri${miniTemplate.mainVideoLink}"
    // Gives an 8-digit date, an underscore and a 6-digit time; only used when the remember below
    // runs.
    val timestamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val prefix = miniTemplate.templateId ?: miniTemplate.title ?: ""
    // Keyed on miniTemplate, so the file name stays fixed across recompositions; deleteOnExit
    // marks it for removal at JVM exit.
    val file = remember(miniTemplate) {
        File(context.filesDir, "$timestamp.mp4").apply { deleteOnExit() }
            .also { DebugLog.logKmp("filePath:$it, ${miniTemplate.templateId}") }
    }
    val filePath = file.absolutePath

    //The request variables; made and enqueued once, on the first pass
    val currentRequest = if (request.value == null) Request(url, filePath) else null
    if (null != currentRequest) {
        // Stored before enqueueing so every later pass finds a request and skips this block.
        request.value = currentRequest
        currentRequest.apply {
            priority = Priority.HIGH
            networkType = NetworkType.ALL
            this.headers["Bearer"] = Constants.accessToken
        }
        val ctl = controller.value
        if (null != ctl) {
            // memoize listeners once per composition instance
            val onRequestUpdated = remember { UpdatedRequestListener() }
            val onError = remember { ErrorListener() }
            // enqueue the request with both listeners
            ctl.enqueue(currentRequest, onRequestUpdated, onError)
        }
    }



    val theReqState = request.value
    if (theReqState != null) {

        // Non-null because the top of this function assigns a Fetch on the first pass.
        val downloadController = controller.value!!
        val onRequestState = remember(context, file) {
            VideoSaveTask(savingStates, context, file, controller)
        }
        // On error it closes the controller, shows a download error toast, then calls
        // onFailedToDownload.
        val errorHandler = remember(context, onFailedToDownload) {
            ErrorToastHandler(context, controller, onFailedToDownload)
        }
        DownloadItem(
            downloadController, theReqState, onRequestState,
            onError = errorHandler
        )
    }
}
