/*
 * For each InputEvent it receives, it builds an InputHandlingBlock from the event and the captured
 * DismissibleState. It passes that block to h_2.c with the captured I_2, then returns Unit.
 */
package app.layout2;

import app.material.DismissibleState;

import Re.I_2;
import Re.h_2;

import input.InputEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeLaunchAction implements Function1 {
	public final /* synthetic */ I_2 scope;
	public final /* synthetic */ DismissibleState state;

	public ScopeLaunchAction(I_2 coroutineScope, DismissibleState dismissibleState) {
		this.scope = coroutineScope;
		this.state = dismissibleState;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		final InputEvent event = (InputEvent) obj;
		// A new block is built for every event, so no block is reused across events.
		InputHandlingBlock block = new InputHandlingBlock(event, this.state, null);
		h_2.c(this.scope, null, null, block, 3);
		return Unit.INSTANCE;
	}
}
