package app.callbacks

import app.dispatch.DispatchSupplierF
import app.dispatch.StopTask
import app.purchase.SubscriptionManager
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

class MediaCacheSupplier(
    val kind: Int
) : Function0<Any?> {
    /**
     * kind 0 builds a loader cached in custom_media_cache, kind 1 does nothing, and any other kind
     * fetches offerings; both return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> AppClass.instance.let { appClass ->
            val context = AppClass.contextProvider.getAppContext()
            val file = File(context.cacheDir, "custom_media_cache")
            val imageLoaderBuilder = u3.d_2.a_2(context)
            
            imageLoaderBuilder.e = u3.b_2.a_2().also { (it.e as MutableCollection<Any?>).add(w3.w_2.a_2()) }.c()
            imageLoaderBuilder.c = lazy(DispatchSupplierF(context, 5))
            imageLoaderBuilder.d = lazy(StopTask(file, 3))
            
            // Requests run on a dedicated pool of four threads
            val executorService = Executors.newFixedThreadPool(4)
            val dispatcher = executorService.asCoroutineDispatcher()
            // One dispatcher is passed for all three slots, so every stage shares the four
            // threads.
            imageLoaderBuilder.b = E3.c_2.a(imageLoaderBuilder.b, dispatcher, dispatcher, dispatcher, null, 32753)
            // Each call takes the builder value returned by the previous one, so this must stay
            // after the dispatcher call.
            imageLoaderBuilder.b = E3.c_2.a(imageLoaderBuilder.b, null, null, null, I3.c_2.a_2.a, 32751)
            
            // b() then a() matches the order used by the other suppliers.
            imageLoaderBuilder.b()
            imageLoaderBuilder.a()
        }
        1 -> Unit
        else -> {
            SubscriptionManager.fetchOfferings()
            Unit
        }
    }
}
