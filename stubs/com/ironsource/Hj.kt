// Stand-in for the ad SDK's initialization runnable (app.callbacks2.AdInitializer runs it on its
// own thread). The ad networks here are plain stand-ins that need no start-up, so it does no work.
package com.ironsource

import android.content.Context

class Hj(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {}
}
