/*
 * An ObjectEncoder for zzqg values, shared through INSTANCE. Its static block chains tags 1 to 8
 * through b_2.a and ImmutableMapPredicate.nextBuilder, then passes the last result to
 * ComposeUtil.finish. encode casts its arguments and throws at once.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqg;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzqg
 */
public final class ModelEncoderTen implements ObjectEncoder {
  /**
   * This is assigned before the static block runs, because initializers follow text order. An
   * exception in the block makes the class unusable.
   */
  public static final ModelEncoderTen INSTANCE = new ModelEncoderTen();

  // Builds a zzbc property for each field tag in turn.
  static {
    // Tag 1 starts from a new zzay. Each later zzay is the result of nextBuilder on the previous
    // step.
    zzay tag1 = new zzay();
    tag1.a = 1;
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
    // The eighth b_2.a result is passed to finish, not nextBuilder, which closes the chain after
    // tag 8.
    ComposeUtil.finish(b_2.a(zzbc.class, tag8.a()));
  }

  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    // A non-null obj of another type throws ClassCastException here; null passes through to the
    // throw.
    zzqg input = (zzqg) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
