/*
 * Builds the dashboard's tool catalogue and shows it as titled sections that can be expanded.
 * ToolsCategoryList creates every ToolsItem in three fixed lists. It rebuilds a Recent list from
 * keys loaded through RecentToolsStore, wraps each list in an EditNodeModel, and passes each one,
 * with the shared ScrollState, to ToolsCategorySection. Each section keeps its own expanded flag
 * and header offset. While collapsed it shows three tools in a non-scrolling three-column grid,
 * and when expanded it shows the whole list and scrolls the shared state down toward its header.
 */
package app.dashboard.tools

import app.R
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.debouncedClickable
import app.inapp.models.EditNodeModel
import app.inapp.models.RecentToolsStore
import app.inapp.models.ToolsItem
import app.remotes.Remotes
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay

@Composable
fun ToolsCategoryList(scrollState: ScrollState) {
    // Each item takes a key, a localized label, a drawable chosen by AppTheme.isDarkTheme, a
    // number and a flag. All items are rebuilt on every recomposition, so a theme change swaps
    // every drawable at once.
    val autoCutItem = ToolsItem(
        "AUTO_CUT",
        stringResource(R.string.auto_cut),
        if (AppTheme.isDarkTheme) R.drawable.auto_cut else R.drawable.auto_cut_dark,
        232,
        false
    )
    val cutoutItem = ToolsItem(
        "CUTOUT",
        stringResource(R.string.cutout_pro),
        if (AppTheme.isDarkTheme) R.drawable.cruptout_pro else R.drawable.cruptout_pro_dark,
        232,
        false
    )
    val autoTrimItem = ToolsItem(
        "AUTO_TRIM",
        stringResource(R.string.auto_trim),
        if (AppTheme.isDarkTheme) R.drawable.caption_cut else R.drawable.caption_cut_dark,
        232,
        false
    )
    val aiTextVideoItem = ToolsItem(
        "AI_TEXT_VIDEO",
        stringResource(R.string.ai_text_video),
        if (AppTheme.isDarkTheme) R.drawable.ai_text_video else R.drawable.remove_bg_white,
        224,
        false
    )
    val collageItem = ToolsItem(
        "COLLAGE",
        stringResource(R.string.collage),
        if (AppTheme.isDarkTheme) R.drawable.collage else R.drawable.collage_dark,
        248,
        false
    )
    // List order is grid order, and a collapsed section shows only the first three entries of its
    // list.
    val imagesTools = listOf(
        autoCutItem,
        cutoutItem,
        autoTrimItem,
        aiTextVideoItem,
        collageItem,
    )
    val removeBgItem = ToolsItem(
        "REMOVE_BG",
        stringResource(R.string.remove_bg),
        if (AppTheme.isDarkTheme) R.drawable.remove_bg else R.drawable.remove_bg_dark,
        224,
        false
    )
    val aiTextImageItem = ToolsItem(
        "AI_TEXT_IMAGE",
        stringResource(R.string.ai_text_image),
        if (AppTheme.isDarkTheme) R.drawable.ai_text_image else R.drawable.ai_text_image_dark,
        224,
        false
    )
    // Same key, label and drawable as aiTextVideoItem; only the last argument differs, taken from
    // the negated Remotes.aiToolsEnabled.
    val aiTextVideoKeyLocked = ToolsItem(
        "AI_TEXT_VIDEO",
        stringResource(R.string.ai_text_video),
        if (AppTheme.isDarkTheme) R.drawable.ai_text_video else R.drawable.remove_bg_white,
        224,
        !Remotes.aiToolsEnabled
    )
    val aiImageVideoItem = ToolsItem(
        "AI_IMAGE_VIDEO",
        stringResource(R.string.ai_image_video),
        if (AppTheme.isDarkTheme) R.drawable.ai_image_video else R.drawable.ai_image_video_dark,
        224,
        !Remotes.aiToolsEnabled
    )
    val aiEnhanceItem = ToolsItem(
        "AI_ENHANCE",
        stringResource(R.string.ai_enhance),
        if (AppTheme.isDarkTheme) R.drawable.ai_enhance else R.drawable.ai_enhance_dark,
        248,
        false
    )
    val aIToolsItemList = listOf(
        removeBgItem,
        aiTextImageItem,
        aiTextVideoKeyLocked,
        aiImageVideoItem,
        aiEnhanceItem,
    )
    val singlePipItem = ToolsItem(
        "SINGLE_PIP",
        stringResource(R.string.single_pip_video),
        if (AppTheme.isDarkTheme) R.drawable.pip_video_white else R.drawable.pip_video,
        232,
        false
    )
    val reverseItem = ToolsItem(
        "REVERSE_VIDEO",
        stringResource(R.string.reverse),
        if (AppTheme.isDarkTheme) R.drawable.reversed else R.drawable.reversed_dark,
        232,
        false
    )
    val compressItem = ToolsItem(
        "COMPRESS_VIDEO",
        stringResource(R.string.compress),
        if (AppTheme.isDarkTheme) R.drawable.compress else R.drawable.compress_dark,
        232,
        false
    )
    val filtersItem = ToolsItem(
        "MEDIA_FILTERS",
        stringResource(R.string.filters),
        if (AppTheme.isDarkTheme) R.drawable.filters else R.drawable.filter_dark,
        232,
        false
    )
    val adjustSpeedItem = ToolsItem(
        "ADJUST_SPEED",
        stringResource(R.string.speed),
        if (AppTheme.isDarkTheme) R.drawable.speed else R.drawable.speed_dark,
        232,
        false
    )
    val captionsItem = ToolsItem(
        "CAPTIONS",
        stringResource(R.string.captions),
        if (AppTheme.isDarkTheme) R.drawable.captions else R.drawable.captions_dark,
        232,
        !Remotes.captionsEnabled
    )
    val scaleVideoItem = ToolsItem(
        "SCALE_VIDEO",
        stringResource(R.string.scale),
        if (AppTheme.isDarkTheme) R.drawable.scale else R.drawable.scale_dark,
        248,
        false
    )
    val blurVideoItem = ToolsItem(
        "BLUR_VIDEO",
        stringResource(R.string.blur_video),
        if (AppTheme.isDarkTheme) R.drawable.blur_video else R.drawable.blur_video_dark,
        232,
        false
    )
    val blurImageItem = ToolsItem(
        "BLUR_IMAGE",
        stringResource(R.string.blur_image),
        if (AppTheme.isDarkTheme) R.drawable.blur_image else R.drawable.image_blur_dark,
        232,
        true
    )
    val muteVideoItem = ToolsItem(
        "MUTE_VIDEO",
        stringResource(R.string.mute_video),
        if (AppTheme.isDarkTheme) R.drawable.mute_video else R.drawable.mute_caption_sound,
        232,
        false
    )
    // Among the video tools, only captionsItem and blurImageItem pass a last argument other than a
    // constant false: the negated Remotes.captionsEnabled and a constant true.
    val videoToolsItemList = listOf(
        singlePipItem,
        reverseItem,
        compressItem,
        filtersItem,
        adjustSpeedItem,
        captionsItem,
        scaleVideoItem,
        blurVideoItem,
        blurImageItem,
        muteVideoItem,
    )
    val context = LocalContext.current
    // produceState starts from a synchronous RecentToolsStore.load, which is evaluated again on
    // each recomposition. It reloads once in its producer coroutine and restarts only when context
    // changes. Only the first component of the loaded value is used, as an ordered collection of
    // tool keys.
    val recentTools = produceState(RecentToolsStore.load(context), context) {
        value = RecentToolsStore.load(context)
    }.value.first
    val recentList = mutableListOf<ToolsItem>()
    // Lookup by key to rebuild the recent tools. Two items share "AI_TEXT_VIDEO", and associateBy
    // keeps the last one, so a recent AI_TEXT_VIDEO entry resolves to aiTextVideoKeyLocked, whose
    // last argument follows Remotes.aiToolsEnabled, and not to aiTextVideoItem from imagesTools.
    val allTools =
        (imagesTools + aIToolsItemList + videoToolsItemList).associateBy { it.key }
    // Keys keep their stored order. A key with no matching tool is dropped silently, and a
    // repeated key adds the same item twice.
    recentTools.forEach { toolKey ->
        allTools[toolKey]?.let {
            recentList.add(it)
        }
    }
    val toolsCategory = mutableListOf<EditNodeModel>()

    // Recent goes first and only when at least one stored key resolved, so an empty or fully
    // unknown history shows no Recent heading.
    if (recentList.isNotEmpty()) {
        val title = stringResource(R.string.recent)
        toolsCategory.add(
            EditNodeModel(
                categoryName = title,
                icon = null,
                toolsItem = recentList
            )
        )
    }

    val all = stringResource(R.string.all)

    val imagesAiName = stringResource(R.string.images_ai)

    val videosName = stringResource(R.string.videos)

    // Final order is Recent when present, then imagesTools under the "all" string, then the AI
    // list, then the video list. Only the AI section gets a header icon, ai_svg.
    toolsCategory.addAll(
        listOf(
            EditNodeModel(
                categoryName = all,
                icon = null,
                toolsItem = imagesTools
            ),
            EditNodeModel(
                categoryName = imagesAiName,
                icon = R.drawable.ai_svg,
                toolsItem = aIToolsItemList
            ),
            EditNodeModel(
                categoryName = videosName,
                icon = null,
                toolsItem = videoToolsItemList
            )
        )
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 50.scaledDpInt, end = 4.scaledDpInt, start = 4.scaledDpInt, top = 4.scaledDpInt)
    ) {
        // Every section is preceded by an 8-unit spacer, and all sections share the same
        // scrollState, so any of them can scroll the whole page.
        toolsCategory.forEach { category ->
            Spacer(modifier = Modifier.height(8.scaledDpInt))
            ToolsCategorySection(category, scrollState)
        }
    }
}

@Composable
fun ToolsCategorySection(category: EditNodeModel, scrollState: ScrollState) {
    // isExpanded starts collapsed. headerOffsetY holds the section's latest y position inside its
    // parent; onGloballyPositioned writes it and the scroll effect reads it.
    var isExpanded by remember { mutableStateOf(false) }
    var headerOffsetY by remember { mutableFloatStateOf(0f) }
    // take(3) returns the whole list when it has three or fewer tools, so a short category looks
    // the same collapsed or expanded.
    val toolsList = if (isExpanded) {
         category.toolsItem
    } else {
         category.toolsItem.take(3)
    }
    // Ceiling division into rows of three. Ten expanded video tools give 12 / 3 = 4 rows, a
    // collapsed section gives 1 row, and an empty list gives 0.
    val rows = (toolsList.size + 2) / 3
    val rowHeight = 60.scaledDpInt
    val lineSpacing = 2.scaledDpInt
    // Height for exactly that many rows with lineSpacing between them; for example, four rows give
    // 60 * 4 + 2 * 3 = 246 scaled units. lineSpacing must match the grid's verticalArrangement
    // spacing, or the last row is clipped or leaves a gap.
    val gridHeight: Dp = if (rows > 0) {
        rowHeight * rows + lineSpacing * (rows - 1)
    } else {
        0.scaledDpInt
    }

    // Keyed on isExpanded, so the effect restarts on every toggle. It does nothing on collapse or
    // for an empty section, and toolsList here is the list from the composition that launched it.
    LaunchedEffect(isExpanded) {
        if (isExpanded && toolsList.isNotEmpty()) {
            // Wait for the expanded rows to be laid out
            delay(100)
            // Get fresh scroll position after layout completes
            val currentScroll = scrollState.value
            // Example: with the header at 900 and the scroll at 500, the target is 700, so the
            // view scrolls to 700. With the header at 600 the target is 400, below the current
            // scroll, so nothing moves.
            val buttonOffset = headerOffsetY.toInt()

            // Target: section position minus 200px of spacing
            val targetScroll = (buttonOffset - 200).toInt()

            // Only scroll down, never up
            if (targetScroll > currentScroll) {
                scrollState.scrollTo(targetScroll.coerceAtLeast(0))
            }
        }
    }

    // animateContentSize animates the section's height change over 300 ms when the row count
    // changes. The position callback keeps headerOffsetY current after every layout pass.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(tween(300))
            .onGloballyPositioned { coordinates ->
                headerOffsetY = coordinates.positionInParent().y
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.scaledDpInt),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.height(22.scaledDpInt),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title text comes from the category model, so the Recent, all, AI and video
                // headings all use the same styling.
                Text(text = category.categoryName, fontWeight = FontWeight.SemiBold, color = AppTheme.colors().textPrimary, fontSize = 12.scaledSp, lineHeight = 13.scaledSp)

                category.icon?.let {
                    Image(
                        modifier = Modifier.size(24.scaledDpInt).padding(start = 4.scaledDpInt),
                        painter = painterResource(id = it),
                        contentDescription = null
                    )
                }
            }
            // The toggle appears only for categories with more than four tools. Tapping it flips
            // isExpanded, which recomputes toolsList, rows and gridHeight and restarts the scroll
            // effect.
            if (category.toolsItem.size > 4) {
                Row(
                    modifier = Modifier
                        .debouncedClickable { isExpanded = !isExpanded },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is chosen from the current isExpanded value on each recomposition,
                    // so it changes with every tap.
                    val visibilityText = if (isExpanded) stringResource(R.string.see_all) else stringResource(R.string.see_less)
                    Text(text = visibilityText, color = AppTheme.colors().accent, fontSize = 9.scaledSp)
                    Image(
                        modifier = Modifier
                            .size(12.scaledDpInt),
                        painter = painterResource(id = R.drawable.arrow_down_plain),
                        contentDescription = null
                    )
                }
            }
        }

        // Scrolling is disabled and the height is fixed to gridHeight, so every tool in toolsList
        // is visible at once. Padding comes before height, so the top padding sits outside the
        // computed height.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(tween(300))
                .padding(start = 8.scaledDpInt, top = 5.scaledDpInt, end = 8.scaledDpInt)
                .height(gridHeight),
            verticalArrangement = Arrangement.spacedBy(2.scaledDpInt),
            horizontalArrangement = Arrangement.spacedBy(8.scaledDpInt),
            userScrollEnabled = false,
        ) {
            // Each entry of toolsList is rendered by ToolItem, in list order across three columns.
            items(toolsList) { tool ->
                ToolItem(tool)
            }
        }
    }
}
