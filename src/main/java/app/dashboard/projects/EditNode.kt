/*
 * Builds the projects dashboard as a vertically scrolling column. The column holds either a
 * shimmering placeholder row or a horizontal row of project cards, then an optional native ad
 * block, then the tools list, with a media picker dialog drawn after it. Project data comes from
 * the ProjectsDBViewModel and media selections from the PelroLioSelectionViewModel, both read from
 * SharedStates locals. Each card gets a TemplateSelectAction as its onClick and shares the
 * isDialogOpen and selectedTemplate states with this screen. A nested scroll connection turns
 * vertical drags into the search flag of OthersUIStateControlsViewModel.
 */
package app.dashboard.projects

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.MediaPickerDialog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.LoadingIndicator as NativeAdSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.remotes.Remotes
import app.util.DebugLog
import app.prefs.getBillingCapability
import app.models2.MediaItem2
import app.media.serial.ProjectsEntity
import app.defaults.SharedStates
import app.compose.lambdas.VerticalSpacer
import uikit.clickableWithoutRipple
import app.measurement.toDp
import shimmer.shimmer
import app.data.loadCompleteData
import ads3.NativeAdPresenter
import app.dashboard.tools.ToolsCategoryList

/**
 * othersUiStateViewModel supplies the search flag set by scrolling and the purchaseDialogVisible
 * flag that gates the ad block.
 */
@Composable
fun EditNode(
    othersUiStateViewModel: OthersUIStateControlsViewModel
) {
    // The cast throws if SharedStates.LocalProjectsDBViewModel holds anything other than a ProjectsDBViewModel.
    val projectsDBViewModel =
        SharedStates.LocalProjectsDBViewModel.current as ProjectsDBViewModel

    // The effect is keyed on the loading flag, so it runs on first composition and again whenever
    // the flag's value changes. When the flag is true, loadCompleteData is started on the IO
    // dispatcher and the flag is set back to false at once. The launched job is not awaited, so
    // the flag is cleared before the load finishes.
    LaunchedEffect(projectsDBViewModel.loadingState.value) {

        if (projectsDBViewModel.loadingState.value) {
            // This scope is created here, not taken from the composition, so the load keeps
            // running if the effect restarts or EditNode leaves the screen.
            CoroutineScope(Dispatchers.IO).launch {
                loadCompleteData(projectsDBViewModel)
            }
            projectsDBViewModel.loadingState.value = false
        }
        DebugLog.logKmp("message-->keepScroll->${Remotes.keepScroll}")
    }

    val ctx = LocalContext.current
    val folders = projectsDBViewModel.foldersFlow.collectAsState()
    val isSaving = projectsDBViewModel.savingState.collectAsState()
    val selectionViewModel =
        SharedStates.LocalPelroLioSelectionViewModel.current as PelroLioSelectionViewModel
    // One scroll state drives the column and is also passed to ToolsCategoryList.
    val scrollState = rememberScrollState()
    // This composition-bound scope is passed to every card's TemplateSelectAction, and jobs
    // launched in it are cancelled when EditNode leaves the composition.
    var coroutineScope = rememberCoroutineScope()
    // Both states are created here and passed through GridItemContent to each
    // TemplateSelectAction. MediaPickerDialog below appears only when both are set, and dismissing
    // it resets both.
    var isDialogOpen = remember { mutableStateOf(false) }
    var selectedTemplate = remember {
        mutableStateOf<ProjectsEntity?>(null)
    }

    // The count below is keyed on the collected items and on isDialogOpen, so it is recomputed
    // when selections change and when the dialog opens or closes. A clip counts when its file is
    // null or its uriString is null or empty, and an item with null clips adds 0. For example, one
    // item with a set clip and a fileless clip plus one item with null clips gives 1.
    val mediaItems =
        selectionViewModel.getMediaItemsFlow().collectAsState()
    // Number of clips that still have no file assigned
    val nullPlaceholdersCount = remember(mediaItems.value, isDialogOpen.value) {
        (mediaItems.value as List<MediaItem2>).fold(0) { acc, item ->
            acc + (item.clips?.count { it.file?.uriString?.isNullOrEmpty() != false } ?: 0)
        }
    }

    // Shows or hides the search bar once the vertical drag passes 100 px in either direction
    val nestedScrollConnection = remember {
        // The offset lives inside remember, so the running sum survives recomposition. It resets
        // only after a threshold is crossed, so opposite drags cancel out: -60 then +30 leaves
        // -30.
        var dragOffset = 0f
        object : NestedScrollConnection {
            /**
             * It always returns Offset.Zero, so it consumes nothing and the whole delta still
             * reaches verticalScroll.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // When Remotes.keepScroll is off, every pre-scroll forces search off and leaves
                // the offset untouched.
                if (Remotes.keepScroll) {
                    dragOffset += available.y
                    when {
                        // Three deltas of -40 sum to -120 on the third step, which turns search on
                        // and resets the sum to 0. Sums above 100 turn search off the same way.
                        dragOffset < -100f -> {
                            othersUiStateViewModel.isSearchActive.value = true
                            dragOffset = 0f
                        }

                        dragOffset > 100f -> {
                            othersUiStateViewModel.isSearchActive.value = false
                            dragOffset = 0f
                        }
                    }
                } else {
                    othersUiStateViewModel.isSearchActive.value = false
                }
                return Offset.Zero

            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // nestedScroll is placed before verticalScroll, so the connection sees each delta before
        // the column scrolls.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .nestedScroll(nestedScrollConnection)
                .verticalScroll(scrollState)
                .padding(start = 8.toDp(), end = 8.toDp(), bottom = 8.toDp(), top = 1.toDp())
        ) {
            // While savingState is false, five 56-dp shimmering boxes take the place of the
            // project row. The real row replaces them once savingState is true.
            if (!isSaving.value) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.toDp())
                ) {
                    repeat(5) {
                        Box(
                            modifier = Modifier
                                .size(56.toDp())
                                .clip(RoundedCornerShape(6.toDp()))
                                .shimmer()
                        )
                    }
                }
                VerticalSpacer(6.toDp())
            } else {
                // When there are no folders, nothing is drawn here, not even the spacer.
                if (folders.value.isNotEmpty()) {
                    Row(
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        val listState = rememberLazyListState()

                        // weight(1f) gives the list the width left over by the optional image to
                        // its right.
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            state = listState,
                            horizontalArrangement = Arrangement.spacedBy(6.toDp())
                        ) {
                            // Both helpers are built inside the LazyRow content block, so each
                            // rebuild wraps the current folders list.
                            val itemCallback = ItemIndexCallback(folders.value)
                            val content = GridItemContent(
                                folders.value,
                                ctx,
                                coroutineScope,
                                selectionViewModel,
                                projectsDBViewModel,
                                isDialogOpen,
                                selectedTemplate
                            )
                            // ItemIndexCallback returns null for every index, so all cards share
                            // one content type. The content lambda passes the LazyItemScope and
                            // the index to GridItemContent.
                            items(
                                count = folders.value.size,
                                contentType = itemCallback
                            ) { index -> content.invoke(this, index) }
                        }
                        // The image sits beside the scrolling row and appears only when there are
                        // six or more folders.
                        if (folders.value.size > 5)
                            Image(
                                painter = painterResource(R.drawable.ai_bg),
                                contentDescription = null,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .background(Color.Transparent)
                                    .padding(start = 6.toDp())
                                    .zIndex(1.5f)
                                    .height(56.toDp())
                                    .clickableWithoutRipple(onClick = {
                                    }),
                                contentScale = ContentScale.FillHeight
                            )
                    }

                    VerticalSpacer(6.toDp())
                }
            }

            // The ad block needs all four checks to pass: top placement enabled,
            // purchaseDialogVisible true, the ad not hidden, and a billing capability that is not
            // ad-free.
            if (NativeAdPresenter.isTopEnabled &&
                othersUiStateViewModel.purchaseDialogVisible.value &&
                !NativeAdPresenter.isHidden.value &&
                !ctx.getBillingCapability().isAdFree()
            ) {
                NativeAdSection()
            }
            ToolsCategoryList(scrollState)
            VerticalSpacer(12.toDp())
        }

        // Because of the null check, videoProjectType falls back to "Template" only when
        // projectType itself is null.
        if (isDialogOpen.value && selectedTemplate.value != null) {
            // gridColumns is given the count of clips that still lack a file, as computed above.
            MediaPickerDialog(
                gridColumns = nullPlaceholdersCount,
                // The picker takes no upper count: mediaNeededMax = 0,
                videoProjectType = "${selectedTemplate.value?.projectType ?: "Template"}",
                onDismissedDialog = {
                    isDialogOpen.value = false
                    selectedTemplate.value = null
                },
                onNextClicked = {
                },
                enableSelection = false
            )
        }
    }
}
