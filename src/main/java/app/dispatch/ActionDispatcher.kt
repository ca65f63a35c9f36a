/*
 * Picks one of several one-argument bodies by kind. Kind 1 asks a set of matchers about an
 * Activity, kind 2 sends a width to a dispatch function as a ResolutionSelectAction, and any kind
 * above 2 forwards a Throwable to the channel held in callback. Each body casts callback and p1 to
 * the types it needs, so a mismatched pair throws ClassCastException.
 */
package app.dispatch

import android.app.Activity
import app.compress.ResolutionSelectAction
import app.providers.ActivityMatcher
import io.ktor.utils.io.a_2
import yads.ws4

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class ActionDispatcher(
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ws4.b(callback as ws4, p1 as Boolean)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val matchers = callback as Set<ActivityMatcher>
                val activity = p1 as Activity
                // Returns false for an empty set and stops at the first matching candidate.
                matchers.any { candidate -> candidate.matches(activity) }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val dispatch = callback as Function1<ResolutionSelectAction, Unit>
                val width = p1 as Int
                dispatch(ResolutionSelectAction(width))
                Unit
            }
            else -> {
                val channel = callback as a_2
                val cause = p1 as Throwable?
                if (cause != null && !channel.e()) {
                    channel.b(cause)
                }
                Unit
            }
        }
    }
}
