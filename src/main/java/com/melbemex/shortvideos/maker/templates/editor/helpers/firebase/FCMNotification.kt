/*
 * Receives Firebase Cloud Messaging pushes and turns them into a system notification.
 * onMessageReceived reads fields from the data payload, falling back to the notification block.
 * When there is a title, showNotification builds a tap intent, fetches the icon and feature images
 * in parallel under one shared 8-second deadline, and posts with id 0, so each push replaces the
 * last. While the startup window is open, image downloads are skipped and handleIntent strips
 * image extras before the SDK sees them. onNewToken forces a topic re-subscribe off the main
 * thread.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.util.AnrLog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import com.melbemex.shortvideos.maker.templates.editor.startups.MessagingSubscribeTask
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

class FCMNotification : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        AnrLog.logAnr( "onNewToken → forced topic re-subscribe")

        AppClass.appScope.launch(Dispatchers.IO) { MessagingSubscribeTask(forceSubscribe = true) }
    }

    // Downloads the image and scales it down so that neither side exceeds 500 px
    private fun fetchBitmap(urlString: String?): Bitmap? {
        // Any failure returns null instead of throwing: a bad URL, a network error, a connect or
        // read timeout (10 s each) or an undecodable stream.
        return try {
            if (urlString.isNullOrEmpty()) return null
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            // disconnect sits in finally, so the connection is released even if decoding throws;
            // decodeStream returns null for data it cannot decode.
            var bitmap = try {
                connection.connect()
                val input: InputStream = connection.inputStream

                input.use { android.graphics.BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }

            if (bitmap != null) {
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height

                val maxSize = 500
                if (originalWidth > maxSize || originalHeight > maxSize) {
                    // For example, 1000x400 gives a ratio of 2.5, so the result is 500 wide and
                    // 500/2.5 = 200 high. 400x1000 gives 0.4, so it is 500 high and 200 wide. A
                    // square image over 500 takes the else branch and becomes 500x500.
                    val aspectRatio = originalWidth.toFloat() / originalHeight

                    val newWidth: Int
                    val newHeight: Int
                    if (aspectRatio > 1) {
                        newWidth = maxSize
                        newHeight = (maxSize / aspectRatio).toInt()
                    } else {
                        newHeight = maxSize
                        newWidth = (maxSize * aspectRatio).toInt()
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                }
            }

            bitmap
        } catch (e: Throwable) {

            null
        }
    }

    private fun fetchNotificationImages(
        iconUrl: String?, featureUrl: String?
    ): Pair<Bitmap?, Bitmap?> {
        // With both URLs null or empty, it returns at once, without creating a scope or blocking.
        val hasWork = !iconUrl.isNullOrEmpty() || !featureUrl.isNullOrEmpty()
        if (!hasWork) return null to null

        // SupervisorJob keeps one failed download from cancelling the other.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        return try {

            val iconDeferred = scope.async { fetchBitmap(iconUrl) }
            // Identical URLs share one Deferred, so the image is fetched once and both slots get
            // the same Bitmap.
            val featureDeferred = if (featureUrl == iconUrl) {
                iconDeferred
            } else {
                scope.async { fetchBitmap(featureUrl) }
            }

            // Blocks the calling thread until both results arrive or the deadline passes, so the
            // builder has the bitmaps before it runs.
            runBlocking(EmptyCoroutineContext) {
                var icon: Bitmap?
                var feature: Bitmap?
                val totalTimeoutMs = 8000L
                // Both waits share an 8000 ms budget. If the icon takes 6000 ms, the feature image
                // gets about 2000 ms. If the icon uses it all, remaining is zero or less and
                // withTimeoutOrNull returns null at once.
                val deadline = System.currentTimeMillis() + totalTimeoutMs

                icon = withTimeoutOrNull(totalTimeoutMs) {
                    iconDeferred.await()
                }
                if (icon == null && !iconUrl.isNullOrEmpty()) {

                }

                val remaining = deadline - System.currentTimeMillis()
                feature = withTimeoutOrNull(remaining) {
                    featureDeferred.await()
                }

                icon to feature
            }
        } finally {

            // Cancels any download still running after a timeout, so it does not outlive this
            // call.
            scope.cancel(null)
        }
    }

    private fun showNotification(
        icon: String?,
        title: String,
        shortDesc: String,
        longDesc: String,
        appUrl: String,
        imageUrl: String?,
        deeplinkId: String? = null
    ) {
        // Any exception while building or posting is swallowed, so a bad payload drops the
        // notification silently.
        try {
            val channelId = "981245453"
            // A Play Store details link is cut to the text after "id=":
            // ...details?id=com.example.app gives com.example.app. Any other appUrl is used
            // unchanged as the package name to look up.
            val pack = if (appUrl.isNotEmpty()
                && appUrl.contains("https://play.google.com/store/apps/details?id=", ignoreCase = false)
            ) {
                appUrl.replace("https://play.google.com/store/apps/details?id=", "")
            } else appUrl

            val pm = this.packageManager
            // getPackageInfo throws when the package is absent, which maps to false. From API 33
            // the overload takes PackageInfoFlags instead of an int.
            val isInstalled = try {
                if (pack.isNotBlank()) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        packageManager.getPackageInfo(pack, PackageManager.PackageInfoFlags.of(0))
                    } else {
                        packageManager.getPackageInfo(pack, 0)
                    }
                    true
                } else false
            } catch (e: Exception) { false }

            val vibratePattern = longArrayOf(0, 500, 250, 500)
            // An installed app is launched directly, with deeplinkId as an extra. If there is no
            // launch intent or the app is not installed, a tap opens appUrl with ACTION_VIEW.
            // Request code 0 with FLAG_UPDATE_CURRENT lets a later push update the extras of a
            // matching earlier PendingIntent.
            val pendingIntent: PendingIntent = if (isInstalled) {
                pm.getLaunchIntentForPackage(pack)?.apply {
                    putExtra("deeplinkId", deeplinkId)
                }?.let { launchIntent ->
                    PendingIntent.getActivity(
                        this, 0, launchIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } ?: PendingIntent.getActivity(
                    this, 0,
                    Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    this, 0,
                    Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // During the startup window, no images are downloaded, so posting never waits on the
            // network.
            val isStartup = AppClass.isStartupWindowOpen()

            var (iconBitmap, imageBitmap) = if (isStartup) {
                null to null
            } else {
                fetchNotificationImages(icon, imageUrl)
            }

            val builder = NotificationCompat.Builder(this@FCMNotification, channelId)
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentTitle(title)
            builder.setContentText(shortDesc)
            builder.setSound(soundUri)
            builder.setVibrate(vibratePattern)

            builder.setOnlyAlertOnce(true)
            builder.setAutoCancel(true)
            builder.setContentIntent(pendingIntent)

            if (iconBitmap != null) {
                builder.setLargeIcon(iconBitmap)
            }

            when {
                // A big picture takes precedence over long text. Its summary uses longDesc, or
                // shortDesc when that is empty. bigLargeIcon(null) hides the large icon in the
                // expanded view, so it is not shown twice.
                imageBitmap != null -> {
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .setSummaryText(if (longDesc.isNotEmpty()) longDesc else shortDesc)
                            .bigPicture(imageBitmap)
                            .bigLargeIcon(null as Bitmap?)
                    )
                }

                // Used only when there is no image: the full long description is shown when
                // expanded.
                longDesc.isNotEmpty() -> {
                    builder.setStyle(
                        NotificationCompat.BigTextStyle().bigText(longDesc)
                    )
                }

            }

            val notification = builder.build()
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists only updates its name, so calling this on
            // every push is harmless.
            manager.createNotificationChannel(
                NotificationChannel(channelId, "Temp Channel", NotificationManager.IMPORTANCE_DEFAULT)
            )
            // The fixed id 0 replaces any notification this service posted before.
            manager.notify(0, notification)
        } catch (e: Exception) {
            e.message
        }
    }

    override fun handleIntent(intent: Intent) {
        intent.removeExtra("google.c.a.e")

        // While the startup window is open, image extras are dropped, so messages the SDK displays
        // itself carry no image, in line with showNotification skipping downloads then.
        if (AppClass.isStartupWindowOpen()) {
            intent.removeExtra("gcm.n.image")
            intent.removeExtra("gcm.notification.image")
        }
        // This must come after the removals, because the base class reads these extras when it
        // dispatches the intent.
        super.handleIntent(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            remoteMessage.data.toString()
            val data = remoteMessage.data

            // Data keys win. The title and short text fall back to the notification block, and the
            // image URL checks the notification imageUrl first, then data "feature", then data
            // "image".
            val icon: String? =
                (data["icon"] as? String)

            val title: String? =
                (data["title"] as? String) ?: remoteMessage.notification?.title

            val shortDesc: String =
                (data["short_desc"] as? String)
                    ?: remoteMessage.notification?.body
                    ?: ""

            val longDesc: String =
                (data["long_desc"] as? String) ?: ""

            val appUrl: String =
                (data["app_url"] as? String) ?: ""

            val featureImageCustom: Any? =
                remoteMessage.notification?.imageUrl
                    ?: data["feature"]
                    ?: data["image"]

            val deeplinkId = data["deeplinkId"] as? String
            featureImageCustom.toString()

            // Without a non-empty title, nothing is shown. The icon falls back to the feature
            // image URL; because both then match, fetchNotificationImages downloads it only once.
            if (!title.isNullOrEmpty()) {
                showNotification(
                    icon = if (!icon.isNullOrEmpty()) icon else featureImageCustom?.toString(),
                    title = title,
                    shortDesc = shortDesc,
                    longDesc = longDesc,
                    appUrl = appUrl,
                    imageUrl = featureImageCustom?.toString(),
                    deeplinkId
                )
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
