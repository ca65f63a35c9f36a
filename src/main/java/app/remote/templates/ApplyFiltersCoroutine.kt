/*
 * Captures a page, loader and filter list, then forwards them unchanged to searchFilteredData when
 * invoked.
 */
package app.remote.templates

import app.util.AssetLoader

class ApplyFiltersCoroutine(private val repository: RepositoryV3, private val request: AssetLoader, private val pageIndex: Int, private val filters: List<String>) {
    suspend operator fun invoke() = repository.apiService.searchFilteredData(request, pageIndex, filters)
}
