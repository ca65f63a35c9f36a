/*
 * Registers with the image loading library a URL loader factory whose HTTP client is built on a
 * connection pool configured here, so image requests use that pool. A new client is built each
 * time the library calls registerComponents.
 */
package im.crisp.client.internal.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import http.ConnectionCache
import http.LabeledToggleComposer
import pool.PoolListener
import tasks.TaskScheduler

open class CrispGlideModule : v4.GlideComponentModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = LabeledToggleComposer.Builder()
        builder.connectionPool = ConnectionCache(
            TaskScheduler.shared,
            PoolListener.DEFAULT,
            0,
            0,
            0,
            0,
            false,
            false,
            null,
            8160
        )
        val httpClient = LabeledToggleComposer(builder)

        registry.j(
            OkHttpUrlLoader.Factory(httpClient)
        )
    }
}
