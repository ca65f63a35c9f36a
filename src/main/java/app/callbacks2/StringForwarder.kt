/*
 * Passes each received string unchanged to the wrapped SwitchMapper3 and returns nothing.
 */
package app.callbacks2

import app.dispatch.SwitchMapper3

/** Adapts Function1<String, Unit> to SwitchMapper3. */
internal class StringForwarder(
    private val callback: SwitchMapper3
) : Function1<String, Unit> {
  override fun invoke(value: String) {
    callback(value)
  }
}
