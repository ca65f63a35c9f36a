package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import app.media.PickerConfig
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import org.koin.core.definition.Definition

// Koin factory definition that builds a MediaPickerViewModel from the scope's Context.
val mediaPickerViewModelDefinition: Definition<MediaPickerViewModel> = {
    MediaPickerViewModel(get<Context>(), PickerConfig.DEFAULT)
}
