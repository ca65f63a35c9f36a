/*
 * Collects a flow by casting each emitted value to a bitmap list and writing it into the given
 * state.
 */
package app.editor.slider

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FrameCollector<T>(private val list: MutableState<List<Bitmap>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val list = value as List<Bitmap>
        this.list.value = list
    }
}
