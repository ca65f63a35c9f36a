/*
 * Fills a lazy grid with one tile per entry of stickers, followed by a footer row. Each tile is
 * composed by a StickerItemContent that receives every field of this class under the same name.
 * The grid therefore only forwards state and adds no selection logic of its own. The footer is
 * added after the tiles and spans the full line.
 */
package app.content

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.theme.AppColors
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase as StickerAnimationPhase
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationModel
import editor.models.AnimationPhase
import editor.models.StickerLayer

class StickerGridContent(
    @JvmField val stickers: List<StickerAnimationModel?>,
    @JvmField val selectedName: String?,
    @JvmField val onSelect: (String?, Int?, Boolean) -> Unit,
    @JvmField val showNone: Boolean,
    @JvmField val itemWidth: Float,
    @JvmField val itemHeight: Float,
    @JvmField val spacing: Float,
    @JvmField val modeState: MutableState<StickerLayer?>,
    @JvmField val frameText: MutableState<StickerAnimationPhase>,
    @JvmField val frameDuration: MutableState<String?>,
    @JvmField val frameCount: MutableIntState,
    @JvmField val frameAnim: MutableState<AnimationPhase?>,
    @JvmField val leftAnim: MutableState<AnimationPhase?>,
    @JvmField val rightAnim: MutableState<AnimationPhase?>,
    @JvmField val totalLength: MutableState<StickerAnimationPhase?>,
    @JvmField val colors: AppColors,
    @JvmField val columns: Int,
    @JvmField val previewInfo: StickerLayer?
) : Function1<LazyGridScope, Unit> {
    override operator fun invoke(scope: LazyGridScope) {
        // count equals stickers.size with null entries included, so each item index maps straight
        // to a list position in StickerItemContent. The content is wrapped by
        // composableLambdaInstance under a fixed key with tracking on, and one StickerItemContent
        // instance serves every index.
        scope.items(
            count = stickers.size,
            itemContent = composableLambdaInstance(
                -1010541788,
                true,
                StickerItemContent(
                    stickers = stickers,
                    selectedName = selectedName,
                    onSelect = onSelect,
                    showNone = showNone,
                    itemWidth = itemWidth,
                    itemHeight = itemHeight,
                    spacing = spacing,
                    modeState = modeState,
                    frameText = frameText,
                    frameDuration = frameDuration,
                    frameCount = frameCount,
                    frameAnim = frameAnim,
                    leftAnim = leftAnim,
                    rightAnim = rightAnim,
                    totalLength = totalLength,
                    colors = colors,
                    columns = columns,
                    previewInfo = previewInfo
                )
            )
        )
        // maxLineSpan makes the footer take the whole row, whatever the number of columns.
        scope.item(span = { GridItemSpan(maxLineSpan) }, content = StickerGridFooter.content)
    }
}
