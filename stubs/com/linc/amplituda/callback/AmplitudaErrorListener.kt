// Stand-in for the Amplituda audio-waveform library's error callback, which no registry here
// serves: the one member app.dispatch.AmplitudaErrorHandler implements.
package com.linc.amplituda.callback

import com.linc.amplituda.exceptions.AmplitudaException

interface AmplitudaErrorListener {
    fun onError(exception: AmplitudaException)
}
