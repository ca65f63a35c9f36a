// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// the settings an instance is built with.
package com.tonyodev.fetch2

import android.content.Context

class FetchConfiguration private constructor(
    val appContext: Context,
    val namespace: String,
    val concurrentLimit: Int,
    val loggingEnabled: Boolean,
) {
    class Builder(context: Context) {
        private val appContext = context.applicationContext ?: context
        private var namespace = "LibGlobalFetchLib"
        private var concurrentLimit = 1
        private var loggingEnabled = false

        fun setNamespace(namespace: String) = apply { this.namespace = namespace }
        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = limit }
        fun enableLogging(enabled: Boolean) = apply { loggingEnabled = enabled }
        fun build() = FetchConfiguration(appContext, namespace, concurrentLimit, loggingEnabled)
    }
}
