/*
 * Koin definition that builds the VideoEditorViewModel from the bg_remover videos package,
 * injecting the scope's default Context; each call resolves the Context again and returns a new
 * view model.
 */
package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VideoEditorViewModelDefinition : Function2<Scope, ParametersHolder, VideoEditorViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VideoEditorViewModel {
        return VideoEditorViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
