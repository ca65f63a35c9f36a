package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzls;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzls
 */
public final class ModelEncoderFour implements ObjectEncoder {
  /**
   * Assigned before the static block, per the textual order of static initializers.
   */
  public static final ModelEncoderFour INSTANCE = new ModelEncoderFour();

  // Builds the zzbc property for the single field tag.
  static {
    // With a single tag there is no nextBuilder step. Tag 1's a() result goes straight to
    // ComposeUtil.finish.
    zzay tag1 = new zzay();
    tag1.a = 1;
    ComposeUtil.finish(b_2.a(zzbc.class, tag1.a()));
  }

  /**
   * Wrong argument types fail the casts with ClassCastException. Nulls pass them.
   */
  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    zzls input = (zzls) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
