package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import org.koin.core.scope.Scope as DependencyResolver

class VideoEditorViewModelDefinition : Function2<DependencyResolver, DefinitionParams, VideoEditorViewModel> {
    override fun invoke(p1: DependencyResolver, p2: DefinitionParams): VideoEditorViewModel {
        // Context must be resolvable here; passing it by name keeps this independent of
        // constructor parameter order.
        return VideoEditorViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
