/*
 * Marks an export as started by setting the view model's isExporting to true; nothing here sets it
 * back.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

fun ExportVideoEffect(viewModel: UIStateControlsViewModel){
    viewModel.isExporting.value = true
}
