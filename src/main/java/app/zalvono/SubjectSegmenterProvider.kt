/*
 * Builds the subject segmenter client from options with both builder flags set. It gets the
 * segmenter and executor from the component that MlKitContext registers for W8.c_2.
 */
package app.zalvono

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zznz
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzoa
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzob
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzoc
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzqx
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzqz
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zztf
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zztw
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzto
import com.google.mlkit.common.sdkinternal.MLTaskExecutor
import com.google.mlkit.common.sdkinternal.MlKitContext

// Builds the subject segmenter client and logs its creation.
class SubjectSegmenterProvider : () -> W8.d_2 {
    /**
     * Posts a creation event to the worker thread executor without waiting for it, then returns
     * the client.
     */
    override fun invoke(): W8.d_2 {
        val builder = V8.c_2.a_2()
        builder.b = true
        builder.a = true
        val options = V8.c_2(builder)
        val component = MlKitContext.getInstance().get(W8.c_2::class.java)
        // The segmenter is looked up in component.a using the options as the key.
        val segmenter = component.a[options]
        val executor = component.b.getExecutorToUse(null)
        val factoryLogger = zztw.a()
        val client = W8.d_2(segmenter, executor)
        val event = zzoc().apply {
            c = zznz.TYPE_THIN
            d = zzqz(zzqx().apply {
                b = options.a()
                a = zzoa.NO_ERROR
            })
        }
        MLTaskExecutor.workerThreadExecutor().execute(
            zztf(factoryLogger,
                zzto(event, 1),
                zzob.ON_DEVICE_SUBJECT_SEGMENTATION_CREATE,
                factoryLogger.c()
            )
        )
        return client
    }
}
