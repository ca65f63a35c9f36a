/*
 * Creates an A3.k_2 from the loader's i list, start index 0, the request given twice, the options,
 * the target and an isCached flag. The flag is true whenever a bitmap was supplied. It returns
 * whatever the object's b yields for the request.
 */
package app.imageloader

import android.graphics.Bitmap

class ExecuteMainResultFunction(
    private val request: E3.h_2,
    private val loader: RealImageLoader,
    private val options: F3.g_2,
    private val target: c_2,
    private val bitmap: Bitmap?
) {
    suspend operator fun invoke(): Any? {
        val interceptors = loader.i
        val isCached = bitmap != null
        val chain = A3.k_2(
            request,
            interceptors,
            0,
            request,
            options,
            target,
            isCached,
        )
        return chain.b(request)
    }
}
