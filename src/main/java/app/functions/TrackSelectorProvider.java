/*
 * Serves as a media3 track-selector factory that builds a new DefaultTrackSelector on each call.
 * It is also a Mapper whose apply casts its input to m5_2 and delegates to c3_2.y. A static helper
 * appends a formatted duration and then a suffix to a builder.
 */
package app.functions;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import app.measurement.MeasurementFormat;

import com.applovin.impl.c3_2;
import com.applovin.impl.m5_2;

import mapping.Mapper;

public final class TrackSelectorProvider implements TrackSelector.Factory, Mapper {
  @Override // mapping.Mapper
  public final Object apply(Object obj) {
    return c3_2.y((m5_2) obj);
  }

  @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
  public final TrackSelector createTrackSelector(Context context) {
    return new DefaultTrackSelector(context);
  }

  public static void appendDuration(long duration, String suffix, StringBuilder sb) {
    sb.append((Object) MeasurementFormat.format(duration));
    sb.append(suffix);
  }
}
