/*
 * Writes the reward_scheduled flag into a preferences editor; applying or committing the edit is
 * left to the caller.
 */
package app.reward

import android.content.SharedPreferences

class RewardScheduledEditor(
    private val scheduled: Boolean
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(p1: SharedPreferences.Editor) {
        p1.putBoolean("reward_scheduled", scheduled)
    }
}
