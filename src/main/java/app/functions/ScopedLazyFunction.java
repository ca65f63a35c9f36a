/*
 * Three-argument composable modifier factory called with a modifier, a composer and an int. It
 * reads the current indication local and supplies a remembered interaction sink unless that
 * indication is a NodeIndication. It then returns what VideosOnlyProvider.build makes from an
 * empty modifier, the sink, the indication, true, null and the captured block.
 */
package app.functions;

import interaction.InteractionSink;
import interaction.SimpleInteractionSink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import modifiers.Modifier2;

public final class ScopedLazyFunction implements Function3 {

  public final Function0 block;

  public ScopedLazyFunction(Function0 block) {
    this.block = block;
  }

  @Override // kotlin.jvm.functions.Function3
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    Modifier2 modifier2 = (Modifier2) obj;
    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
    ((Integer) obj3).getClass();
    composer.p(-756081143);
    IndicationType indication = (IndicationType) composer.O(IndicationLocals.current);
    InteractionSink interactionSink;
    if (indication instanceof NodeIndication) {
      composer.p(-1604682242);
      composer.m();
      // A NodeIndication gets no sink, so null is passed to build.
      interactionSink = null;
    } else {
      composer.p(-1604549624);
      Object remembered = composer.G();
      // A new sink is created and passed to B only when G yields the a_2.a sentinel; otherwise the
      // sink already stored is reused.
      if (remembered == androidx.compose.runtime.m_2.a_2.a) {
        remembered = new SimpleInteractionSink();
        composer.B(remembered);
      }
      interactionSink = (InteractionSink) remembered;
      composer.m();
    }
    Modifier2 result = VideosOnlyProvider.build(Modifier2.Companion.empty, interactionSink, indication, true, null, this.block);
    composer.m();
    return result;
  }
}
