/*
 * Single-argument function that holds two captured objects whose roles depend on type. Type 0
 * emits the captured pressed interaction into the captured sink. Type 1 returns a helper result
 * built from both captures and the argument. Other types pass the view to holder.a and return a
 * new r1_2 wrapping the holder and the view.
 */
package app.functions;

import android.view.View;

import interaction.InteractionSink;
import interaction.PressInteractions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.ip0;
import yads.np0;

public final class MultiArgumentFunction implements Function1 {

  public final int type;
  public final Object first;
  public final Object second;

  public MultiArgumentFunction(int type, Object first, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.type) {
      case 0:
        ((InteractionSink) this.first).tryEmit((PressInteractions.Pressed) this.second);
        break;
      case 1:
        return np0.a((np0) this.first, (View) this.second, (ip0) obj);
      default:
        androidx.compose.foundation.layout.s1_2 holder = (androidx.compose.foundation.layout.s1_2) this.first;
        View view = (View) this.second;
        androidx.compose.runtime.S_2 scope = (androidx.compose.runtime.S_2) obj;
        holder.a(view);
        return new androidx.compose.foundation.layout.r1_2(holder, view);
    }
    // Only type 0 reaches this return, because the other branches return directly.
    return Unit.INSTANCE;
  }
}
