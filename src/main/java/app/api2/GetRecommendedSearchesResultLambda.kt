package app.api2

import app.models.RecentSearchesResponse

/** The call behind fetchRecommended: one page of searches recommended for [search]. */
class GetRecommendedSearchesResultLambda(
    private val repository: Repository,
    private val page: Int,
    private val search: String?
) : suspend () -> RecentSearchesResponse? {
    override suspend fun invoke(): RecentSearchesResponse? = repository.getRecommendedSearches(page, search)
}
