package im.crisp.client.internal.ui;

import app.compose.lambdas.MediaDecoderSupport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.request.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class SdkUtils {

  private static final String uploadFileProviderSuffix =
      ".im.crisp.client.uploadfileprovider";
  private static final int randomBound = 100000;
  private static final SimpleDateFormat timestampFormat =
      new SimpleDateFormat("yyyy-MM-dd-HH-mm");
  private static int requestCounter = 0;
  /**
   * These are the extremes of the Date range, for use as bounds in comparisons.
   */
  public static final Date minDate = new Date(Long.MIN_VALUE);
  public static final Date maxDate = new Date(Long.MAX_VALUE);

  /**
   * isReservedMessage only recognizes ids listed in reservedIds, so a new reserved id must be
   * added there too.
   */
  public static final long reservedId1 = -10001L;
  public static final long reservedId2 = -10002L;
  public static final long reservedId3 = -10003L;
  public static final long reservedId4 = -10004L;
  public static final long reservedId5 = -10005L;
  public static final long reservedId6 = -10006L;
  public static final long reservedId7 = -10007L;
  private static final List<Long> reservedIds = Arrays.asList(
          reservedId1, reservedId2, reservedId3,
          reservedId4, reservedId5, reservedId6,
          reservedId7
  );

  /**
   * Whether this message has reserved id or not.
   *
   * @param   message Message chat data
   * @return          determination result
   */
  public static boolean isReservedMessage(ChatMessage message) {
        return reservedIds.contains(message.getId());
  }

  /**
   * Generates a unique id based on the specified timestamp.
   *
   * @param   date    date to convert into unique id
   * @return          long number
   */
  public static long generateUniqueId(Date date) {
      // Multiplying by 100 leaves the two lowest decimal digits for a random suffix in 0 to 63.
      // For example, time 1,000 ms gives an id between 100,000 and 100,063. For dates after the
      // epoch the result is positive, so it never equals a negative reserved id.
      return (date.getTime() * 100) + new Random().nextInt(64);
  }

  /**
   * Gets the current timestamp.
   *
   * @return current timestamp as {@link String}
   */
  public static String currentTimestamp() {
    return timestampFormat.format(new Date());
  }

  /**
   * Retrieves language tags, best matches first, defined in BCP 47 format.
   *
   * @return retrieved language tags
   */
  public static List<String> getLanguageTags() {
    // Passing false keeps the country part, which gives tags like "en-US".
    return getLocales2(false);
  }

  /**
   * Retrieves time zone difference between UTC and device time zone
   * in minutes.
   *
   * @return time zone offset in minutes
   */
  public static int getTimeZoneOffsetMinutes() {
    TimeZone timeZone = TimeZone.getDefault();
    // The offset is taken at the current instant, so daylight saving is included. For example,
    // 3,600,000 ms gives 60, and the value is positive east of UTC.
    return timeZone.getOffset(new Date().getTime()) / 1000 / 60;
  }

  /**
   * Constructs a User-Agent string that identifies the application.
   *
   * @return formatted User-Agent string
   */
  public static String getUserAgent() {
    Context context = Crisp.getContext();
    // Without a context the result falls back to "<unknown>" instead of throwing.
    if (context == null) {
      return "<unknown>";
    }
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
      String applicationName =
          context.getApplicationInfo().loadLabel(packageManager).toString();
      long appVersionCode = info.getLongVersionCode();
      // The upper 32 bits of the version code are shown as a prefix only when they are nonzero.
      // For example, upper 1 and lower 5 give "1.5", while upper 0 and lower 5 give "5".
      int appVersionCodeExt = (int) (appVersionCode >> 32);
      String androidVersion = Build.VERSION.RELEASE;
      String buildId = Build.VERSION.INCREMENTAL;
      // The result looks like "Name/5 (Version <release> (Build <incremental>))".
      return applicationName
          + '/'
          + (appVersionCodeExt != 0 ? appVersionCodeExt + "." : "")
          + (int) appVersionCode
          + " (Version "
          + androidVersion
          + " (Build "
          + buildId
          + "))";
    } catch (PackageManager.NameNotFoundException e) {
      Crisp.log(Logger.Level.WARN, "Crisp", "Unable to retrieve app versionCode, set userAgent to <unknown>");
      return "<unknown>";
    }
  }

  /**
   * Whether the current locale direction is RTL or not.
   *
   * @return result of determination
   */
  public static boolean isRtl() {
    int directionality = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    return directionality == View.LAYOUT_DIRECTION_RTL;
  }

  /**
   * Retrieves the language tags of the configured locales.
   *
   * @param   withoutCountryCode whether the country code is left out
   * @return                     retrieved language tags
   */
  public static List<String> getLocales2(boolean withoutCountryCode) {
    Context context = Crisp.getContext();
    // Without a context an empty, immutable list is returned.
    if (context == null) {
      return Collections.emptyList();
    }
    LocaleList localeList = context.getResources().getConfiguration().getLocales();
    int listSize = localeList.size();
    List<String> languageTags = new ArrayList<>(listSize);
    for (int i = 0; i < listSize; i++) {
      Locale locale = localeList.get(i);
      String language = locale.getLanguage();
      String country = locale.getCountry();
      // Locales with an empty language are skipped, so the result can be shorter than the locale
      // list, or empty.
      if (!language.isEmpty()) {
        StringBuilder languageTag = MediaDecoderSupport.createBuilder(language);
        if (!withoutCountryCode && !country.isEmpty()) {
          languageTag.append("-").append(country);
        }
        languageTags.add(languageTag.toString());
      }
    }
    return languageTags;
  }

  /**
   * Returns the packed Uri authority (structured as <package>.im.crisp.client.uploadfileprovider) of
   * the package.
   *
   * @param   context context to use
   * @return          Uri authority
   */
  public static String getUploadFileAuthority(Context context) {
    return context.getPackageName() + uploadFileProviderSuffix;
  }

  /**
   * Returns the application name.
   *
   * @param   context context to use
   * @return          application name
   */
  public static String getAppName(Context context) {
    PackageManager packageManager = context.getPackageManager();
    return context.getApplicationInfo().loadLabel(packageManager).toString();
  }

  /**
   * @return unique request identifier
   */
  public static String createRequestId(Request.Action action) {
    Random random = new Random();
    int randomNumber = random.nextInt(randomBound);
    // The pre-increment makes the first id end in "/1". The counter is static, so it keeps growing
    // across all actions in the process. The random middle part lies in 0 to 99,999.
    return action.getValue() + "/" + randomNumber + "/" + ++requestCounter;
  }
}
