package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.mutableStateOf
import app.zalvono.ModelInstaller
import kotlinx.coroutines.CompletableDeferred

/** What the user answers when the cut-out model is missing: install it, or leave. */
enum class CutoutChoice { DOWNLOAD, DECLINE }

/** Whether the cut-out model prompt (ChoicePrompt) shows: ASKING while a request waits for the user's choice. */
enum class DownloadState { HIDDEN, ASKING }

class CutoutModelPrompt {
    private var pending: CompletableDeferred<CutoutChoice>? = null
    private var waiters = 0

    /** What the editor's ChoicePrompt shows. */
    val state = mutableStateOf(DownloadState.HIDDEN)

    // Suspends until a choice is delivered for the current request.
    suspend fun awaitChoice(): CutoutChoice {
        // A call made while a request is pending waits on that same request. The finally block
        // also runs when the awaiting coroutine is cancelled.
        val deferred = pending ?: CompletableDeferred<CutoutChoice>().also { waiters = 0 }
        pending = deferred
        waiters++
        state.value = DownloadState.ASKING
        try {
            return deferred.await()
        } finally {
            // Only clear once this request is answered or no caller waits on it any more.
            if (pending === deferred && (deferred.isCompleted || --waiters == 0)) pending = null
            if (pending == null) state.value = DownloadState.HIDDEN
        }
    }

    /** Delivers the user's answer to the waiting request, if any. */
    fun onChoice(choice: CutoutChoice) {
        pending?.complete(choice)
    }

    /**
     * True when the cut-out model is there, or installs on the user's DOWNLOAD; false when the
     * install fails; null when the user declines.
     */
    suspend fun resolve(installer: ModelInstaller): Boolean? {
        if (installer.checkAvailability()) return true
        return when (awaitChoice()) {
            CutoutChoice.DOWNLOAD -> installer.ensureInstalled()
            CutoutChoice.DECLINE -> null
        }
    }
}
