package app.functions2

import editor.models.EffectLayer
import java.net.HttpURLConnection

// kind 0 maps an entry to its key, kind 1 reads a layer's speed (1 by default),
// any other kind accepts a connection and does nothing with it.
class SelectorFunction(val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
// A receiver of the wrong type for the kind, or null, makes the cast throw.
return if (kind == 0) { receiver as Map.Entry<*, *>
            receiver.key
        } else if (kind == 1) {
            val speed =
                (receiver as EffectLayer).parameters["speed"] as Float?
            speed?:1.0f
        } else {receiver as HttpURLConnection
            // This branch returns Unit, not null.
            Unit
        }
}}
