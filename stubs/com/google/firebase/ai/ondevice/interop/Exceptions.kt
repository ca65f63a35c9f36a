// Stand-in for the on-device errors of Firebase AI Logic (com.google.firebase.ai.ondevice.interop),
// which no registry here serves: the errors that ai/generative's model providers throw and catch.
package com.google.firebase.ai.ondevice.interop

open class FirebaseAIOnDeviceException(message: String?) : RuntimeException(message)

class FirebaseAIOnDeviceNotAvailableException(message: String) : FirebaseAIOnDeviceException(message)
