/*
 * An ObjectEncoder for zzog values, shared through INSTANCE. Loading the class runs a static chain
 * over tags 1 to 7 that ends in ComposeUtil.finish. encode casts its arguments and then throws
 * without touching the context.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzog;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzog
 */
public final class ModelEncoderNine implements ObjectEncoder {
  /**
   * This is set before the static block, which follows it in the text. A failure in that block
   * leaves the class uninitialized.
   */
  public static final ModelEncoderNine INSTANCE = new ModelEncoderNine();

  // Builds a zzbc property for each field tag in turn.
  static {
    zzay tag1 = new zzay();
    tag1.a = 1;
    // The chain makes seven b_2.a calls and six nextBuilder calls in all. Each zzay gets its tag
    // number before its a() result is passed on.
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
    // Tag 7 is the last one. Adding a tag would mean one more nextBuilder step before this line,
    // with finish kept on the final result.
    ComposeUtil.finish(b_2.a(zzbc.class, tag7.a()));
  }

  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    // For a non-null obj that is not a zzog, this cast throws ClassCastException. A null obj
    // reaches the throw.
    zzog input = (zzog) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
