package handlers

/** A deferred action that app.jalvevio.DeferredTask kind 3 runs through handle(). */
fun interface ActionHandler {
    fun handle()
}
