/*
 * Supplies consent values as name/value pairs. a(Function2) reads the shared data source and emits
 * five pairs, and the other two overloads route those pairs into a Uri.Builder or a b94 listener.
 * Only the Uri.Builder path drops null or empty values.
 */
package yads;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class o00 {
  public final cd4 a;
  public final Context b;

  public o00(Context context, cd4 settings) {
    this.a = settings;
    // Holds the application context, which the lazy creation below uses.
    this.b = context.getApplicationContext();
  }

  public static final Unit a(b94 listener, String name, String value) {
    listener.a(name, value);
    return Unit.INSTANCE;
  }

  public static final Unit a(o00 owner, Uri.Builder builder, String name, String value) {
    if (value != null && value.length() != 0) {
      builder.appendQueryParameter(name, value);
    }
    return Unit.INSTANCE;
  }

  public final void a(Uri.Builder builder) {
    a((Function2<String, String, Unit>) (name, value) -> a(this, builder, name, value));
  }

  public final void a(Function2 function) {
    Context appContext = this.b;
    // Lazily creates the shared consent data source once.
    if (p00.a == null) {
      // The second null check inside the lock stops two racing threads from both creating the
      // source.
      synchronized (p00.b) {
        if (p00.a == null) {
          p00.a = q00.a(appContext);
        }
      }
    }
    r00 consentManager = p00.a;
    if (consentManager == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    function.invoke("gdpr", consentManager.c());
    function.invoke("gdpr_consent", consentManager.b());
    function.invoke("parsed_purpose_consents", consentManager.d());
    function.invoke("parsed_vendor_consents", consentManager.e());
    // cmp_present is "1" when a() returns true and "0" otherwise.
    function.invoke("cmp_present", String.valueOf(consentManager.a() ? 1 : 0));
  }

  public final void a(b94 listener) {
    a((Function2<String, String, Unit>) (name, value) -> a(listener, name, value));
  }
}
