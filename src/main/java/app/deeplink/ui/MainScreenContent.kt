package app.deeplink.ui

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.api.Result
import app.compose.lambdas.debouncedClickable
import app.compose.lambdas.showMessageText
import app.download.ui.showDownloadTemplate
import app.models2.TemplateResponse
import app.preview.RecordHeader
import app.scrollanim.CircularIndicatorBox
import app.talnedor.processors.scaledDpInt
import app.ui.theme.AppTheme
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.template.details.LoadMiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity
import editor.models.Template
import kotlinx.coroutines.launch

/**
 * Deep-link screen content. The root is a screen-sized column holding one weighted box. The box
 * shows loading, the fetched template in a pager, or the help header, then handles the pending
 * download. The back action is registered after the box and column blocks.
 */
class MainScreenContent(
    val configuration: Configuration,
    val activity: DeepLinkActivity,
    val state: State<Result<TemplateResponse>>,
    val viewModel: OthersUIStateControlsViewModel,
    val items: ArrayList<Any?>,
    val pagerState: PagerState,
    val helpVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The root is sized from the screen's width and height in dp, each passed through
        // scaledDpInt first.
        Column(
            Modifier
                .width(scaledDpInt(configuration.screenWidthDp))
                .height(scaledDpInt(configuration.screenHeightDp))
        ) {
            Box(Modifier.weight(1f).fillMaxSize()) {
                // The state is read on each composition. Loading, Success and Error each take
                // their own branch.
                when (val result = state.value) {
                    is Result.LoadingResult -> {
                        Box(
                            Modifier.fillMaxWidth().height(scaledDpInt(120)).align(Alignment.Center)
                        ) {
                            CircularIndicatorBox(Modifier.align(Alignment.Center))
                        }
                    }
                    is Result.SuccessResult -> {
                        // A success with a null response or null data shows no pager. It raises
                        // helpVisible instead.
                        val template = result.data.data
                        if (template == null) {
                            helpVisible.value = true
                        } else {
                            // The template joins the shared list before the pager is built, so
                            // the page sees it; it is added once, not on every recomposition.
                            if (template !in items) items.add(template)
                            // Clears the global font choice before a template is shown. Both back
                            // actions clear it as well.
                            UiUtils.lastSelectedFont = null
                            HorizontalPager(state = pagerState) { page ->
                                LoadMiniTemplate((items[page] as Template).toDto(), pagerState, page)
                            }
                        }
                    }
                    // An error only raises helpVisible. No error text is shown.
                    is Result.ErrorResult -> helpVisible.value = true
                }

                // The no-connection notice is shown only while the connected flag is false.
                if (!viewModel.isPurchaseDialogVisible.value) {
                    showMessageText()
                }

                // pendingAction holds (template, flag). A null template means nothing is pending.
                val pending = viewModel.pendingAction.value
                val pendingTemplate = pending.first
                if (pendingTemplate != null) {
                    // When the flag is true, no download starts here even though a template is
                    // pending.
                    if (!pending.second) {
                        DebugLog.logKmp("downloading....callsssss")
                        // The completion callback resets pendingAction to (null, false).
                        val onDownloadDone = remember(viewModel) { SupportChatLambda(viewModel, 0) }
                        @Suppress("UNCHECKED_CAST")
                        showDownloadTemplate(pendingTemplate.toDto(), onDownloadDone as () -> Unit)
                    }
                } else if (pending.second) {
                    // No template pending but the flag set: the download could not start.
                    UiUtils.showToast(activity, stringResource(2131951704), true)
                }

                // While helpVisible is true, a back icon and the empty-state header are drawn.
                // The icon drawable follows AppTheme.isDarkTheme.
                if (helpVisible.value) {
                    val backAction = remember(activity) { ResetAndRecreateAction(activity) }
                    @Suppress("UNCHECKED_CAST")
                    Image(
                        painter = painterResource(if (AppTheme.isDarkTheme) 2131231494 else 2131231495),
                        contentDescription = null,
                        modifier = debouncedClickable(
                            Modifier
                                .padding(horizontal = scaledDpInt(4), vertical = scaledDpInt(8))
                                .size(scaledDpInt(36))
                                .padding(scaledDpInt(4))
                                .align(Alignment.TopStart),
                            0L,
                            backAction as () -> Unit,
                        ),
                    )
                    // The header's refresh hides the header and fetches the template again.
                    val retry: () -> Unit = remember(activity) {
                        {
                            helpVisible.value = false
                            activity.lifecycleScope.launch { activity.openDeepLink() }
                        }
                    }
                    RecordHeader(
                        modifier = Modifier.fillMaxSize(),
                        displayText = stringResource(2131952192),
                        iconRes = 2131231605,
                        showRefresh = true,
                        refreshRecord = retry,
                    )
                }
            }
        }
        // Back clears lastSelectedFont and starts onboarding.
        val onBack = remember(activity) { ActivityAction(activity, 0) }
        @Suppress("UNCHECKED_CAST")
        BackHandler(onBack = onBack as () -> Unit)
    }
}
