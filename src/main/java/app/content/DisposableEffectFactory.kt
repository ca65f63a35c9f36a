/*
 * A DisposableEffect callback that, each time it runs, builds a StickerSheetDisposable from the
 * six state holders captured at construction and ignores the scope argument.
 */
package app.content

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.s0_2

class DisposableEffectFactory(
  val stateHolder1: s0_2<*>,
  val stateHolder2: s0_2<*>,
  val stateHolder3: s0_2<*>,
  val stateHolder4: s0_2<*>,
  val stateHolder5: s0_2<*>,
  val stateHolder6: s0_2<*>,
) : Function1<DisposableEffectScope, StickerSheetDisposable> {
  override fun invoke(scope: DisposableEffectScope): StickerSheetDisposable {
    return StickerSheetDisposable(
      stateHolder1,
      stateHolder2,
      stateHolder3,
      stateHolder4,
      stateHolder5,
      stateHolder6
    )
  }
}
