/*
 * Draws the deep-link screen as Compose content that the runtime reaches through invoke. The
 * state's result picks the box's body. While loading it shows a centred spinner. On success it
 * adds the template to the shared items list and shows it in a pager drawn by
 * MainScreenEntryContent. On an error or a missing template it sets helpVisible. After that the
 * box shows the message text, the pending download or toast, and the help header while helpVisible
 * is true. The back handler is registered last, outside the column.
 */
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.api.Result
import app.compose.lambdas.debouncedClickable
import app.compose.lambdas.showMessageText
import app.download.ui.showDownloadTemplate
import app.models2.TemplateResponse
import app.preview.RecordHeader
import app.scrollanim.CircularIndicatorBox
import app.ui.theme.AppTheme
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity
import dimens.scaledDpInt
import editor.models.Template

/**
 * Deep-link screen content. The root is a screen-sized column holding one weighted box. The box
 * shows loading, the fetched template in a pager, or the help header, then handles the pending
 * download. The back action is registered after the box and column blocks. (Kotlin form of
 * MainScreenContent.java, whose compiled Compose calls stay out of the build.)
 */
class MainScreenContent(
    val configuration: Configuration,
    val activity: DeepLinkActivity,
    val state: State<Result<TemplateResponse>>,
    val viewModel: OthersUIStateControlsViewModel,
    val items: ArrayList<Any?>,
    val pagerState: PagerState,
    val helpVisible: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    /**
     * The whole screen, composed only when invoke below passes the Composer and change mask to it.
     */
    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .width(configuration.screenWidthDp.scaledDpInt)
                .height(configuration.screenHeightDp.scaledDpInt)
        ) {
            // As the column's only child, weight(1f) gives this box the whole scaled screen height
            // for the spinner, pager and header.
            Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                // Loading, Success and Error each take their own branch.
                when (val result = state.value) {
                    is Result.LoadingResult -> {
                        // A strip 120 scaled dp tall across the width, centred in the box, holds
                        // the spinner.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(120.scaledDpInt)
                                .align(Alignment.Center)
                        ) {
                            CircularIndicatorBox(Modifier.align(Alignment.Center))
                        }
                    }

                    is Result.SuccessResult -> {
                        // The response wraps the template twice, and a null at either level ends
                        // in the help header.
                        val template = result.data?.data
                        if (template == null) {
                            helpVisible.value = true
                        } else {
                            // Recomposition runs this branch again, so the membership check stops
                            // items from gaining a copy each time; the pager's pages index into
                            // this list.
                            if (template !in items) items.add(template)
                            UiUtils.lastSelectedFont = null
                            // The page renderer is keyed on these three references, so it is
                            // rebuilt only when the list, pager state or activity object changes,
                            // not when items gains an entry.
                            val page = remember(items, pagerState, activity) {
                                MainScreenEntryContent(items, pagerState, activity)
                            }
                            // Each page passes its index to the renderer, which casts items[index]
                            // to Template, so every index up to the pager state's page count must
                            // hold a Template.
                            HorizontalPager(state = pagerState) { index -> page(this, index) }
                        }
                    }

                    is Result.ErrorResult -> helpVisible.value = true
                }

                // While the purchase dialog is visible, the message text is left out.
                if (!viewModel.isPurchaseDialogVisible.value) {
                    showMessageText()
                }

                // pendingAction holds (template, flag). A null template means nothing is pending.
                val pending = viewModel.pendingAction.value
                val pendingTemplate = pending.first
                if (pendingTemplate != null) {
                    // A template with a true flag shows nothing here; only a false flag composes
                    // the download UI.
                    if (!pending.second) {
                        DebugLog.logKmp("downloading....callsssss")
                        // The completion callback resets pendingAction to (null, false).
                        val onDownloadDone = remember(viewModel) { SupportChatLambda(viewModel, 0) }
                        @Suppress("UNCHECKED_CAST")
                        showDownloadTemplate(pendingTemplate.toDto(), onDownloadDone as () -> Unit)
                    }
                } else if (pending.second) {
                    // No template pending and a true flag: the toast.
                    val message = stringResource(2131951704)
                    // The effect is keyed on the pair, which compares by value, so the toast shows
                    // once per new pending value; recomposing with an equal (null, true) pair does
                    // not repeat it.
                    LaunchedEffect(pending) { UiUtils.showToast(activity, message, true) }
                }

                if (helpVisible.value) {
                    val backAction = remember(activity) { ResetAndRecreateAction(activity) }
                    // The icon resource follows the dark-theme flag. The clickable comes after the
                    // inner padding, so taps land on the 28 scaled-dp area left inside the 36.
                    Image(
                        painter = painterResource(if (AppTheme.isDarkTheme) 2131231494 else 2131231495),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(horizontal = 4.scaledDpInt, vertical = 8.scaledDpInt)
                            .size(36.scaledDpInt)
                            .padding(4.scaledDpInt)
                            .debouncedClickable { backAction.invoke() }
                    )
                    // The refresh action is handed helpVisible itself, so it can change the flag
                    // that shows this header.
                    val headerAction = remember(activity) { HeaderAction(0, activity, helpVisible) }
                    RecordHeader(
                        modifier = Modifier.fillMaxSize(),
                        displayText = stringResource(2131952192),
                        iconRes = 2131231605,
                        showRefresh = true,
                        refreshRecord = headerAction
                    )
                }
            }
        }
        // The back callback clears lastSelectedFont and starts onboarding.
        val onBack = remember(activity) { ActivityAction(activity, 0) }
        BackHandler { onBack.invoke() }
    }

    /**
     * A composable lambda is called with a Composer and change mask, and this cast lets invoke
     * pass both straight through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
