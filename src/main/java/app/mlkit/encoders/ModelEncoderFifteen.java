package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzcd;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzcd
 */
public final class ModelEncoderFifteen implements ObjectEncoder {
  /**
   * Static initializers run in textual order, so INSTANCE is assigned before the block below.
   */
  public static final ModelEncoderFifteen INSTANCE = new ModelEncoderFifteen();

  // Builds a zzbc property for each field tag in turn.
  static {
    // Three tags, 1 to 3. Each builder is numbered before a() is called, and only the third result
    // reaches ComposeUtil.finish.
    zzay tag1 = new zzay();
    tag1.a = 1;
    zzay tag2 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag1.a()));
    tag2.a = 2;
    zzay tag3 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag2.a()));
    tag3.a = 3;
    ComposeUtil.finish(b_2.a(zzbc.class, tag3.a()));
  }

  /**
   * A wrongly typed obj or context fails its cast with ClassCastException. A null value passes
   * both casts.
   */
  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    zzcd input = (zzcd) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
