package app.images

import android.content.Context
import app.media.MediaSourceType
import app.media.PickerConfig
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the "images_only" picker (the photo background remover): a new
 * MediaPickerViewModel that lists photos alone.
 */
class ImagesOnlyProvider(val kind: Int) : Function2<Scope, ParametersHolder, MediaPickerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaPickerViewModel {
        return MediaPickerViewModel(
            p1.get(Context::class, null),
            PickerConfig(MediaSourceType.Images, setOf(MediaSourceType.Images))
        )
    }
}
