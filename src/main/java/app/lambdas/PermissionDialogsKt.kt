/*
 * Builds the Compose permission prompts for media and microphone access. Each dialog pairs a
 * first-request DialogParams with a second DialogParams that offers a Settings button, then hands
 * both to requestPermissions along with the permission list. The two top-level AnnotatedString
 * values are computed once, when this file's class is initialized. At that moment they read
 * AppClass.appContext and the theme accent, so later permission grants or theme changes do not
 * update them. Both dialogs report through one callback: true from the granted path, false from
 * onDone.
 */
@file:JvmName("PermissionDialogsKt")

package app.lambdas

import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import app.permission.ui.requestPermissions
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

// Property: mediaAudioWarning
// Description: Message shown on Android 13+ when video access is granted but audio (read_media_audio) is missing; null otherwise.
val mediaAudioWarning: AnnotatedString? = run {
    // On Android 13+, check whether audio access is missing while video access is granted
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The warning applies only when video is granted and audio is not. Every other combination
        // gives null, and MediaPermissionDialog then falls back to mediaAccessMessage.
        if (
            ContextCompat.checkSelfPermission(
                AppClass.appContext,
                android.Manifest.permission.READ_MEDIA_AUDIO
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                AppClass.appContext,
                android.Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            buildAnnotatedString {
                append("We're missing audio permission to proceed.")
                // The accent colour is captured once at initialization, so this span keeps that
                // colour for the rest of the process.
                withStyle(style = SpanStyle(color = AppTheme.getThemeStyle().accent)) {
                    append("\n\nGo to Settings to allow access and start creating.")
                }
            }
        } else null
    } else null
}

// Property: mediaAccessMessage
// Description: A comprehensive message explaining to the user why we need media permissions.
val mediaAccessMessage = buildAnnotatedString {
    append("To create reels using our templates, we need access to your ")
    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
        append("photos, videos and audios.")
    }
    append(" Without this, you won't be able to select and edit your media within the app.")
    // The accent styling splits the text into a plain explanation followed by two highlighted step
    // lines.
    withStyle(style = SpanStyle(color = AppTheme.getThemeStyle().accent)) {
        append("\n\n\n1- To enable access,")
    }
    append("\nYou can grant permission anytime in your phone's settings.")
    withStyle(style = SpanStyle(color = AppTheme.getThemeStyle().accent)) {
        append("\n2- Go to Settings, to allow access and start creating.")
    }
}

@Composable
fun MediaPermissionDialog(isGranted: (Boolean) -> Unit) {
    val drawableId = R.drawable.main2

    // On API 33 and above, the three granular media permissions replace READ_EXTERNAL_STORAGE. For
    // example, on API 32 this list holds a single entry.
    val permissions = mutableListOf<String>().apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(android.Manifest.permission.READ_MEDIA_VIDEO)
            add(android.Manifest.permission.READ_MEDIA_IMAGES)
            add(android.Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    // No messageStr is set for this first prompt, unlike the first prompt in
    // MicrophonePermissionDialog.
    val someInitialPermissionDialogParams = DialogParams(
        title = R.string.almost_there_required_permissions,
        positiveButtonText = R.string.grant_permission,
        icon = drawableId
    )

    // The second DialogParams shows mediaAudioWarning when it was non-null at initialization and
    // the general access text otherwise. A granted result calls isGranted(true), and onDone calls
    // isGranted(false).
    requestPermissions(
        permissions = permissions,
        photoAndVideoParams = someInitialPermissionDialogParams,
        audioParams = DialogParams(
            title = R.string.oops_permission_required,
            messageStr = mediaAudioWarning ?: mediaAccessMessage,
            positiveButtonText = R.string.settings,
            icon = drawableId
        ),
        isGranted = { isGranted(true) },
        onDone = { isGranted(false) }
    )
}

@Composable
fun MicrophonePermissionDialog(isGranted: (Boolean) -> Unit) {
    val drawableId = R.drawable.microphone_permission

    // This text explains the need for the microphone; the bold "Why?" separates the request from
    // the reason.
    val microphonePermissionMessage = buildAnnotatedString {
        append("To generate auto-captions from your video, we require Microphone access. ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            // Explain the Android technical requirement
            append("\n\nWhy? ")
        }
        append("Android's built-in transcription engine requires this permission to start, even though we only analyze the video's local audio.")
    }

    // This text has the same two-step Settings layout as mediaAccessMessage, reworded for
    // captions.
    val microphoneMessageFailure = buildAnnotatedString {
        append("Without Microphone permission, we cannot generate auto-captions for your video.")
        withStyle(style = SpanStyle(color = AppTheme.getThemeStyle().accent)) {
            append("\n\n\n1- To enable access,")
        }
        append("\nYou can grant permission anytime in your phone's settings.")
        withStyle(style = SpanStyle(color = AppTheme.getThemeStyle().accent)) {
            append("\n2- Go to Settings to allow access and start transcribing.")
        }
    }

    // RECORD_AUDIO is requested on every API level, so there is no SDK branch here, unlike the
    // media list.
    val permissions = mutableListOf(
        android.Manifest.permission.RECORD_AUDIO
    )

    val someInitialPermissionDialogParams = DialogParams(
        title = R.string.almost_there_required_permissions,
        messageStr = microphonePermissionMessage,
        icon = drawableId
    )

    requestPermissions(
        permissions = permissions,
        photoAndVideoParams = someInitialPermissionDialogParams,
        audioParams = DialogParams(
            title = R.string.oops_permission_required,
            messageStr = microphoneMessageFailure,
            positiveButtonText = R.string.settings,
            icon = drawableId
        ),
        isGranted = { isGranted(true) },
        onDone = { isGranted(false) }
    )
}
