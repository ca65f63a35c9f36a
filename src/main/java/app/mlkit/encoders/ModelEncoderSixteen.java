/*
 * An ObjectEncoder for zzlv values, shared through INSTANCE. Class loading walks tags 1 to 15: a
 * zzay is given a tag number, and its a() result goes with zzbc.class to b_2.a.
 * ImmutableMapPredicate.nextBuilder then yields the next zzay. The fifteenth result goes to
 * ComposeUtil.finish. encode casts the value and context, then throws, so no field is written.
 */
package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlv;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzlv
 */
public final class ModelEncoderSixteen implements ObjectEncoder {
  /**
   * Static fields and blocks run in text order, so this instance exists before the tag chain
   * starts. If the chain throws, class initialization fails with ExceptionInInitializerError.
   */
  public static final ModelEncoderSixteen INSTANCE = new ModelEncoderSixteen();

  // Builds a zzbc property for each field tag in turn.
  static {
    // Only this first zzay is built with new; the other fourteen come from nextBuilder.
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
    zzay tag9 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag8.a()));
    tag9.a = 9;
    zzay tag10 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag9.a()));
    tag10.a = 10;
    zzay tag11 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag10.a()));
    tag11.a = 11;
    zzay tag12 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag11.a()));
    tag12.a = 12;
    zzay tag13 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag12.a()));
    tag13.a = 13;
    zzay tag14 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag13.a()));
    tag14.a = 14;
    zzay tag15 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag14.a()));
    tag15.a = 15;
    // Fifteen b_2.a calls, fourteen nextBuilder calls and one finish call run once, when the class
    // initializes.
    ComposeUtil.finish(b_2.a(zzbc.class, tag15.a()));
  }

  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    // A non-null obj that is not a zzlv fails here with ClassCastException, before the throw is
    // reached.
    zzlv input = (zzlv) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
