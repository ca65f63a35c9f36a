/*
 * Captures dashboard and segment ids plus paging arguments, forwarding them in that order to
 * fetchDashboardSegments on invoke.
 */
package app.remote.templates

import app.util.AssetLoader

class DashboardSegmentsCoroutine(private val repository: RepositoryV3, private val dashboardId: String, private val segmentId: String, private val pageIndex: Int, private val request: AssetLoader) {
    suspend operator fun invoke() = repository.apiService.fetchDashboardSegments(dashboardId, segmentId, pageIndex, request)
}
