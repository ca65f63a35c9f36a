package app.mlkit.encoders;

import app.dispatch.ComposeUtil;
import app.dispatch.ImmutableMapPredicate;
import androidx.media3.extractor.b_2;
import fielddescriptor.ObjectEncoder;
import fielddescriptor.ObjectEncoderContext;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzoe;

import java.io.IOException;

/**
 * Encoder class, for mlkit, which handles encoding
 * for type: zzoe
 */
public final class ModelEncoderOne implements ObjectEncoder {
  /**
   * Static initializers run in textual order, so INSTANCE exists before the block below runs. The
   * first use of the class triggers both.
   */
  public static final ModelEncoderOne INSTANCE = new ModelEncoderOne();

  // Builds a zzbc property for each field tag in turn.
  static {
    // Each builder gets its tag number before a() is called on it. Only tag 2's result reaches
    // ComposeUtil.finish.
    zzay tag1 = new zzay();
    tag1.a = 1;
    zzay tag2 = ImmutableMapPredicate.nextBuilder(b_2.a(zzbc.class, tag1.a()));
    tag2.a = 2;
    ComposeUtil.finish(b_2.a(zzbc.class, tag2.a()));
  }

  /**
   * A wrongly typed argument fails its cast with ClassCastException before the throw. A null obj
   * or context passes both casts.
   */
  @Override
  public final void encode(Object obj, Object encoderContext2) throws IOException {
    zzoe input = (zzoe) obj;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) encoderContext2;
    // Always fails with a NullPointerException.
    throw null;
  }
}
