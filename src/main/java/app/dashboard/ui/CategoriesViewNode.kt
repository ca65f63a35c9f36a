/*
 * Renders the dashboard's scrolling list of categories from DashboardViewModel state and drives
 * its paging. The list shows an optional personalization row, one CategoryItem per category, a
 * loading placeholder and a trailing banner spacer. Row callbacks pass navigation targets to
 * TemplateNavigator. One effect requests categories once. Another watches the visible indices and,
 * near the end, raises activeTabIndex and requests more, which also moves loading feedback from
 * the overlay to the in-list placeholder.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.api.Result
import dimens.scaledDpInt
import app.dashboard.compose.TemplateNavigator
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.flow.distinctUntilChanged
import app.remotes.Remotes
import app.scrollanim.CircularIndicatorRow
import app.util.DebugLog
import app.dashboard2.CategoryItem
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun CategoryViewNode(
    context: Context,
    dashboardViewModel: DashboardViewModel,
) {
    val loadingFlowState by dashboardViewModel.isLoading.collectAsState()

    val lazyListState = rememberLazyListState()
    // Holds the first visible index from the previous scroll emission, starting at 0, so the
    // effect below can tell whether the list moved forward.
    val visibleTotalPages = remember { mutableIntStateOf(0) }

    val categories by dashboardViewModel.categoriesFlow.collectAsState()

    // waits for the onboarding tiles below: LocalUIStateControlsViewModel, LocalOthersUIStateControlsViewModel not in the tree yet
    // val uiStateControlsViewModel: UIStateControlsViewModel = LocalUIStateControlsViewModel.current
    // val othersUiStateControlsViewModel: OthersUIStateControlsViewModel = LocalOthersUIStateControlsViewModel.current
    val pendingTemplate = dashboardViewModel.pendingTemplateSelection.collectAsState().value
    // Read on each recomposition, so row callbacks send the template type pending when the row
    // last composed, or null when none is pending.
    val pendingTemplateType = pendingTemplate?.templateType

    Box() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape),
            state = lazyListState,
            contentPadding = PaddingValues(
                start = 0.scaledDpInt,
                top = 2.scaledDpInt,
                end = 0.scaledDpInt,
                bottom = 2.scaledDpInt,
            ),
        ) {
            // waits for the onboarding tiles (AiProjectTileAction, ColorSwatchUpdater in this form): not in the tree yet
            /* if (Remotes.onboardingEnabled) {
                item() {
                    AiProjectTileAction(
                        context = context,
                        state = uiStateControlsViewModel,
                    )
                }

                item() {
                    ColorSwatchUpdater(
                        context = context,
                        state = othersUiStateControlsViewModel
                    )
                }
            } */

            if (Remotes.personalizationEnabled) {
                // DashboardCollectionItem returns a composable lambda, which the trailing () runs
                // inside this item.
                item() {
                    DashboardCollectionItem(
                        dashboardViewModel = dashboardViewModel,
                        context = context
                    )()
                }
            }

            // Keys fall back from categoryId to categoryName to the row index. Compose requires
            // keys to be unique within the list, so two categories sharing an id or name would
            // clash. A null contentType puts every category row in one reuse pool.
            items(
                count = categories.size,
                key = { item ->
                    categories[item].categoryId ?: categories[item].categoryName ?: item
                },
                contentType = {
                    null
                }
            ) {
                val category = categories[it]

                // Falls back to an empty name, so completeScroll never passes a null category
                // name.
                val categoryName = category.categoryName ?: ""

                // A null or "simple" type, in any case, takes this branch. Every other type
                // reaches the else branch, which renders the same CategoryItem with the same
                // callbacks.
                if (category.categoryType == null || category.categoryType.equals(
                        "simple",
                        ignoreCase = true
                    )
                ) {
                    CategoryItem(
                        category = category,
                        moveNext = { di ->
                            TemplateNavigator.navigateByTarget(
                                context,
                                di,
                                if (di.equals("category", ignoreCase = true)) {
                                    // The name is attached only for a "category" target, compared
                                    // ignoring case, so "Category" sends it and any other target
                                    // sends null. completeScroll instead always sends the name and
                                    // no template type.
                                    categoryName
                                } else null,
                                pendingTemplateType
                            )
                        },
                        completeScroll = { di ->
                            TemplateNavigator.navigateByTarget(
                                context,
                                di,
                                categoryName,
                                null
                            )
                        },
                    )
                } /* waits for the AI category row, AICategoryItem: not in the tree yet
                else if (Remotes.aiCategoryEnabled) {
                    AICategoryItem(
                        viewNode = category,
                        clickCallback = { di ->
                            TemplateNavigator.navigateByTarget(
                                context = context,
                                target = di,
                                categoryName = if (di.equals("category", ignoreCase = true)) {
                                    categoryName
                                } else null,
                                templateType = pendingTemplateType
                            )
                        },
                        pushTemplateCallback = { di ->
                            TemplateNavigator.navigateByTarget(
                                context = context,
                                target = di,
                                categoryName = categoryName,
                                templateType = null
                            )
                        },
                    )
                } */ else {
                    CategoryItem(
                        category = category,
                        moveNext = { di ->
                            TemplateNavigator.navigateByTarget(
                                context,
                                di,
                                if (di.equals("category", ignoreCase = true)) {
                                    categoryName
                                } else null,
                                pendingTemplateType
                            )
                        },
                        completeScroll = { di ->
                            TemplateNavigator.navigateByTarget(
                                context,
                                di,
                                categoryName,
                                null
                            )
                        },
                    )
                }
            }

            // At index 1 the overlay below covers loading instead, so the placeholder and the
            // overlay never show together.
            if (dashboardViewModel.activeTabIndex.intValue != 1 && loadingFlowState) {
                item(content = CategoryViewNodeComposables.placeholderItemLambda)
            }

            item() {
                // giftBannerSpacerItem returns a LazyItemScope extension lambda, run here with
                // this item's scope so the spacer is always the last row.
                giftBannerSpacerItem(context).invoke(this)
            }
        }

        val handshakeViewModel = koinViewModel<HandshakeViewModel>()
        // Only a LoadingResult counts as loading; this flag affects just the overlay.
        val isHandshakeLoading =
            handshakeViewModel.handshakeState.collectAsState().value is Result.LoadingResult

        // Full-size indicator while the first page or the handshake is still loading
        if (dashboardViewModel.activeTabIndex.intValue == 1 && (loadingFlowState || isHandshakeLoading)) {
            CircularIndicatorRow()
        }

        // Keyed on Unit, so this request runs once when the node enters composition and not on
        // recomposition.
        LaunchedEffect(Unit) {
            dashboardViewModel.refreshCategories(false)
        }

        LaunchedEffect(lazyListState) {
            // distinctUntilChanged skips repeated values, so collect runs only when the observed
            // pair of first and last indices changes.
            snapshotFlow(LazyListStateCheck(lazyListState, 0)).distinctUntilChanged().collect {
                val (firstItem, lastItem) = it
                // True only when the first index grew past the stored one, meaning the list moved
                // toward its end. An equal or smaller index gives false.
                val scrollingUp = firstItem > visibleTotalPages.intValue

                // Remember the last seen index
                visibleTotalPages.intValue = firstItem

                if (!loadingFlowState && scrollingUp) {
                    // Needs an exact gap of two: with firstItem 5 the last index must be 7, so a
                    // fling that skips that state loads nothing.
                    if (firstItem == lastItem - 2) {
                        // activeTabIndex also serves as the page counter. Each load raises it, and
                        // the same value picks between the overlay and the placeholder above.
                        val tabIndex = dashboardViewModel.activeTabIndex
                        val selectedIndex = dashboardViewModel.activeFilterIndex

                        // Only paginate if the tab index is at or before the selected index
                        // and the selected index is not 1
                        if (tabIndex.intValue <= selectedIndex.intValue &&
                            selectedIndex.intValue != 1
                        ) {
                            DebugLog.write("PAGGING_CALL_IN_LOG", "called")
                            // With activeFilterIndex 3 and activeTabIndex 1, loads raise it to 2,
                            // 3 and 4, and then 4 > 3 stops paging. join suspends collect until
                            // the refresh Job ends, so later scroll emissions wait for it.
                            tabIndex.intValue++
                            dashboardViewModel.refreshCategories(false).join()
                        }
                    }
                }
            }
        }
    }

}
