package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import kotlinx.coroutines.CompletableDeferred

class CutoutModelPrompt {
    private var pending: CompletableDeferred<CutoutChoice>? = null

    // Suspends until a choice is delivered for the current request.
    suspend fun awaitChoice(): CutoutChoice {
        // Each call replaces any earlier pending request. The finally block also runs when the
        // awaiting coroutine is cancelled.
        val deferred = CompletableDeferred<CutoutChoice>()
        pending = deferred
        try {
            return deferred.await()
        } finally {
            // Only clear if no newer request replaced this one.
            if (pending === deferred) pending = null
        }
    }
}
