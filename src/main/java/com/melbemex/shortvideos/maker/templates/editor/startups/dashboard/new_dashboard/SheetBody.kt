/*
 * Shows the format picker inside the sheet: a heading plus content that follows the general view
 * model's download state. Success renders the returned frame sizes in a LazyRow through
 * TemplatesRowContent, loading shows a spinner, and an error shows nothing. The mutable flags pass
 * straight through: pendingFile, isSheetOpen and showSheet become the row's isSelecting, isPremium
 * and onSelectedTemplate.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel
import app.compose.lambdas.LoadingIndicator
import app.compose.lambdas.VerticalSpacer as SpacerHeight
import dimens.sdp
import dimens.ssp
import app.models.FrameSize
import app.models.FrameSizeResponse
import app.api.Result
import app.ui.theme.AppTheme

class SheetBody(
    private val isSheetOpen: MutableState<Boolean>,
    private val sheetModifier: ColumnScope,
    private val isLoading: MutableState<Boolean>,
    private val selectionMode: MutableState<Boolean>,
    private val showSheet: MutableState<FrameSize?>,
    private val generalViewModel: GeneralViewModel,
    private val context: Context,
    private val openFrom: String,
    private val pendingFile: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Bringing the caller's ColumnScope into scope is what makes
        // align(Alignment.CenterHorizontally) available on the Box below.
        with(sheetModifier) {
            // The list state and coroutine scope are remembered, so scroll position and scope
            // survive recomposition. Both are given to ScrollDeltaHandler.
            val lazyRowState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            // collectAsState recomposes this body on each emission of downloadStateFlow, which
            // switches the when below between its branches.
            val frameSize = generalViewModel.downloadStateFlow.collectAsState()

            // The fixed 108.sdp height bounds the heading and the row, whatever the number of
            // frame sizes.
            Box(
                modifier = Modifier
                    .height(108.sdp)
                    .padding(horizontal = 2.sdp)
                    .align(Alignment.CenterHorizontally)
            ) {
                Text(
                    stringResource(R.string.select_format),
                    modifier = Modifier.padding(start = 6.sdp, bottom = 6.sdp),
                    color = AppTheme.getThemeStyle().textColor,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 12.ssp
                )

                SpacerHeight(4.sdp)
                // Exactly three Result cases are handled. ErrorResult renders nothing, so after a
                // failure only the heading remains.
                when (val state = frameSize.value) {
                    is Result.SuccessResult -> {
                        // A null response, null data or null list all fall back to an empty list,
                        // so the row then renders no items instead of failing.
                        val frameSizeModels =
                            (state.data as FrameSizeResponse?)?.data?.frameSizeModels
                            ?: emptyList()
                        // rememberScrollableState makes ScrollDeltaHandler the consumer of each
                        // drag delta reported by scrollable. The handler is given the row's own
                        // state and scope.
                        LazyRow(
                            // vertical drags on the row are passed to the row's scroll handler
                            modifier = Modifier
                                .wrapContentSize()
                                .scrollable(
                                    rememberScrollableState(ScrollDeltaHandler(scope, lazyRowState)),
                                    Orientation.Vertical
                                ),
                            state = lazyRowState,
                            contentPadding = PaddingValues(
                                horizontal = 2.sdp,
                                vertical = 4.sdp
                            )
                        ) {
                            // run makes TemplatesRowContent the receiver, while the LazyRow
                            // content lambda supplies the LazyListScope its extension operator
                            // needs.
                            TemplatesRowContent(
                                templates = frameSizeModels,
                                context = context,
                                openFrom = openFrom,
                                isSelecting = pendingFile,
                                isPremium = isSheetOpen,
                                onSelectedTemplate = showSheet
                            ).run { invoke() }
                        }
                    }

                    is Result.LoadingResult -> {
                        // Shown while the download is in progress, in place of the row.
                        LoadingIndicator(24.sdp)
                    }

                    is Result.ErrorResult -> {}
                }
            }
        }
    }

}
