/*
 * Advances the stored reward day by one, capped at 7: day 6 gives 7, and day 7 stays 7.
 */
package app.reward

import android.content.SharedPreferences
import kotlin.math.min

class RewardDayIncrementer(private val currentDay: Int) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(p1: SharedPreferences.Editor) {
        p1.putInt("reward_current_day", min(currentDay + 1, 7))
    }
}
