/*
 * Reads and writes app settings in one private shared preferences file, and decides whether
 * notifications may be shown from the runtime permission plus stored flags. Setters build their
 * edit on the calling thread and pass it to editAsync, which commits edits one at a time on a
 * background worker. Writes therefore keep call order but land after the setter returns. Billing
 * capability is also cached in BillingCapability.capabilityState, which its getter and setter both
 * keep current.
 */
package app.prefs

import R.PrefsFunction
import android.content.Context
import android.os.Build
import app.audio.trim.PickerCaseLambda
import app.compat.CompatPermissions
import app.inapp.models.BillingCapability
import app.schedule.ModuleConfigFunction
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.BillingCapabilityEditor
import kotlinx.serialization.json.Json
import ui.lazy.layout.DraftIdEditor

/**
 * Once capabilityState holds a value, it is returned without reading the file, so later changes
 * reach callers only through setBillingCapability. A missing key or any decode exception returns
 * and caches the inactive default, with all four flags false.
 */
fun Context.getBillingCapability(): BillingCapability {

    val cached = BillingCapability.capabilityState.value
    if (cached != null) return cached

    val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    val default = BillingCapability("in-active", false, false, false, false)
    val result: BillingCapability
    try {
        val s = prefs.getString("billing_capability", null) ?: return default.also {
            BillingCapability.capabilityState.value = it
        }
        result = Json { ModuleConfigFunction(0).invoke(this) }.decodeFromString(BillingCapability.serializer(), s)
    } catch (e: Exception) {
        DebugLog.logKmp("billingCapability:${e.message} ->$default")
        return default.also {
            BillingCapability.capabilityState.value = it
        }
    }
    BillingCapability.capabilityState.value = result
    return result
}

fun getGuideAnimationCount(context: Context): Int {
    val app = context.applicationContext
    val prefs = app.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    return prefs.getInt("guide_animation_count", 0)
}

fun Context.getPickerLoad(): String? {
    val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    // A missing key reads as "none", not null.
    return prefs.getString("picker_load", "none")
}

/**
 * Below API 33, or when POST_NOTIFICATIONS has status 0 (granted), this returns true without
 * touching the stored flags.
 */
fun isNotificationPermissionGranted(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < 33 ||
        CompatPermissions.checkPermissionStatus(
            context,
            "android.permission.POST_NOTIFICATIONS"
        ) == 0
    ) {
        return true
    }

    val gIdx = getGuideAnimationCount(context)
    // True on counts 1, 4, 7 and so on (count % 3 == 1). On those counts notification_permission
    // is queued as false unless notification_permission_allowed is set.
    val shouldPrompt = (gIdx == 1 || (gIdx % 3 == 1))
    if (shouldPrompt) {
        val allowed = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
            .getBoolean("notification_permission_allowed", false)
        if (!allowed) {
            context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                .editAsync(SetNotificationPermission(false))
        }
    }

    // The queued write may not be committed yet, so on such a count this can still return the
    // previously stored value.
    return context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        .getBoolean("notification_permission", false)
}

fun isNotificationScheduled(context: Context): Boolean {
    return context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        .getBoolean("notification_scheduled", false)
}

/**
 * The cache changes at once while the write is only queued, so getBillingCapability returns the
 * new value before the commit lands.
 */
fun Context.setBillingCapability(billingCapability: BillingCapability) {
    val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    val json = Json { ModuleConfigFunction(0).invoke(this) }
    prefs.editAsync(BillingCapabilityEditor(1, json, billingCapability))
    BillingCapability.capabilityState.value = billingCapability
}

fun resetPrefs(context: Context) {
    val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    prefs.editAsync(PrefsFunction(2))
}

fun setNotificationScheduled(context: Context, value: Boolean) {
    val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    prefs.editAsync(SetNotificationScheduled(value))
}

fun Context.setPickerLoad(pickerLoad: String?) {
    val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    prefs.editAsync(PickerCaseLambda(pickerLoad, 4))
}

fun Context.setLastDraftId(draftId: String) {
    val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    prefs.editAsync(DraftIdEditor(draftId, 3))
}

/**
 * The extension above compiles to a static setLastDraftId(Context, String), so this overload needs
 * a different JVM name to avoid a signature clash.
 */
@JvmName("setLastDraftIdFor")
fun setLastDraftId(context: Context, draftId: String) = context.setLastDraftId(draftId)
