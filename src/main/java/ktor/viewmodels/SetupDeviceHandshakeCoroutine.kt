/*
 * Starts the device handshake after a 350 ms delay and collects the repository flow into a
 * HandshakeResultCollector, so each emission updates the view model's handshake state. run
 * suspends until that flow completes.
 */
package ktor.viewmodels

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import kotlinx.coroutines.delay

internal class SetupDeviceHandshakeCoroutine(
    private val viewModel: HandshakeViewModel,
    private val deviceName: String,
    private val deviceId: String,
    private val deviceToken: String,
) {
    suspend fun run() {
        delay(350)

        viewModel.repository.value
            .handshake(deviceName, deviceId, deviceToken)
            .collect(HandshakeResultCollector(viewModel))
    }
}
