/*
 * Koin factory that creates a new PostViewModel with no dependencies, ignoring the scope and
 * parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.post.PostViewModel

class PostBeanFactory : Function2<Scope, ParametersHolder, PostViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PostViewModel {
        return PostViewModel()
    }
}
