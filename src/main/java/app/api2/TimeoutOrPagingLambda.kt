/*
 * Puts three bodies behind one Function1, chosen by the tag. Tag 0 reads the service's
 * timeoutConfig. Tag 1 writes selection-handle info into a semantics receiver. Any other tag
 * copies an object serializer's annotations onto a class descriptor builder.
 */
package app.api2

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer

// One class for several lambdas; `$tag` picks the body that runs.
private class TimeoutOrPagingLambda(
    private val captured: Any?,
    private val `$tag`: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(item: Any?) {
        when (`$tag`) {
            0 -> (captured as ApiService).timeoutConfig
            1 -> {
                // Tag 1 records a cursor handle anchored at its middle. Its position is whatever
                // the captured provider returns when this body runs, not a stored value.
                val offsetProvider = captured as OffsetProvider
                (item as SemanticsPropertyReceiver)[SelectionHandleInfoKey] =
                    SelectionHandleInfo(Handle.Cursor, offsetProvider.provide(), SelectionHandleAnchor.Middle, true)
            }
            else -> {
                val serializer = captured as ObjectSerializer<*>
                (item as ClassSerialDescriptorBuilder).annotations = serializer._annotations
            }
        }
    }
}
