package app.remote.templates

/**
 * apiService is public so each coroutine class can call it directly.
 */
class RepositoryV3(val apiService: TemplateRemoteRepository) {

}
