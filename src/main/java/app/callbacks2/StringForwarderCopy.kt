/*
 * Passes each string unchanged to the wrapped SwitchMapper3, the same way StringForwarder does.
 */
package app.callbacks2

import app.dispatch.SwitchMapper3

internal class StringForwarderCopy(
    private val callback: SwitchMapper3
) : Function1<String, Unit> {
  override fun invoke(value: String) {
    callback(value)
  }
}
