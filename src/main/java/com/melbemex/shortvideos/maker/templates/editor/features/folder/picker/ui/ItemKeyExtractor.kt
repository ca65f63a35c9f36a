/*
 * Gives each grid item its file's stableId as its key and ignores the index; keys must be unique
 * within one list.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import app.media.serial.FileSelectionModel

class ItemKeyExtractor : Function2<Int, FileSelectionModel, Any> {
    override fun invoke(index: Int, file: FileSelectionModel): Any {
        return file.stableId
    }
}
