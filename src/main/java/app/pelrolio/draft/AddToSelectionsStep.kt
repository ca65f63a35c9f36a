/*
 * Invoking the step passes the single selected item, wrapped in a list, to
 * DimensionCache.prefetch.
 */
package app.pelrolio.draft

import app.media.serial.FileSelectionModel
import app.media3.DimensionCache

internal class AddToSelectionsStep(
    private val selectedItem: FileSelectionModel,
) {
    suspend operator fun invoke() {
        DimensionCache.prefetch(listOf(selectedItem))
    }
}
