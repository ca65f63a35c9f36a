/*
 * Chooses by kind among resetting the reward day to 1 in a preferences editor, configuring a Ktor
 * client, and reading an effect layer's intensity; any other kind does nothing and returns Unit.
 */
package app.reward

import android.content.SharedPreferences
import editor.models.EffectLayer
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

class RewardActions(private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            (p1 as SharedPreferences.Editor).putInt("reward_current_day", 1)
            Unit
        }
        1 -> {
            // HTTP client setup: installs the plugins and the default request configuration
            val reportBuilder = p1 as HttpClientConfig<*>
            // Timeouts are delegated to OpenTimeActions kind 1, so all three limits come out as
            // 300000 ms.
            reportBuilder.install(HttpTimeout) { OpenTimeActions(1)(this) }
            reportBuilder.install(ContentNegotiation) { json() }
            reportBuilder.install(Logging)
            reportBuilder.defaultRequest { }
            Unit
        }
        // The cast throws if the intensity entry is missing or not a Float.
        2 -> (p1 as EffectLayer).parameters["intensity"] as Float
        else -> Unit
    }
}
