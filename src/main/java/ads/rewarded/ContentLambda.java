package ads.rewarded;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
	public final /* synthetic */ String text;
	public final /* synthetic */ boolean enabled;

	/**
	 * The int argument is not stored.
	 */
	public ContentLambda(int i, String str, boolean z) {
		this.text = str;
		this.enabled = z;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		final m_2 composer = (m_2) obj;
		((Integer) obj2).intValue();
		// The flags are always R0_2.a(1), whatever int the constructor got.
		RewardedAdLoaderUIKt.RewardedAdLoaderUI(this.text, this.enabled, composer, R0_2.a(1));
		return Unit.a;
	}
}
