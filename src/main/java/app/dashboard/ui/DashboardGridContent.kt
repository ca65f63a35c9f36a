/*
 * Builds lazy-container content in one of two modes, set by the constructor used. Mode 0 expects a
 * LazyGridScope and adds items in a fixed order: an OthersBannerItem, one item per element of
 * listState's list, an optional GridFooter, then a ContextBannerItem2 whose span comes from
 * CaptionClickHandler. Mode 1 expects a LazyListScope and adds an optional preset item, a picker
 * toggle and one swatch per colour. The three Any? fields hold different types in each mode, so
 * every cast in invoke relies on mode matching the constructor that filled them.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.L1_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import app.colorpicker.ColorPickerToggleItem
import app.colorpicker.ColorPresetItem
import colors.ColorSwatchContentType
import colors.ColorSwatchItem
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

// Mode 0 fills the dashboard template grid, any other mode fills a colour row
class DashboardGridContent : (Any?) -> Any {
    /**
     * Set only by the constructors: 0 by the dashboard one and 1 by the colour one. invoke treats
     * any value other than 0 as the colour mode.
     */
    val mode: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val listState: L1_2<*>
    /**
     * Given to the template items in mode 0, and to the preset and swatch items in mode 1.
     */
    val selectionState: q0_2
    /**
     * Mode 0 reads its value as the Boolean that gates the footer, and mode 1 passes it on as the
     * picker toggle state.
     */
    val shadowState: L1_2<*>

    constructor(
        dashboardViewModel: DashboardViewModel,
        othersViewModel: OthersUIStateControlsViewModel,
        context: Context,
        listState: s0_2<*>,
        selectionState: q0_2,
        shadowState: s0_2<*>
    ) {
        mode = 0
        firstArg = dashboardViewModel
        secondArg = othersViewModel
        thirdArg = context
        this.listState = listState
        this.selectionState = selectionState
        this.shadowState = shadowState
    }

    /**
     * Returns Unit in both modes. A scope of the wrong kind for the mode fails its cast with
     * ClassCastException.
     */
    override fun invoke(scope: Any?): Any {
        when (mode) {
            0 -> {
                val dashboardViewModel = firstArg as DashboardViewModel
                val othersViewModel = secondArg as OthersUIStateControlsViewModel
                val captionitemContext = thirdArg as Context
                val gridScope = scope as LazyGridScope

                gridScope.item(
                    span = ResetProjectAction(),
                    content = composableLambdaInstance(-72750125, true, OthersBannerItem(captionitemContext, othersViewModel))
                )

                // The list is read once here, so the item count and the list given to the
                // content-type and item lambdas all come from the same snapshot.
                val value = listState.value as List<*>
                val size = value.size
                gridScope.items(
                    count = size,
                    key = null,
                    contentType = TemplateGridContentType(value),
                    itemContent = composableLambdaInstance(
                        -1942245546,
                        true,
                        TemplateGridItemContent(value, selectionState, dashboardViewModel, listState, captionitemContext)
                    )
                )

                // Because && short-circuits, shadowState is read only when loadState is not 1. For
                // example, a loadState of 1 never adds the footer, whatever shadowState holds.
                if (dashboardViewModel.loadState.intValue != 1 && shadowState.value as Boolean) {
                    gridScope.item(content = GridFooter.content)
                }

                val captionFull = CaptionClickHandler()
                val itemobject = ContextBannerItem2(captionitemContext)
                gridScope.item(
                    span = captionFull,
                    content = composableLambdaInstance(522895548, true, itemobject)
                )

                return Unit
            }

            else -> {
                val colorStr = firstArg as String
                val colorsList = secondArg as List<*>
                val hexToColor = thirdArg as (Any, Any) -> Any

                // These casts back to s0_2 hold because both constructors accept only s0_2 values
                // for these two fields.
                val showPresets = listState as s0_2<*>
                val showPicker = shadowState as s0_2<*>
                val rowScope = scope as LazyListScope

                // Shadow Presets
                if (colorStr == "Shadow") {
                    rowScope.item(
                        content = composableLambdaInstance(-44359768, true, ColorPresetItem(selectionState, showPresets, hexToColor))
                    )
                }

                rowScope.item(content = composableLambdaInstance(908814989, true, ColorPickerToggleItem(showPicker)))

                rowScope.items(
                    colorsList.size,
                    null,
                    ColorSwatchContentType(colorsList),
                    composableLambdaInstance(2039820996, true, ColorSwatchItem(colorsList, selectionState, hexToColor, showPresets))
                )

                return Unit

            }
        }
    }

    constructor(
        colorStr: String,
        colorsList: List<*>,
        hexToColor: Function2<*, *, *>,
        selectionState: q0_2,
        listState: s0_2<*>,
        shadowState: s0_2<*>
    ) {
        mode = 1
        firstArg = colorStr
        secondArg = colorsList
        thirdArg = hexToColor
        this.selectionState = selectionState
        this.listState = listState
        this.shadowState = shadowState
    }
}
