/*
 * Static helpers: one logs prefix plus message as a warning under the given tag, and the other
 * appends a formatted float and then a suffix.
 */
package app.functions;

import io.bidmachine.media3.common.util.Log;

import units.UnitFormat;

public final class LogUtils {
  public static void logWarning(String prefix, String message, String tag) {
    Log.w(tag, new StringBuilder(prefix).append(message).toString());
  }

  public static void appendFormatted(float value, StringBuilder sb, String s) {
    sb.append((Object) UnitFormat.format(value));
    sb.append(s);
  }
}
