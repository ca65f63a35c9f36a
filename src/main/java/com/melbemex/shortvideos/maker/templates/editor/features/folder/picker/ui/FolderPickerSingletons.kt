package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

object FolderPickerSingletons {
    /**
     * Built once when the object initializes and shared by every caller.
     */
    @JvmField
    val folderPickerContent: r0.v_2 = r0.v_2(-1348370863, PickerPreviewContent(), false)
}
