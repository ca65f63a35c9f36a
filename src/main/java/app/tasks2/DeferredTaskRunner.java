/*
 * Runnable whose run method only makes the static call d_2.d().
 */
package app.tasks2;

import com.mbridge.msdk.config.component.common.util.d_2;

public final class DeferredTaskRunner implements Runnable {
  @Override
  public final void run() {
    d_2.d();
  }
}
