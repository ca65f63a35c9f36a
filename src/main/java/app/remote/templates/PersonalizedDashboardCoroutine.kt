/*
 * Invoking it calls fetchPersonalizedDashboard on the repository's service, taking no arguments.
 */
package app.remote.templates

class PersonalizedDashboardCoroutine(private val repository: RepositoryV3) {
    suspend operator fun invoke() = repository.apiService.fetchPersonalizedDashboard()
}
