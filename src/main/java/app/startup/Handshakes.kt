/*
 * Starts the device handshake once this composable enters composition and keeps deviceId and
 * accessToken in Constants. The effect hashes the Android ID with md5, builds version and device
 * strings, and runs SetupDeviceHandshakeCoroutine on the IO dispatcher, after which the composable
 * reacts to handshakeStateFlow. A non-null success saves the Handshake as JSON under the
 * "handshake" preference key and reports true, while a null success or an error falls back to that
 * saved copy and reports false.
 */
package app.startup

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.api.Constants
import app.api.Result
import app.defaults.SharedStates
import app.models.Handshake
import app.paywall2.md5
import ktor.viewmodels.SetupDeviceHandshakeCoroutine
import app.prefs.PreferenceUtils
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Defaults to 46 and is overwritten with the installed package's version code each time the
 * handshake effect runs.
 */
var versionCode = 46

@Composable
fun Handshakes(
    isSuccess: (Boolean) -> Unit
) {
    val viewModel: HandshakeViewModel = SharedStates.LocalHandshakeViewModel.current
    val handshakeResult by viewModel.handshakeStateFlow.collectAsState()
    val mContext = LocalContext.current

    LaunchedEffect(Unit) {
        val androidId = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        // The `!!` throws if Settings returns no Android ID, which ends the effect before any
        // request starts.
        val deviceIdHash = md5(androidId!!)

        val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
        val versionCode: Number = packageInfo.longVersionCode
        val versionName = packageInfo.versionName
        // For version code 46 and version name "3.2" this gives "v-46-3.2".
        val setup_version = "v-" + versionCode + "-" + versionName

        try {
            app.startup.versionCode = versionCode.toInt()
        } catch (ignore: Exception){}

        val model = UiUtils.capitalizeFirst(Build.BRAND)
        val product = Build.DEVICE
        val androidVersion = Build.VERSION.SDK_INT.toString()
        val tags = Build.ID
        // Four build values joined by hyphens, shaped like "<brand>-<device>-33-<build id>" on SDK
        // 33.
        val setup_device = "$model-$product-$androidVersion-$tags"

        // Cancelling the earlier job first keeps at most one handshake coroutine started from here
        // running for this view model.
        viewModel.job?.cancel()
        viewModel.job = CoroutineScope(Dispatchers.IO).launch {
            SetupDeviceHandshakeCoroutine(viewModel, setup_version, setup_device, deviceIdHash).run()
        }
    }
    val context = AppClass.getAppContext()
    // The loading branch runs on every recomposition; the other branches run once per distinct
    // result.
    when (val result = handshakeResult) {
        is Result.LoadingResult -> {
            context.loadCachedHandshake()
        }
        is Result.SuccessResult<*> -> LaunchedEffect(result) {
            // A null payload takes the same fallback path as an error.
            val data = result.data as Handshake?
            if (data != null) {
                DebugLog.write("API_TIME_LOG", "handshake success returns")
                Constants.deviceId = data.deviceId ?: ""
                Constants.accessToken = data.accessToken ?: ""
                val jsonData = Json.encodeToString(Handshake.serializer(), data)
                // Saved under the same key that loadCachedHandshake reads, so later loading states
                // and failed handshakes reuse these values.
                PreferenceUtils.putValue(context, jsonData  , "handshake")
                isSuccess.invoke(true)
            } else {
                context.loadCachedHandshake()
                isSuccess.invoke(false)
            }
        }
        is Result.ErrorResult -> LaunchedEffect(result) {
            context.loadCachedHandshake()
            isSuccess.invoke(false)
        }
    }
}

/** The same, called with the context as its argument. */
@JvmName("loadCachedHandshakeFor")
fun loadCachedHandshake(context: Context) = context.loadCachedHandshake()

/**
 * Leaves Constants unchanged when nothing is stored, and a stored null deviceId or accessToken
 * becomes an empty string.
 */
fun Context.loadCachedHandshake() {
    val jsonData =
        PreferenceUtils.getString2(this, "handshake", null)?.let { decodedJson ->
            Json.decodeFromString(
                Handshake.serializer(),
                decodedJson
            )
        }
    jsonData?.let { data ->
        Constants.deviceId = data.deviceId ?: ""
        Constants.accessToken = data.accessToken ?: ""
    }
}
