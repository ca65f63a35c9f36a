/*
 * Koin definition for a MediaPickerViewModel using PickerConfig.CONFIG_O; it resolves the default
 * Context from the scope first, then passes both positionally, Context first, to a newly created
 * view model.
 */
package app.di.viewmodels

import android.content.Context
import app.media.PickerConfig
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

class MediaPickerViewModelDefinitionG : Function2<DependencyResolver, DefinitionParams, MediaPickerViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): MediaPickerViewModel {
        return MediaPickerViewModel(
            p1.get(Context::class, null),
            PickerConfig.CONFIG_O
        )
    }
}
