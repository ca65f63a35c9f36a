package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqf;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzqf
 */
public final class ModelEncoderSix implements ObjectEncoder {
  /**
   * Assigned before the static block runs, since static initializers execute in textual order.
   */
  public static final ModelEncoderSix INSTANCE = new ModelEncoderSix();

  // Builds a zzbc property for each field tag in turn, starting at tag 3.
  static {
    // No builder in this block carries tag 1 or 2. The chain covers tags 3, 4 and 5 only, and tag
    // 5 goes to finish.
    zzay tag3 = new zzay();
    tag3.a = 3;
    zzay tag4 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag3.a()));
    tag4.a = 4;
    zzay tag5 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag4.a()));
    tag5.a = 5;
    ComposeUtil.finish(b_2.a(zzbc.class, tag5.a()));
  }

  /**
   * The casts come first, so a wrong type gives ClassCastException. A null obj or context passes
   * both.
   */
  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    zzqf input = (zzqf) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
