package app.di.viewmodels

import android.content.Context
import app.media.PickerConfig
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the "rv2i_ai" picker (the background remover when the remote switch is on and
 * the device can remove a video's background): a new MediaPickerViewModel that lists photos and
 * videos.
 */
class Rv2iAiMediaPickerViewModelDefinition : Function2<Scope, ParametersHolder, MediaPickerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaPickerViewModel {
        return MediaPickerViewModel(p1.get(Context::class, null), PickerConfig.DEFAULT)
    }
}
