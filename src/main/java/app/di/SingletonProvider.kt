/*
 * Koin definition function that casts its arguments' types and returns a new Ktor HttpClient whose
 * configuration block is handed to RequestInitializer(2).
 */
package app.di

import io.ktor.client.HttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.dispatch.RequestInitializer

class SingletonProvider : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as Scope
        p2 as ParametersHolder
        return HttpClient { RequestInitializer(2).invoke(this) }
    }
}
