// Stand-in for the Amplituda audio-waveform library's exception type, which no registry here
// serves: the error that AmplitudaErrorListener.onError receives.
package com.linc.amplituda.exceptions

open class AmplitudaException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
