package app.effects2

import L.Q_2

/**
 * Forwards state and index to Q_2.f unchanged, from a suspending context.
 */
suspend fun applyEffectsSuspendLambda(
    state: Q_2,
    index: Int): Unit {
        Q_2.f(state, index)
    }
