/*
 * Starts one low-priority daemon background thread. Only the first call does this, and later calls
 * return at once.
 */
package app.callbacks2

import android.content.Context
import com.ironsource.Hj
import java.util.concurrent.atomic.AtomicBoolean

internal object AdInitializer {
  val initStarted = AtomicBoolean(false)
  fun initialize(context: Context) {
    val appContext = context.applicationContext
    // compareAndSet lets exactly one caller through, even when calls race on different threads.
    if (!initStarted.compareAndSet(false, true)) {
      return
    }
    val initRunnable = Hj(appContext, 1)
    val initThread = Thread(initRunnable, "applovin-init")
    initThread.priority = 4
    initThread.isDaemon = true
    initThread.start()
  }
}
