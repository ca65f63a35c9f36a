/*
 * Wraps the loader so invoking it requests the available filters through fetchFilters.
 */
package app.remote.templates

import app.util.AssetLoader

class FiltersResultCoroutine(private val repository: RepositoryV3, private val request: AssetLoader) {
    suspend operator fun invoke() = repository.apiService.fetchFilters(request)
}
