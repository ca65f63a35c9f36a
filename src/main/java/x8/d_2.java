/*
 * An abstract record whose subclasses supply string, long and c_2.a_2 values through a() to g().
 * h() is true only when f() returns REGISTERED. The static block sets a to 0 and builds an x8.a_2
 * with ATTEMPT_MIGRATION.
 */
package x8;

import app.compose.lambdas.StringConcat;

public abstract class d_2 {
  public static final int a;

  static {
    a = 0;
    // Both required properties are set, so this check never fails
    byte b = (byte) ((byte) (0 | 2) | 1);
    if (b != 3) {
      StringBuilder builder = new StringBuilder();
      // Bit 1 stands for expiresInSecs and bit 2 for tokenCreationEpochInSecs. Each cleared bit
      // appends its name after a space, so b = 2 would list " expiresInSecs".
      if ((b & 1) == 0) {
        builder.append(" expiresInSecs");
      }
      if ((b & 2) == 0) {
        builder.append(" tokenCreationEpochInSecs");
      }
      throw new IllegalStateException(StringConcat.prefixed(builder, "Missing required properties:"));
    }
    new x8.a_2(null, c_2.a_2.ATTEMPT_MIGRATION, null, null, 0L, 0L, null);
  }

  public abstract String a();

  public abstract long b();

  public abstract String c();

  public abstract String d();

  public abstract String e();

  public abstract c_2.a_2 f();

  public abstract long g();

  public final boolean h() {
    return f() == c_2.a_2.REGISTERED;
  }

  public abstract static class a_2 {}
}
