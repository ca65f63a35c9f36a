/*
 * An ObjectEncoder for zzlt values, reached through the shared INSTANCE. Loading the class runs a
 * static chain over tags 1 to 11, and the last result goes to ComposeUtil.finish. encode only
 * casts its two arguments before it throws, so nothing is written to the context.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlt;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzlt
 */
public final class ModelEncoderEight implements ObjectEncoder {
  /**
   * Static initializers run in text order, so this is assigned before the tag chain below. If that
   * chain throws, the class fails to initialize.
   */
  public static final ModelEncoderEight INSTANCE = new ModelEncoderEight();

  // Builds a zzbc property for each field tag in turn.
  static {
    zzay tag1 = new zzay();
    tag1.a = 1;
    // At each step, zzbc.class and the previous zzay's a() result go to b_2.a, and nextBuilder
    // returns the next zzay. Each tag's number is stored before its a() call runs.
    zzay tag2 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag1.a()));
    tag2.a = 2;
    zzay tag3 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag2.a()));
    tag3.a = 3;
    zzay tag4 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag3.a()));
    tag4.a = 4;
    zzay tag5 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag4.a()));
    tag5.a = 5;
    zzay tag6 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag5.a()));
    tag6.a = 6;
    zzay tag7 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag6.a()));
    tag7.a = 7;
    zzay tag8 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag7.a()));
    tag8.a = 8;
    zzay tag9 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag8.a()));
    tag9.a = 9;
    zzay tag10 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag9.a()));
    tag10.a = 10;
    zzay tag11 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag10.a()));
    tag11.a = 11;
    // The eleventh result goes to ComposeUtil.finish instead of nextBuilder, so the chain ends at
    // tag 11.
    ComposeUtil.finish(b_2.a(zzbc.class, tag11.a()));
  }

  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    // A non-null obj of another type throws ClassCastException here, before the throw below; a
    // null obj passes the cast.
    zzlt input = (zzlt) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
