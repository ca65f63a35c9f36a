package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.app.l_2;

import java.util.WeakHashMap;

import res.ColorCache;
import res.ColorStateListInflater;

public class CompatPermissions {
    public static final Object sLock = null;

    /**
     * Returns 0 for granted or -1 for denied, as PackageManager does. A null permission throws.
     */
    public static int checkPermissionStatus(Context context, String str) {
        if (str == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Before API 33 notifications have no runtime permission, so POST_NOTIFICATIONS is
        // answered by whether notifications are enabled.
        if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
            return context.checkPermission(str, Process.myPid(), Process.myUid());
        }
        return new l_2(context).b.areNotificationsEnabled() ? 0 : -1;
    }

    /**
     * Lookups go by resources and theme, then by resource id; a hit is returned without touching
     * the XML.
     */
    public static ColorStateList getColorStateList(Context context, int i) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorCache.Key key = new ColorCache.Key(resources, theme);
        ColorStateList cached = null;
        synchronized (ColorCache.LOCK) {
            SparseArray<ColorCache.Entry> entries = ColorCache.CACHE.get(key);
            if (entries != null && entries.size() > 0) {
                ColorCache.Entry entry = entries.get(i);
                if (entry != null) {
                    // A cached entry is only valid for the same configuration and theme
                    if (entry.configuration.equals(resources.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.colorStateList;
                    } else {
                        // A stale entry is dropped, so the id is inflated again and cached below
                        // under the current configuration.
                        entries.remove(i);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // One TypedValue per thread is reused, so each lookup avoids an allocation.
        ThreadLocal<TypedValue> typedValues = ColorCache.TYPED_VALUE;
        TypedValue value = typedValues.get();
        if (value == null) {
            value = new TypedValue();
            typedValues.set(value);
        }
        // resolveRefs is true, so the type reflects the final value after following references.
        resources.getValue(i, value, true);
        int type = value.type;
        ColorStateList colorStateList = null;
        // Plain color literals (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) are not inflated from XML
        if (type < 28 || type > 31) {
            XmlResourceParser parser = resources.getXml(i);
            try {
                colorStateList = ColorStateListInflater.inflate(resources, parser, theme);
            } catch (Exception e) {
                // falls back to the Resources lookup below
            }
        }
        // Only lists inflated here are cached; the Resources fallback result is never stored.
        if (colorStateList != null) {
            synchronized (ColorCache.LOCK) {
                WeakHashMap<ColorCache.Key, SparseArray<ColorCache.Entry>> cache = ColorCache.CACHE;
                SparseArray<ColorCache.Entry> entries = cache.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    cache.put(key, entries);
                }
                // The entry keeps the configuration and theme it was built under for the validity
                // check above.
                entries.append(i, new ColorCache.Entry(colorStateList, key.resources.getConfiguration(), theme));
            }
        } else {
            colorStateList = resources.getColorStateList(i, theme);
        }
        return colorStateList;
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        // From API 33 the receiver is registered with flag 2, Context.RECEIVER_EXPORTED; earlier
        // releases pass no flags.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 2);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 0);
    }

    public static final class AttributionHelper {
        public static String getAttributionTag(Context context) {
            // Context.getAttributionTag exists only from API 30, so callers must check the version
            // first.
            return context.getAttributionTag();
        }
    }
}
