package app.api2

/** The call behind removeRecentSearch: removes [query] from the device's recent searches; the server's reply text. */
class RemoveSearchesResultCoroutine(
    private val repository: Repository,
    private val query: String?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.removeSearchesResult(query.orEmpty())
}
