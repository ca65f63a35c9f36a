package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzof;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzof
 */
public final class ModelEncoderFive implements ObjectEncoder {
  /**
   * Static initializers run top to bottom, so INSTANCE is set before the block below executes.
   */
  public static final ModelEncoderFive INSTANCE = new ModelEncoderFive();

  // Builds a zzbc property for each field tag in turn.
  static {
    // Tags 1, 2 and 3 each get their number before a() is called. The last result ends the chain
    // in ComposeUtil.finish.
    zzay tag1 = new zzay();
    tag1.a = 1;
    zzay tag2 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag1.a()));
    tag2.a = 2;
    zzay tag3 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag2.a()));
    tag3.a = 3;
    ComposeUtil.finish(b_2.a(zzbc.class, tag3.a()));
  }

  /**
   * A mistyped obj or context fails its cast with ClassCastException first. A null value passes
   * both casts.
   */
  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    zzof input = (zzof) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
