package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzca;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzca
 */
public final class ModelEncoderEleven implements ObjectEncoder {
  /**
   * INSTANCE is assigned before the static block, because static initializers execute in textual
   * order.
   */
  public static final ModelEncoderEleven INSTANCE = new ModelEncoderEleven();

  // Builds a zzbc property for each field tag in turn.
  static {
    // Four tags, numbered 1 to 4. Each builder is numbered before a() is called, and only the
    // fourth result reaches ComposeUtil.finish.
    zzay tag1 = new zzay();
    tag1.a = 1;
    zzay tag2 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag1.a()));
    tag2.a = 2;
    zzay tag3 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag2.a()));
    tag3.a = 3;
    zzay tag4 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag3.a()));
    tag4.a = 4;
    ComposeUtil.finish(b_2.a(zzbc.class, tag4.a()));
  }

  /**
   * Casts come first, so a mistyped obj or context gives ClassCastException. Nulls pass both
   * casts.
   */
  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    zzca input = (zzca) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
