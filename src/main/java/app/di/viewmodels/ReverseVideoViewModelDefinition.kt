/*
 * Builds a ReverseVideoViewModel for Koin by resolving the default Context from the calling scope
 * and passing it as the named context argument; each invoke yields a new instance.
 */
package app.di.viewmodels

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReverseVideoViewModelDefinition : Function2<Scope, ParametersHolder, ReverseVideoViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReverseVideoViewModel {
        return ReverseVideoViewModel(
            context = p1.get(Context::class, null),
        )
    }
}
