package app.di

import app.api2.ApiService
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryBeanFactory : Function2<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiService {
        // Builds ApiService from the scope's unqualified HttpClient binding; params unused.
        return ApiService(scope.get<HttpClient>(HttpClient::class, null))
    }
}
