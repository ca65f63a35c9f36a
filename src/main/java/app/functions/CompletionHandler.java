/*
 * Kotlin one-argument callback that ignores its argument and re-emits a fixed interaction into a
 * mutable interaction source, returning Unit.
 */
package app.functions;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1 {

  public final Interaction interaction;
  public final MutableInteractionSource source;

  public CompletionHandler(MutableInteractionSource source, Interaction interaction) {
    this.source = source;
    this.interaction = interaction;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // The Boolean returned by tryEmit is discarded, and invoke returns Unit whether or not the
    // emit was accepted.
    this.source.tryEmit(this.interaction);
    return Unit.INSTANCE;
  }
}
