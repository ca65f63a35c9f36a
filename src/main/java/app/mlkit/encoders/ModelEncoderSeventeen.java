package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzoi;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzoi
 */
public final class ModelEncoderSeventeen implements ObjectEncoder {
  /**
   * Assigned before the static block, because static initializers execute in textual order.
   */
  public static final ModelEncoderSeventeen INSTANCE = new ModelEncoderSeventeen();

  // Builds a zzbc property for each field tag in turn.
  static {
    // Two tags, 1 and 2. Tag 1's a() result feeds nextBuilder, and only tag 2's result reaches
    // ComposeUtil.finish.
    zzay tag1 = new zzay();
    tag1.a = 1;
    zzay tag2 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag1.a()));
    tag2.a = 2;
    ComposeUtil.finish(b_2.a(zzbc.class, tag2.a()));
  }

  /**
   * A mistyped argument fails its cast with ClassCastException first. A null obj or context passes
   * both casts.
   */
  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    zzoi input = (zzoi) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
