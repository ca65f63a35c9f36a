package app.api2

import app.api.toResultFlow

/**
 * Each call forwards to ApiService; most wrap its result in a loading-then-result flow.
 */
class Repository(private val apiService: ApiService) {
    fun getEffects(page: Int) = toResultFlow { apiService.getEffects(page) }

    fun getTransitions(page: Int) = toResultFlow {
        apiService.getTransitions(page)
    }

    suspend fun removeSearchesResult(query: String): Any? {
        return apiService.removeRecentSearch(query)
    }

    fun setFavUnFav(itemId: String,fav:Boolean) = toResultFlow {
        apiService.setFavorite(itemId,fav)
    }

    fun handshake(cacheLifeTime: String, deviceIdentifier: String, identifier: String) = toResultFlow {
        apiService.handshake(cacheLifeTime, deviceIdentifier, identifier)
    }

    fun getRecentSearches() = toResultFlow { apiService.getRecentSearches() }

    suspend fun getRecommendedSearches(page: Int, search: String?) = apiService.getRecommendedSearches(page, search)

    suspend fun getFavorites(page: Int) = apiService.getFavorites(page)

    fun getAudios(page: Int, search: String?) = toResultFlow { apiService.searchAudios(page, search) }

    /** The sticker categories of the editor's sticker sheet. */
    @Suppress("UNUSED_PARAMETER")
    fun getLayerStickers(assetLoader: app.util.AssetLoader) = toResultFlow { apiService.getStickers() }

    /** The font categories of the text layer's font sheet. */
    @Suppress("UNUSED_PARAMETER")
    fun getTextLayerFonts(assetLoader: app.util.AssetLoader) = toResultFlow { apiService.getFonts() }
}
