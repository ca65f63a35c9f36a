package app.api2

/**
 * Each call forwards to ApiService and returns its result unchanged, typed as Any?.
 */
class Repository(private val apiService: ApiService) {
    suspend fun getTransitions(page: Int): Any? {
        return apiService.getTransitions(page)
    }

    suspend fun removeSearchesResult(query: String): Any? {
        return apiService.removeRecentSearch(query)
    }

    suspend fun setFavUnFav(itemId: String,fav:Boolean): Any? {
        return apiService.setFavorite(itemId,fav)
    }
}
