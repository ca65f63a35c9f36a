/*
 * Long predicate delegating to hk2.a, plus a helper that prepares a draw target's target before
 * updating it with a value.
 */
package app.functions;

import drawing.DrawTarget;

import yads.hk2;
import yads.z95;

public final class PlaybackSeeker implements z95 {
  public static void prepareAndUpdate(DrawTarget drawTarget, long value) {
    drawTarget.target().prepare();
    drawTarget.update(value);
  }

  @Override // yads.z95
  public final boolean a(Object obj) {
    return hk2.a((Long) obj);
  }
}
