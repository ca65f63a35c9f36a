/*
 * Adapts RewardedAdLoaderUI to a two-argument Kotlin function. Each time it is invoked, it calls
 * RewardedAdLoaderUI again with the text and enabled values captured at construction.
 */
package ads.rewarded;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
	public final /* synthetic */ String text;
	public final /* synthetic */ boolean enabled;

	public ContentLambda(int i, String str, boolean z) {
		this.text = str;
		this.enabled = z;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// The first argument must be a Composer. The second must be an Integer, or the cast
		// throws, but its value is never used.
		final Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever int the constructor got.
		RewardedAdLoaderUIKt.RewardedAdLoaderUI(this.text, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
