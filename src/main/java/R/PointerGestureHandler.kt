/*
 * For each pointer session, it takes A and z from gesture, wraps them with
 * c0.m_2(viewConfiguration) in a Q_2, and passes that to G.W_2.b.
 */
package R

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerGestureHandler(
    val gesture: app.ui2.C0_2,
) : PointerInputEventHandler {
    override suspend fun P0.E_2.invoke() {
        val b_1 = gesture
        val observer = b_1.A
        val dragState = b_1.z
        val config = c0.m_2(viewConfiguration)
        G.W_2.b(this, app.ui2.Q_2(config, observer, dragState, null))
    }
}
