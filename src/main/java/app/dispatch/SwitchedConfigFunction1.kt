package app.dispatch

import app.disposable.ClientBuilder
import serialization.JsonSettings
import yads.ConfigMapper

/**
 * Kind 1 configures client timeouts; any kind from 2 up enables the JsonSettings.
 */
class SwitchedConfigFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> ConfigMapper.map(p1)
            1 -> {
                (p1 as ClientBuilder).run {
                    // Requests and sockets get 120000 ms (2 minutes); connecting gets 60000 ms (1
                    // minute).
                    setRequestTimeoutMillis(120000L)
                    setConnectTimeoutMillis(60000L)
                    setSocketTimeoutMillis(120000L)
                }
                Unit
            }
            else -> {
                (p1 as JsonSettings).enabled = true
                Unit
            }
        }
}
