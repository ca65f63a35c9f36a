/*
 * Holds two unrelated functions chosen by variant: a Koin factory for TemplateRemoteRepository,
 * and a mapper from an index and a TransitionCategory to that category's name.
 */
package app.di

import app.effects.TransitionCategory
import app.remote.templates.TemplateRemoteRepository
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryBeanFactory(
    /** Selects which of the bundled functions [invoke] runs. */
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any variant other than 0 takes the second branch, so first must be an Int and second a
        // TransitionCategory or the casts throw.
        return when (variant) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                TemplateRemoteRepository(scope.get<HttpClient>(HttpClient::class, null))
            }
            else -> {
                first as Int
                val category = second as TransitionCategory
                // A null categoryName yields the empty string.
                category.categoryName ?: ""
            }
        }
    }
}
