/*
 * Draws a rounded, single-line search field with a leading icon and, when selected is false, a
 * trailing icon that starts voice input. Each edit goes to typedText, and the keyboard's search
 * action calls onSearchClick. Tapping the trailing icon sets showQuery, which composes a
 * RECORD_AUDIO permission request; its first callback clears the flag and starts the speech
 * recognizer, whose first result also goes to typedText. For the tooltip values "Home" and
 * "SearchChildsNode" a transparent overlay covers the box, so any tap only calls onSearchClick. On
 * first composition the field can take focus and show the keyboard, and Back can close the
 * activity when visible is true.
 */
package app.compose.lambdas

import android.Manifest
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.KeyEvent
import dimens.scaledDpInt
import dimens.scaledSp
import app.permission.ui.requestPermissions
import app.ui.theme.AppTheme
import app.util.findActivity
import modifiers.noRippleClickable as clickableNoRipple
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams

/**
 * enabled decides whether focus and keyboard are requested on entry, selected hides the voice
 * icon, and visible lets Back finish the activity. label seeds and later replaces the text.
 */
@Composable
fun SearchBox(
    width: Float,
    height: Float,
    spacing: Float = 16.scaledDpInt().value,
    label: String? = "",
    enabled: Boolean,
    selected: Boolean = true,
    visible: Boolean = false,
    tooltip: String? = stringResource(R.string.psychological_bg_hex_infm),
    typedText: (String) -> Unit,
    onSearchClick: () -> Unit
) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Attached to the Box that wraps the text field, and the first LaunchedEffect requests focus
    // through it.
    val rowFocus = remember { FocusRequester() }

    // Set only by the trailing icon. While it is true, requestPermissions stays in composition,
    // and both of its callbacks reset it so the request is not composed again.
    var showQuery by remember { mutableStateOf(false) }
    // Starts from label, or from an empty string when label is null. LaunchedEffect(label) then
    // moves the cursor to the end.
    var text by remember { mutableStateOf(TextFieldValue(label ?: "")) }

    // Receives the result of the speech recognizer started after the audio permission is granted
    val speechLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // A cancelled or empty recognition gives null and is ignored, so typedText never receives
        // a missing result.
        if (spoken != null) {
            typedText(spoken)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(width.dp)
            .padding(horizontal = height.dp, vertical = 0.scaledDpInt())
            .background(AppTheme.colors.searchBackground, RoundedCornerShape(8.scaledDpInt()))
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = height.dp, vertical = 0.scaledDpInt()),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on Unit, so it runs once when the Row enters composition, not on every
            // recomposition. If no keyboard controller is present, only focus is requested.
            LaunchedEffect(Unit) {
                if (enabled) {
                    rowFocus.requestFocus()
                    keyboard?.show()
                }
            }

            // Runs again whenever label changes and overwrites what the user typed, without
            // calling typedText. For example, label "cat" gives text "cat" with the cursor at
            // 3..3. A null label leaves the text as it is.
            LaunchedEffect(label) {
                label?.let {
                    text = TextFieldValue(it, TextRange(it.length))
                }
            }

            Image(
                painter = painterResource(2131231608),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 2.scaledDpInt(), vertical = 0.scaledDpInt())
                    .size(spacing.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
            )

            Box(
                modifier = Modifier
                    .focusRequester(rowFocus)
                    .onKeyEvent {
                        // Back is consumed only when visible is true: the keyboard is hidden and
                        // the hosting activity is finished. Otherwise, returning false lets the
                        // event continue to other handlers.
                        if (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK && visible) {
                            keyboard?.hide()
                            context.findActivity()?.finish()
                            return@onKeyEvent true
                        }
                        false
                    }
                    .weight(1f)
                    .padding(4.scaledDpInt())
            ) {
                // Each change is stored first so that the field shows it, and then only the plain
                // string is passed to typedText. Cursor and selection stay local.
                BasicTextField(
                    value = text,
                    onValueChange = {
                        text = it
                        typedText(text.text)
                    },
                    modifier = Modifier.align(Alignment.CenterStart),
                    textStyle = TextStyle(
                        color = AppTheme.colors.textPrimary,
                        fontSize = 12.scaledSp(),
                        lineHeight = 12.scaledSp()
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearchClick() }),
                    singleLine = true,
                    maxLines = 1,
                    cursorBrush = SolidColor(AppTheme.colors.cursor),
                    decorationBox = { innerTextField -> innerTextField() }
                )
            }

            // Tapping this icon only raises showQuery. The permission request and speech launch
            // happen in the block at the end.
            if (!selected) {
                Image(
                    painter = painterResource(2131231555),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 2.scaledDpInt(), vertical = 0.scaledDpInt())
                        .size(spacing.dp)
                        .align(Alignment.CenterVertically)
                        .clickableNoRipple(onClick = { showQuery = true })
                )
            }
        }

        // On these screens the whole box only forwards the click instead of being edited in place
        if (tooltip == "Home" || tooltip == "SearchChildsNode") {
            // Declared after the inner Row, so it is drawn on top of it and takes taps before the
            // text field or icons can.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, RoundedCornerShape(12.scaledDpInt()))
                    .clickableNoRipple(onClick = { onSearchClick() })
            ) {}
        }
    }

    // The first lambda clears the flag and launches the speech recognizer. The second lambda only
    // clears the flag, so the next tap on the icon asks again.
    if (showQuery) {
        requestPermissions(
            listOf(Manifest.permission.RECORD_AUDIO),
            DialogParams(
                title = 2131952720,
                message = 2131953033,
                icon = 2131231555
            ),
            DialogParams(
                title = 2131952720,
                message = 2131953033,
                positiveButtonText = 2131952450
            ),
            {
                showQuery = false
                // The recognizer's result returns to speechLauncher, which forwards its first
                // entry to typedText.
                speechLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH))
            },
            { showQuery = false }
        )
    }
}
