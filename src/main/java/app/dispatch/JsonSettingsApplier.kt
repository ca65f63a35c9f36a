/*
 * Picks one of four one-argument bodies by kind: kind 2 turns on ignoreUnknownKeys for
 * JsonSettings, and any kind above 2 tests whether a Char is a colon.
 */
package app.dispatch

import androidx.compose.foundation.lazy.layout.c0_2
import app.jsonconfig.JsonSettings
import ui.lazy.layout.LayoutSource
import yads.ml1

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class JsonSettingsApplier : Function1<Any?, Any?> {
    @JvmField val kind: Int
    constructor(kind: Int) { this.kind = kind }
    constructor(kind: Int, unused: LayoutSource) { this.kind = 1 }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ml1.e(p1)
            1 -> {
                val scope = p1 as c0_2.c_2
                Unit
            }
            2 -> {
                (p1 as JsonSettings).ignoreUnknownKeys = true
                Unit
            }
            else -> (p1 as Char) == ':'
        }
    }
}
