/*
 * Binds a page and loader; each invoke repeats the same fetchDashboard call with them.
 */
package app.remote.templates

import app.util.AssetLoader

class DashboardResultsCoroutine(private val repository: RepositoryV3, private val pageIndex: Int, private val request: AssetLoader) {
    suspend operator fun invoke() = repository.apiService.fetchDashboard(pageIndex, request)
}
