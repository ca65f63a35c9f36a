/*
 * Hands the container the object from ExecutorsRegistrar.a, ignoring the container itself. It also
 * offers a static helper that sends joined text to a sink.
 */
package app.tasks;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.inmobi.media.Z9_2;

import elements.ElementContainer;
import elements.ElementProvider;

/**
 * Implements the {@link ElementProvider} interface, providing access to the shared scheduler.
 */
public final class SchedulerProvider implements ElementProvider {
  @Override
  public Object create(ElementContainer container) {
    return ExecutorsRegistrar.a.get();
  }

  /**
   * str and str2 are joined and passed as sink.b's second argument, after str3; for example "ab",
   * "cd", "k" sends ("k", "abcd").
   */
  public static void appendAndSend(String str, String str2, Z9_2 sink, String str3) {
    StringBuilder sb = new StringBuilder(str);
    sb.append(str2);
    sink.b(str3, sb.toString());
  }
}
