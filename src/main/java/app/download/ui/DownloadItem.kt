/*
 * Shows a single Fetch download as a status bar whose state comes from a Fetch observer. The
 * observer copies status, progress and byte counts into Compose state, which triggers
 * recomposition, and forwards completion or error reasons to the caller's callbacks. A disposable
 * effect ties the observer to the request id for as long as the item is composed. Each
 * recomposition rebuilds the status text from the latest state and, depending on status, updates
 * the shared view model's notification and pending-action flags or calls Fetch to resume.
 */
package app.download.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Reason
import com.tonyodev.fetch2.Request
import dimens.scaledDp
import dimens.scaledSp
import app.compose.lambdas.debouncedClickable
import org.koin.androidx.compose.koinViewModel
import theme.ProgressTrackColor
import app.ui.theme.appColors
import app.util.DebugLog
import app.util.UiUtils
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Needs a request already known to the given Fetch instance, since observers and pause or resume
 * calls use only request.id.
 */
@Composable
fun DownloadItem(
    fetch: Fetch,
    request: Request,
    onDownloadComplete: () -> Unit,
    onError: (error: Error) -> Unit
) {
    // These states are written only by the observer and read during composition.
    val progress = remember { mutableIntStateOf(0) }
    val downloadedSize = remember { mutableLongStateOf(0L) }
    val totalSize = remember { mutableLongStateOf(0L) }
    val downloadStatus = remember { mutableStateOf(Status.QUEUED) }
    val statusText = remember { mutableStateOf("Downloading...") }
    val vm: OthersUIStateControlsViewModel = koinViewModel()
    val context = LocalContext.current

    // Remembered so the same instance is passed to both attach and remove; a fresh object per
    // recomposition would not match the one registered.
    val fetchListener = remember {
        object : FetchObserver<Download> {
            override fun onChanged(
                data: Download,
                reason: Reason
            ) {
                downloadStatus.value = data.status
                progress.intValue = data.progress
                downloadedSize.longValue = data.downloaded
                totalSize.longValue = data.total

                DebugLog.logPlain(
                    "DownloadReason-> ${reason.name}:${reason.value}, error:${data.error}"
                )
                // Only the completed and error reasons reach the callbacks; other reasons just
                // update state.
                when (reason) {
                    Reason.DOWNLOAD_COMPLETED -> onDownloadComplete()

                    Reason.DOWNLOAD_ERROR -> onError(data.error)
                    else -> {

                    }
                }
            }
        }
    }

    // Keyed on request.id, so a new id detaches the old observer before attaching one for the new
    // download.
    DisposableEffect(request.id) {
        fetch.attachFetchObserversForDownload(request.id, fetchListener)
        onDispose {
            fetch.removeFetchObserversForDownload(request.id, fetchListener)
        }
    }

    Column(
        modifier = Modifier
            .background(appColors().primary)
            .height(28.scaledDp)
            .padding(horizontal = 4.dp)
    ) {
        Row(
            modifier = Modifier.padding(6.scaledDp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = statusText.value,
                modifier = Modifier
                    .weight(1f),
                fontSize = 10.scaledSp
            )
            // Tapping this label pauses the download, sets the notifications flag and shows the
            // paused text.
            Text(
                text = stringResource(R.string.this_may_take_a_while),
                modifier = Modifier
                    .padding(horizontal = 12.scaledDp)
                    .debouncedClickable {
                        fetch.pause(request.id)
                        vm.isNotificationsEnabled.value = true
                        statusText.value = UiUtils.getStringRes(R.string.download_paused)
                    },
                fontSize = 12.scaledSp,
                fontWeight = FontWeight.Medium
            )
        }

        if (downloadStatus.value == Status.DOWNLOADING || downloadStatus.value == Status.COMPLETED) {
            val progress2: Int = progress.intValue
            // A negative total gives an empty size. Otherwise the byte total is divided by 1000
            // twice. For example, 2,500,000 gives 2500 and then 2.5, which is at least 1, so "2.5"
            // from the ".##" pattern goes into file_size_gb. A total of 500 gives 0.5 and then
            // 0.0005, so the raw 500 goes into file_size_in_kb.
            val fileSize: String = if (totalSize.longValue < 0) "" else {
                val fileSizeDouble = totalSize.longValue.toDouble()
                val fileSizeInKB = fileSizeDouble / 1000.0
                val fileSizeInMB = fileSizeInKB / 1000.0

                val df: NumberFormat = DecimalFormat(".##")
                if (fileSizeInMB >= 1) UiUtils.getFormattedString(
                    R.string.file_size_gb,
                    df.format(fileSizeInMB)
                )
                else if (fileSizeInKB >= 1) UiUtils.getFormattedString(
                    R.string.file_size_mb,
                    df.format(fileSizeInKB)
                ) else {
                    UiUtils.getFormattedString(R.string.file_size_in_kb, totalSize.longValue)
                }
            }
            // Produces text such as "45% <size>  <downloading>". The other branches of the status
            // check below may then overwrite it.
            statusText.value = "$progress2% $fileSize  ${UiUtils.getStringRes(R.string.downloading)}"
        }

        when (downloadStatus.value) {
            Status.QUEUED -> {
                statusText.value = stringResource(R.string.downloading)
            }

            // Progress is a 0 to 100 percentage, so it is divided by 100 to give the 0 to 1
            // fraction the indicator expects.
            Status.DOWNLOADING -> {
                LinearProgressIndicator(
                    progress = { progress.intValue / 100f },
                    modifier = Modifier.fillMaxWidth(),
                    color = appColors().primary,
                    trackColor = ProgressTrackColor
                )
            }

            // Keeps the first value of pendingAction and sets its second value to true.
            Status.COMPLETED -> {
                vm.isNotificationsEnabled.value = true
                vm.pendingAction.value = Pair(vm.pendingAction.value.first, true)
                fetch.resume(request.id)
            }

            // Shows the error text after calling resume on the request.
            Status.FAILED -> {

                vm.isNotificationsEnabled.value = true
                fetch.resume(request.id)
                statusText.value = stringResource(R.string.error)
            }

            else -> {
                // This branch is reached for any remaining status, such as paused or cancelled,
                // and shows the paused text.
                vm.isNotificationsEnabled.value = true
                statusText.value = UiUtils.getStringRes(R.string.download_paused)
            }
        }
    }
}
