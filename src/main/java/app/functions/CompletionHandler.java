package app.functions;

import interaction.InteractionSink;
import interaction.PendingInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1 {

  public final PendingInteraction interaction;
  public final InteractionSink source;

  public CompletionHandler(InteractionSink source, PendingInteraction interaction) {
    this.source = source;
    this.interaction = interaction;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    this.source.tryEmit(this.interaction);
    return Unit.INSTANCE;
  }
}
