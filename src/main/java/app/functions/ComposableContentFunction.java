/*
 * Two-argument composable lambda that renders a ContentBox with the captured modifier, content and
 * flags, using the composer it is called with.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

public final class ComposableContentFunction implements Function2 {

  public final Function1 content;
  public final int flags;
  public final Modifier2 modifier;

  public ComposableContentFunction(Modifier2 modifier, Function1 content, int flags) {
    this.modifier = modifier;
    this.content = content;
    this.flags = flags;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
    ((Integer) obj2).getClass();
    // OR-ing 1 into the captured flags sets the lowest bit before the value goes to R0_2.a; for
    // example, flags 6 become 7 and flags 7 stay 7.
    ContentBox.render(this.modifier, this.content, composer, androidx.compose.runtime.R0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}
