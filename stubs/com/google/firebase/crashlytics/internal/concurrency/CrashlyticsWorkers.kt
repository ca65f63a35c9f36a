// Stand-in for Crashlytics' internal worker pools (Firebase is not served): a(), b() and c()
// hand out the single-thread executors that the app's lazies warm up.
package com.google.firebase.crashlytics.internal.concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CrashlyticsWorkers {
    companion object {
        private val common by lazy { Executors.newSingleThreadExecutor() }
        private val diskWrite by lazy { Executors.newSingleThreadExecutor() }
        private val dataCollect by lazy { Executors.newSingleThreadExecutor() }

        @JvmStatic fun a(): ExecutorService = common
        @JvmStatic fun b(): ExecutorService = diskWrite
        @JvmStatic fun c(): ExecutorService = dataCollect
    }
}
