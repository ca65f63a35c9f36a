package app.recents

import android.content.Context
import app.media.PickerConfig
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the "recents" picker: a new MediaPickerViewModel that opens on the recent
 * tab with images and videos (the default picker config). Kind 1 is the only kind registered.
 */
class RecentsProvider(val kind: Int) : Function2<Scope, ParametersHolder, MediaPickerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaPickerViewModel {
        return MediaPickerViewModel(p1.get(Context::class, null), PickerConfig.DEFAULT)
    }
}
