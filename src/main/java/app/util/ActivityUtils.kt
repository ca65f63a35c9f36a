package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import java.io.File

/** Finding the hosting activity of a context, and the links, folders and shares the screens open. */
object ActivityUtils {

    /** Walks the wrappers of [context] down to the activity; null when none hosts it. */
    @JvmStatic
    fun findActivity(context: Context?): ComponentActivity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(context: Context?): ComponentActivity? = findActivity(context)

    @JvmStatic
    fun get(context: Context?): ComponentActivity? = findActivity(context)

    /** Opens [url] in a browser; with none installed nothing opens. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            DebugLog.write("OpenUrl_LOG", e.message.toString())
        }
    }

    /** Opens the folder at [path] in a file browser, when one is installed. */
    @JvmStatic
    fun openScreen(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(path), "resource/folder")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            DebugLog.write("OpenFolder_LOG", e.message.toString())
        }
    }

    /** A file uri becomes a content uri of the app's file provider; other uris pass as they are. */
    @JvmStatic
    fun getShareableUri(context: Context, uri: Uri): Uri {
        val path = uri.path
        return if (uri.scheme == null || uri.scheme == "file" && path != null) {
            FileProvider.getUriForFile(context, "com.melbemex.shortvideos.maker.templates.editor.provider", File(path!!))
        } else {
            uri
        }
    }

    /** Offers the video at [uri] to any app that takes a shared video. */
    @JvmStatic
    fun shareVideo(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The activity hosting this context, for callers that ask the context itself. */
fun Context.findActivity(): ComponentActivity? = ActivityUtils.findActivity(this)

fun Context.getActivity(): ComponentActivity? = ActivityUtils.findActivity(this)

fun Context.requireActivity(): ComponentActivity? = ActivityUtils.findActivity(this)
