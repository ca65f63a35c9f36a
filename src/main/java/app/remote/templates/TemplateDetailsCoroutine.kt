/*
 * Invoking it fetches one template's details by id through the service.
 */
package app.remote.templates

class TemplateDetailsCoroutine(private val repository: RepositoryV3, private val templateId: String) {
    suspend operator fun invoke() = repository.apiService.fetchTemplateDetails(templateId)
}
