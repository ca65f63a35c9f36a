package app.layout2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.material.DismissibleState;

import composition.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls CaptionItem.CaptionFrame again with the captured state, visibility state and content.
 */
public final class ContentLambdaB implements Function2 {
	public final /* synthetic */ DismissibleState state;
	public final /* synthetic */ MutableState visibleState;
	public final /* synthetic */ ComposableLambda content;
	public final /* synthetic */ int changed;

	public ContentLambdaB(DismissibleState dismissibleState, MutableState mutableState, ComposableLambda composableLambda, int i) {
		this.state = dismissibleState;
		this.visibleState = mutableState;
		this.content = composableLambda;
		this.changed = i;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// changed is ORed with 1 before R0_2.a. The int invoke argument is ignored.
		CaptionItem.CaptionFrame(this.state, this.visibleState, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
		return Unit.INSTANCE;
	}
}
