package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqe;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzqe
 */
public final class ModelEncoderTwo implements ObjectEncoder {
  /**
   * INSTANCE is assigned before the static block, because static initializers execute in textual
   * order.
   */
  public static final ModelEncoderTwo INSTANCE = new ModelEncoderTwo();

  // Builds a zzbc property for each field tag in turn.
  static {
    // Tags 1 to 3 form a chain. Each builder's a() result feeds nextBuilder to produce the next
    // builder, and the third result goes to ComposeUtil.finish.
    zzay tag1 = new zzay();
    tag1.a = 1;
    zzay tag2 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag1.a()));
    tag2.a = 2;
    zzay tag3 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag2.a()));
    tag3.a = 3;
    ComposeUtil.finish(b_2.a(zzbc.class, tag3.a()));
  }

  /**
   * The casts come first, so a mistyped argument surfaces as ClassCastException. A null argument
   * passes the casts.
   */
  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    zzqe input = (zzqe) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
