/*
 * Holds one shared composable lambda, keyed -1348370863, wrapping PickerPreviewContent, so every
 * reader gets the same instance.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object FolderPickerSingletons {
    @JvmField
    val folderPickerContent: ComposableLambda = composableLambdaInstance(-1348370863, false, PickerPreviewContent())
}
