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
    val controller = remember { mutableStateOf<ec.b_2?>(null) }
    val request = remember { mutableStateOf<Request?>(null) }
    val savingStates = remember { mutableStateOf(false) }
    val appContext = context.applicationContext

    // Logging is enabled; a logger still on the default tag takes the namespace as tag
    val logger = mc.b_2.j
    logger.a = true
    if (logger.b == "fetch2") {
        logger.b = "LibGlobalFetchLib"
    }
    val configuration = ec.c_2(
        appContext,
        mc.b_2.h,
        mc.b_2.b,
        logger,
        mc.b_2.i,
        nc.b_2(appContext, appContext.filesDir.absoluteFile.toString() + "/_fetchData/temp"),
        mc.b_2.f
    )

    // Shared parts of the namespace are reused when present, else created and registered
    val modules = synchronized(ic.k_2.a) {
        // The lookup, build and counter bump run under ic.k_2.a, so two callers cannot both miss
        // the entry and build twice.
        val holders = ic.k_2.b
        val holder = holders["LibGlobalFetchLib"]
        val built = if (holder != null) {
            ic.k_2.b_2(
                configuration, holder.a, holder.b, holder.c, holder.d, holder.e, holder.f, holder.g
            )
        } else {
            val lockCounter = nc.m_2()
            val databaseSettings = download.A_2()
            // Each entry upgrades one version to the next, 1 to 2 through 6 to 7; keep the chain
            // contiguous.
            val migrations = arrayOf<gc.a_2>(
                gc.d_2(1, 2), gc.g_2(2, 3), gc.f_2(3, 4), gc.c_2(4, 5),
                gc.b_2(5, 6), gc.e_2(6, 7)
            )
            val tempStorage = nc.b_2(
                appContext, appContext.filesDir.absoluteFile.toString() + "/_fetchData/temp"
            )
            val database = fc.j_2(appContext, logger, migrations, databaseSettings, tempStorage)
            val store = fc.k_2(database)
            val downloadProvider = lc.a_2(store)
            val coordinator = hc.a_2()
            val downloadProviderWrapper = lc.b_2(downloadProvider)
            val handler = ic.k_2.c
            val dispatcher = ic.z_2(downloadProviderWrapper, downloadProvider, handler)
            ic.k_2.b_2(
                configuration, lockCounter, store, downloadProvider, downloadProviderWrapper,
                handler, coordinator, dispatcher
            ).also {
                // Storing the built parts sends later calls down the reuse branch above.
                holders["LibGlobalFetchLib"] = ic.k_2.a_2(
                    lockCounter, store, downloadProvider, downloadProviderWrapper,
                    handler, coordinator, dispatcher, it.f
                )
            }
        }
        // count one more user unless the counter is already closed
        val lockCounter = built.b
        synchronized(lockCounter.a) {
            // A closed counter is left closed, but the modules are still returned.
            if (!lockCounter.b) {
                lockCounter.c++
            }
        }
        built
    }
    val config = modules.a
    controller.value = ic.j_2(
        config.b, config, modules.b, modules.d, modules.g, config.h, modules.e, modules.c
    )

    val pathUri by AppSettings.stateAlias.collectAsState()
    // No separator is inserted, so pathUri or mainVideoLink must supply the slash.
    val url = "$pathUri${miniTemplate.mainVideoLink}"
    // The name has one-second resolution: two requests in the same second share one path.
    val timestamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val prefix = miniTemplate.templateId ?: miniTemplate.title ?: ""
    // Deleted only when the JVM exits normally.
    val file = File(context.filesDir, "$timestamp.mp4").apply { deleteOnExit() }
        .also { DebugLog.logKmp("filePath:$it, ${miniTemplate.templateId}") }
    val filePath = file.absolutePath

    //The request variables
    request.value = Request(url, filePath)

    val currentRequest = request.value
    if (null != currentRequest) {
        currentRequest.apply {
            priority = Priority.HIGH
            networkType = NetworkType.ALL
            this.headers["Bearer"] = Constants.bearerToken
        }
        val ctl = controller.value
        if (null != ctl) {
            // memoize listeners once per composition instance
            val onRequestUpdated = remember { UpdatedRequestListener() }
            val onError = remember { ErrorListener() }
            // enqueue the request with both listeners
            ctl.x(currentRequest, onRequestUpdated, onError)
        }
    }



    val theReqState = request.value
    if (theReqState != null) {

        // Cannot be null here; the controller was assigned earlier in this same pass.
        val downloadController = controller.value!!
        // File equality is by path, so a new timestamp gives a new file and a new VideoSaveTask.
        val onRequestState = remember(context, file) {
            VideoSaveTask(savingStates, context, file, controller)
        }
        // A fresh onFailedToDownload lambda from the caller rebuilds this handler.
        val errorHandler = remember(context, onFailedToDownload) {
            ErrorToastHandler(context, controller, onFailedToDownload)
        }
        DownloadItem(
            downloadController, theReqState, onRequestState,
            onError = errorHandler
        )
    }
}
