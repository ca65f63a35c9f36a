/*
 * Zero-argument supplier that derives an integer from the resolver node's current height state,
 * also reading its layout scale and width state on the way.
 */
package app.functions;

import app.ui.base.BaseConfig;

import kotlin.jvm.functions.Function0;

import node.NodeLookup;

import units.ScaleInfo;

public final class GainProviderFunction implements Function0 {

  public final FadeGainProvider owner;
  public final SizedNode resolver;

  public GainProviderFunction(FadeGainProvider owner, SizedNode resolver) {
    this.owner = owner;
    this.resolver = resolver;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    SizedNode resolver = this.resolver;
    ScaleInfo scale = NodeLookup.layoutOf(resolver).scale;
    ((androidx.compose.runtime.w1_2) resolver.widthState).getIntValue();
    // The height is read as an int; for example, 300 gives round(0.33333334 × 300) = 100, and 10
    // gives round(3.33) = 3.
    int height = ((androidx.compose.runtime.w1_2) resolver.heightState).getIntValue();
    owner.getClass();
    // One third of the height, rounded.
    return BaseConfig.roundToInt(0.33333334f * height);
  }
}
