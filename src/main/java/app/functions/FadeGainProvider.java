/*
 * Media3 fade provider whose gain factor at each position comes from DefaultGainProvider.a, given
 * that position and the duration.
 */
package app.functions;

import androidx.media3.common.audio.DefaultGainProvider;

public final class FadeGainProvider implements DefaultGainProvider.FadeProvider {
  @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
  public float getGainFactorAt(long position, long duration) {
    return DefaultGainProvider.a(position, duration);
  }
}
