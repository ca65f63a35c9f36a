/*
 * Lets the user choose audio or video from the device media store and browse the results as a grid
 * that loads one page at a time. Until a kind is chosen, two option rows are shown. Choosing one
 * sets mediaKind, which resets the paging state and starts a load of rows 0–19, newest first by
 * date added. When the grid's last visible item comes within six of the end of the list,
 * currentPage is raised and the load effect appends the next page. The effects and the UI share
 * the remembered states: isLoading, lastLoadedPage and pageSize act as guards, so each page is
 * fetched once and paging stops after a page returns fewer than 20 rows.
 */
package foryou

import android.content.ContentResolver
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import dimens.scaledDpInt
import app.dispatch.AmplitudaErrorHandler
import app.dispatch.SwitchAction2
import app.media.serial.FileSelectionModel
import app.util.DebugLog
import app.util.UiUtils
import audio.items.foryou.FileSelectionItem
import audio.items.foryou.FileSelectionToggle
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import app.preview.RecordHeader
import org.koin.compose.viewmodel.koinViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Appyx leaf node whose content is the picker below. onCloseCall is invoked from a video item's
 * close callback, after mediaKind has been cleared.
 */
class LocalImportNode(nodeContext: NodeContext,private val onCloseCall:SwitchAction2) :
    LeafNode(nodeContext) {



    /**
     * All picker state is remembered Compose state, so it lasts only as long as this composition.
     */
    @Composable
    override fun Content(modifier: Modifier) {

        val context = LocalContext.current
        // The view model is resolved through Koin; this code reads only its status, and only to
        // clear the selection.
        val controlsViewModel: UIStateControlsViewModel = koinViewModel<UIStateControlsViewModel>()

        // Index in files of the highlighted item, or -1 when no item is highlighted. Tapping an
        // item sets this to its index, and tapping the same item again sets it back to -1.
        val SelectionActionBar = remember { mutableIntStateOf(-1) }

        // An empty value shows the option column, "audio" loads audio, and any other non-empty
        // value takes the video branch.
        val mediaKind = remember { mutableStateOf("") }
        // Zero-based page number. The query offset is this number times 20, so page 2 starts at
        // row 40.
        val currentPage = remember { mutableIntStateOf(0) }
        val files = remember { mutableStateOf<List<FileSelectionModel>>(emptyList()) }
        val isLoading = remember { mutableStateOf(false) }
        // Page whose load was last started, or -1 before any load. Comparing it with currentPage
        // keeps a restarted effect from fetching the same page twice.
        val lastLoadedPage = remember { mutableIntStateOf(-1) }
        // Row count of the last page read. It starts at 20 so the scroll check is not blocked
        // before the first result arrives. Any other value stops paging: for example, 13 rows on
        // page 3 means page 4 is never requested.
        val pageSize = remember { mutableIntStateOf(20) }

        // Runs each time the kind changes. The empty value set on dispose or on close is ignored
        // here, so the current list is left as it is.
        LaunchedEffect(mediaKind.value) {
            if (mediaKind.value.isNotEmpty()) {
                // reset paging state when new type selected
                currentPage.intValue = DEFAULT_INDEX
                files.value = emptyList()
                isLoading.value = false
                // Setting this back to -1 lets page 0 of the new kind pass the load guard, even if
                // page 0 was also the last page loaded for the previous kind.
                lastLoadedPage.intValue = -1
                pageSize.intValue = 20
            }
        }

        // Restarts whenever the kind or the page changes, which includes the reset above and each
        // increment made by the scroll effect.
        LaunchedEffect(mediaKind.value, currentPage.intValue) {
            val type = mediaKind.value
            if (type.isEmpty()) return@LaunchedEffect
            // A load already marked as running blocks a second load from starting.
            if (isLoading.value) return@LaunchedEffect
            if (lastLoadedPage.intValue == currentPage.intValue) return@LaunchedEffect

            isLoading.value = true
            // Recorded before the query runs, so a later restart with the same page returns early.
            lastLoadedPage.value = currentPage.intValue

            // Offset in rows: page 0 reads rows 0–19 and page 1 reads rows 20–39.
            val startOffset = currentPage.intValue * 20
            val localFiles = mutableListOf<FileSelectionModel>()
            // Rows the page read, kept or skipped; only a page short of 20 rows ends the list.
            var rowCount = 0
            // The media store is queried off the main thread, so the loader shows meanwhile.
            withContext(Dispatchers.IO) {
            if (type == "audio") {
                try {
                    val projection = arrayOf(
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DURATION
                    )

                    // The content provider does the paging through the Bundle query arguments:
                    // newest date added first, at most 20 rows, after skipping startOffset rows.
                    val querExtras = Bundle().apply {
                        putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(MediaStore.Audio.Media.DATE_ADDED)
                        )
                        putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                        )

                        putInt(ContentResolver.QUERY_ARG_LIMIT, 20)
                        putInt(ContentResolver.QUERY_ARG_OFFSET, startOffset)
                        // A null selection applies no filter, so every audio row is a candidate.
                        putString(ContentResolver.QUERY_ARG_SQL_SELECTION, null)
                    }
                    val audioCursor = context.contentResolver.query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        querExtras,
                        null
                    )
                    audioCursor?.use { cursor ->
                        rowCount = cursor.count
                        // The ID and duration columns are required and throw if absent. DATA is
                        // looked up with getColumnIndex, which returns -1 when the column is
                        // missing.
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                        val durationColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                        val dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)

                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(idColumn)
                            val duration = cursor.getLong(durationColumn)
                            val data = if (dataColumn != -1) cursor.getString(dataColumn) else null
                            // The content URI is built from the row id. It becomes the item's URI
                            // and, when DATA is missing, its path as well.
                            val contentUri = ContentUris.withAppendedId(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                id
                            )
                            // Arguments are the label, the path, the content URI string, and the
                            // duration in seconds: 183500 ms gives 183.5, which is passed through
                            // roundToThreeDecimals.
                            localFiles.add(
                                FileSelectionModel(
                                    "Audio",
                                    data ?: contentUri.toString(),
                                    contentUri.toString(),
                                    UiUtils.roundToThreeDecimals((duration / (1000.0))),
                                )
                            )
                        }
                    }

                    DebugLog.write("Returned_FILES_LOG","from paging audio-> pageSize=20 offset=$startOffset returned=${localFiles.size}")
                    audioCursor?.close()

                } catch (e: SecurityException) {
                    // Errors are reported and not rethrown. rowCount then keeps its last value,
                    // which is 0 if the query failed before a cursor was returned, and that stops
                    // further paging.
                    AmplitudaErrorHandler.reportError("Exception: ",e.message,"Audios_Exception")
                } catch (e: Exception) {
                    AmplitudaErrorHandler.reportError("Exception: ",e.message,"Audios_Exception")
                }
            } else {
                try {
                    val projection = arrayOf(
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media._ID,
                    )
                    // Uses the same descending sort, 20-row limit and offset as the audio query,
                    // with no selection argument.
                    val videoExtras = Bundle().apply {
                        putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(MediaStore.Audio.Media.DATE_ADDED)
                        )
                        putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                        )
                        putInt(ContentResolver.QUERY_ARG_LIMIT, 20)
                        putInt(ContentResolver.QUERY_ARG_OFFSET, startOffset)

                    }
                    context.contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        videoExtras,
                        null
                    )?.use { cursor ->
                        rowCount = cursor.count
                        while (cursor.moveToNext()) {
                            val path =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                            val scount =
                                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                            val durationSeconds = UiUtils.roundToThreeDecimals((scount / 1000.0))
                            // For videos the item URI is a file URI built from the DATA path, not
                            // a content URI as for audio.
                            val uri = File(path).toUri()
                            val StringUri = uri.toString()
                            // Clips of one second or less are skipped; 1000 ms gives 1.0 and is
                            // left out. Skipped rows still count toward the 20-row page, so such a
                            // page does not end further loading.
                            if (durationSeconds > 1.0 && scount > 1000L)
                                localFiles.add(
                                    FileSelectionModel(
                                        "Video",
                                        path,
                                        StringUri,
                                        UiUtils.roundToThreeDecimals(durationSeconds),
                                    )
                                )
                            else {
                                // Logged for every clip skipped by the duration check.
                                DebugLog.write("audio_picker", "not contains audio")
                            }
                        }

                        DebugLog.write("Returned_FILES_LOG","from paging videos-> pageSize=20 offset=$startOffset returned=${localFiles.size}")
                    }
                } catch (e: SecurityException) {
                    AmplitudaErrorHandler.reportError("Exception: ",e.message,"Videos_Exception")
                } catch (e: Exception) {
                    AmplitudaErrorHandler.reportError("Exception: ",e.message,"Videos_Exception")
                }
            }
            }
            // Decide whether more pages exist based on returned size
            pageSize.intValue = rowCount
            // Page 0 replaces the list, so items from a previous kind are not shown alongside the
            // new ones.
            if (currentPage.intValue == DEFAULT_INDEX) {
                files.value = localFiles
            } else {
                // append next page
                files.value = files.value + localFiles
            }
            // Cleared only after files is updated, which lets the scroll effect request the next
            // page.
            isLoading.value = false
        }

        // Any change of the view model's status clears the highlighted item.
        LaunchedEffect(controlsViewModel.status.value) {
            SelectionActionBar.intValue = -1
        }
        // With a Unit key this runs once, and it clears the kind when Content leaves the
        // composition.
        DisposableEffect(key1 = Unit) {
            onDispose {
                mediaKind.value = ""
            }
        }

        val filesGridState = rememberLazyGridState()
        // snapshotFlow emits the index of the last visible item whenever it changes. The trigger
        // index is files.size minus 6, so with 20 files, showing item 14 requests page 1.
        LaunchedEffect(filesGridState) {
            snapshotFlow { filesGridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastVisibleIndex ->
                    val triggerIndex =  files.value.size-6
                    DebugLog.write("Returned_FILES_LOG","Scroll check: lastVisibleIndex=$lastVisibleIndex, triggerIndex=$triggerIndex, isLoadingData=${isLoading.value}, files.size=${files.value.size}")
                    
                    // Advances only when no load is running, the last page was full, something is
                    // visible, and the view is near the end of the list.
                    if (!isLoading.value && pageSize.intValue == 20 && lastVisibleIndex != null && lastVisibleIndex >= triggerIndex ) {
                        DebugLog.write("Returned_FILES_LOG","Triggering next page load: ${currentPage.intValue} -> ${currentPage.intValue + 1}")
                        currentPage.intValue = currentPage.intValue + 1
                    }
                }
        }
        // Recomputed on every composition. It decides the column count, which item composable is
        // used, and the empty-state text and icon.
        val isAudio = (mediaKind.value == "audio")
        // While no kind is chosen, only the two option rows are shown.
        if(mediaKind.value.isEmpty())
        Column(
            modifier = Modifier
                .width(200.scaledDpInt())
                .padding(horizontal = 20.scaledDpInt(), vertical = 8.scaledDpInt()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Audio picker option
            OptionRow(
                text = stringResource(R.string.pick_audio),
                iconRes = R.drawable.audio_pick,
                onClick = {
                    mediaKind.value = "audio"
                }
            )

            // Video picker option
            OptionRow(
                text = stringResource(R.string.pick_video),
                iconRes = R.drawable.video_pick,
                onClick = {
                    mediaKind.value = "video"
                }
            )

        }
        else{
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(top = 20.scaledDpInt(), bottom = 8.scaledDpInt())
            ) {

                // The grid appears once the list has items. Before that, a spinner shows while
                // loading and an empty state shows otherwise.
                if (files.value.isNotEmpty()) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(if (isAudio) 1 else 3),
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .clipScrollableContainer(Orientation.Vertical),
                        state = filesGridState,
                        contentPadding = PaddingValues(horizontal = 2.scaledDpInt(), vertical = 4.scaledDpInt()),
                    ) {
                        itemsIndexed(
                            items = files.value,
                            key = { index, _ -> index }
                        ) { index, file ->
                            val isSelected = SelectionActionBar.intValue == index
                            if (isAudio) {
                                FileSelectionToggle(
                                    file,
                                    isSelected,
                                    { SelectionActionBar.intValue = if (isSelected) -1 else index }
                                )
                            } else {
                                // Video tiles also receive their index and a second callback that
                                // closes the picker.
                                FileSelectionItem(
                                    index,
                                    file,
                                    isSelected,
                                    { SelectionActionBar.intValue = if (isSelected) -1 else index },
                                    {
                                        // The kind is cleared before onCloseCall runs, so the
                                        // picker returns to the option column.
                                        mediaKind.value = ""
                                        onCloseCall.invoke()
                                    }
                                )
                            }
                        }
                        // Loader row while the next page is being fetched
                        if (isLoading.value) {
                            // maxLineSpan makes the spinner row take the full width, even in the
                            // three-column grid.
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                Box(
                                    modifier = Modifier.fillMaxWidth().padding(16.scaledDpInt()),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                    }

                }
                else {
                    // Show loader when no files
                    if (isLoading.value) {
                        // Shown while the first page is loading, because the list is still empty.
                        Box(
                            modifier =  Modifier.fillMaxSize().padding(16.scaledDpInt()),
                            contentAlignment=Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }else {

                        // Shown when loading has finished with no items, for example when the
                        // query returned no rows or failed.
                        RecordHeader(
                            modifier = modifier,
                            displayText = if (isAudio) stringResource(R.string.no_audios_to_show) else stringResource(R.string.no_videos_to_show),
                            iconRes = if (isAudio) R.drawable.audio_pick else R.drawable.video_pick,
                            refreshLabel =  UiUtils.getStringRes(R.string.import_content),
                            refreshRecord = { OpenPickerAction(this@LocalImportNode,mediaKind)() }
                        )

                    }
                }
            }
        }
    }

    companion object {
        /**
         * The first page number. Resetting returns to it, and a load of this page replaces the
         * list instead of appending to it.
         */
        private const val DEFAULT_INDEX = 0
    }
}
