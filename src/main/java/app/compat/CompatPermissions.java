/*
 * Wraps a few Context calls whose behaviour depends on the platform level. checkPermissionStatus
 * answers a permission query. getColorStateList resolves a color list against the context's theme.
 * registerReceiverCompat picks a receiver flag by API level, and AttributionHelper reads the
 * attribution tag. The methods share no state and need no call order.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;



public class CompatPermissions {
    public static final Object sLock = null;

    /**
     * Results follow PackageManager: 0 for granted and -1 for denied; a null name throws before
     * any lookup.
     */
    public static int checkPermissionStatus(Context context, String str) {
        if (str == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so the answer comes from
        // whether notifications are enabled. For example, on API 30 with notifications switched
        // off, the result is -1.
        if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
            return context.checkPermission(str, Process.myPid(), Process.myUid());
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 0 : -1;
    }

    public static ColorStateList getColorStateList(Context context, int i) {
        // The cached inflation is androidx.core's own (ResourcesCompat keeps the cache per
        // resources, theme and configuration).
        return ResourcesCompat.getColorStateList(context.getResources(), i, context.getTheme());
    }

    /**
     * Flag 2 is Context.RECEIVER_EXPORTED, which API 33+ lets callers state explicitly, while
     * older levels get 0. The return value is the sticky intent matching the filter, or null when
     * there is none.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 2);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 0);
    }

    public static final class AttributionHelper {
        /**
         * Context.getAttributionTag exists only from API 30, and it returns null when the context
         * has no tag.
         */
        public static String getAttributionTag(Context context) {
            return context.getAttributionTag();
        }
    }
}
