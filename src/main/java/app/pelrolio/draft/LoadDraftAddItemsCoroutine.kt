/*
 * Appends the collected media items to the view model in list order, then sets its total duration
 * from the shared start reference.
 */
package app.pelrolio.draft

import app.models2.MediaItem2
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlin.jvm.internal.Ref

internal fun loadDraftAddItemsCoroutine(
    itemsCollected: List<MediaItem2>,
    gridViewModel: PelroLioSelectionViewModel,
    startMs: Ref.DoubleRef
) {
    for (item in itemsCollected) gridViewModel.appendMediaItem(item)
    gridViewModel.totalDuration = startMs.element

}
