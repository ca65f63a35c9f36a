package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import params.DefinitionParams
import scope.DependencyResolver

class VideoEditorViewModelDefinition : Function2<DependencyResolver, DefinitionParams, VideoEditorViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): VideoEditorViewModel {
        // Context must be resolvable here; passing it by name keeps this independent of
        // constructor parameter order.
        return VideoEditorViewModel(
            context = p1.resolve(Context::class, null),
        )
    }
}
