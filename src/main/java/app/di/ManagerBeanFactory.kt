/*
 * Koin definition function for PostService, typed from Scope and ParametersHolder to PostService,
 * so no casts run; the parameters holder goes unused.
 */
package app.di

import app.post.PostService
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ManagerBeanFactory : Function2<Scope, ParametersHolder, PostService> {
    override fun invoke(scope: Scope, params: ParametersHolder): PostService {
        // Builds PostService from the scope's unqualified HttpClient binding.
        return PostService(scope.get<HttpClient>(HttpClient::class, null))
    }
}
