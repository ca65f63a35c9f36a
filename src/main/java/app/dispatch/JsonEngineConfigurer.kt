package app.dispatch

import engine.ChainedConfigBlock
import engine.EngineConfig
import json.JsonSettings
import kotlin.Unit
import kotlin.jvm.functions.Function1
import setup.EngineSetup
import yads.i41

/**
 * Single-argument function whose work is chosen by [kind]: JSON settings or chaining an extra
 * setup block onto an engine configuration.
 */
class JsonEngineConfigurer(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> i41.d(p1)
            1 -> {
                val configurer = p1 as JsonSettings
                configurer.ignoreUnknownKeys = true
                // Properties are written even when they equal their defaults, and unknown keys are
                // skipped when decoding.
                configurer.encodeDefaults = true
                Unit
            }
            else -> {
                val clientBuilder = p1 as EngineConfig
                val jsonAi = EngineSetup(2)
                // The existing block is kept and wrapped together with EngineSetup(2), so earlier
                // configuration is chained rather than replaced.
                val originalConverter = clientBuilder.configBlock
                clientBuilder.configBlock = ChainedConfigBlock(originalConverter, jsonAi)
                Unit
            }
        }
    }
}
