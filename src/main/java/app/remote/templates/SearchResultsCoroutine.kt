/*
 * Holds the search page, text, category and sort order, passing them positionally to
 * searchTemplates when invoked.
 */
package app.remote.templates

class SearchResultsCoroutine(private val repository: RepositoryV3, private val pageIndex: Int, private val query: String, private val category: String, private val sortOrder: String) {
    suspend operator fun invoke() = repository.apiService.searchTemplates(pageIndex, query,category,sortOrder)
}
