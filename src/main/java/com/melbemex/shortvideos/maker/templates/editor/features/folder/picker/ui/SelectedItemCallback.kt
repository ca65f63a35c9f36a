/*
 * Item listener that forwards the item as a one-element list only when maxItems is 1; for any
 * other limit it does nothing.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import app.media.serial.FileSelectionModel

class SelectedItemCallback(
    private val maxItems: Int,
    private val callback: (List<FileSelectionModel>) -> Unit
) : (FileSelectionModel) -> Unit {
    override fun invoke(selectedItem: FileSelectionModel) {
        if (maxItems == 1) {
            callback(listOf(selectedItem))
        }
    }
}
