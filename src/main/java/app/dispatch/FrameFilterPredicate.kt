/*
 * Adapts two static checks to two interfaces: the z95 method a casts its argument to Double and
 * defers to k51.a, and the ID3 frame predicate hands the version and four id values straight to
 * Mp3Extractor.c.
 */
package app.dispatch

import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import yads.k51
import yads.z95

class FrameFilterPredicate : z95, Id3Decoder.FramePredicate {
    override fun a(value: Any?): Boolean {
        return k51.a(value as Double)
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return Mp3Extractor.c(majorVersion, id0, id1, id2, id3)
    }

    companion object {
        // Null-checks the method and the class under the given parameter names, then compares the method's return type
        @JvmStatic
        fun hasReturnType(method: Method?, methodParamName: String?, type: Class<*>?, typeParamName: String?, returnType: Class<*>?): Boolean {
            Intrinsics.checkNotNullParameter(method, methodParamName)
            Intrinsics.checkNotNullParameter(type, typeParamName)
            // The !! cannot throw after the checks above, which throw on null; a null returnType
            // argument gives false, since Method.getReturnType never returns null.
            return method!!.returnType == returnType
        }
    }
}
