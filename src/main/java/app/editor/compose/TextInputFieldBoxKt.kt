/*
 * Shows the full-screen text entry overlay used to add or edit a text layer. It prefills the field
 * from the controls view model's pending text and focuses the field with the keyboard shortly
 * after appearing. A top bar offers a SelectionAction icon and a done button routed through
 * EmptyTextGuard. Every edit passes through TextValueChangeHandler into one shared TextFieldValue
 * state, which the decorator also reads for its hint. The back key leaves editing and clears the
 * pending text without touching the text layers.
 */
@file:JvmName("TextInputFieldBoxKt")

package app.editor.compose

import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import app.ui.theme.AppTheme
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSpInt
import app.animation.DoneBar
import app.startup.SelectionAction
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

/**
 * topY is only forwarded to EmptyTextGuard.
 */
@Composable
fun TextInputFieldBox(topY: Double) {
    val controlsViewModel: UIStateControlsViewModel = koinViewModel()
    val textViewModel: TextViewModel = koinViewModel()

    val focusRequester = remember { FocusRequester() }
    // The remember call has no keys, so y captures existingText as it was on first composition.
    // Later changes to the view model do not reach it.
    var y by remember { mutableStateOf(controlsViewModel.existingText.value) }
    val controller = LocalSoftwareKeyboardController.current

    val context = LocalContext.current

    // The field starts with the captured text, or an empty string when none was pending.
    val textState = remember {
        mutableStateOf(TextFieldValue(text = y ?: ""))
    }
    val interactionSource = remember { MutableInteractionSource() }

    // Focus the field and open the keyboard shortly after entering
    LaunchedEffect(Unit) {
        // The short wait gives the layout time to attach the focus requester before focus is
        // requested and the keyboard is shown.
        delay(100)
        focusRequester.requestFocus()
        controller?.show()
    }
    // This is keyed on y, so it runs on entry whenever text was pending. It rebuilds the value
    // with the cursor at the end: for "Hello", the selection is TextRange(5).
    LaunchedEffect(y) {
        if (y != null) textState.value = TextFieldValue(y!!, selection = TextRange(y!!.length))
    }
    // The column is translucent and padded for the navigation bar and the IME, so the content
    // stays above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.themeStyle.backgroundColor.copy(alpha = 0.3f))
            .navigationBarsPadding()
            .windowInsetsPadding(WindowInsets.ime),
        verticalArrangement = Arrangement.Bottom
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDpInt(40))
                .windowInsetsPadding(WindowInsets.ime)
                .background(AppTheme.themeStyle.fieldBackground)
                .padding(horizontal = scaledDpInt(12)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    if (AppTheme.isDarkTheme) R.drawable.dark_rotate_icon_white else R.drawable.light_rotate_icon_white
                ),
                contentDescription = "delete",
                modifier = Modifier
                    .size(scaledDpInt(24))
                    .clickable(onClick = SelectionAction(1, controlsViewModel, controller))
            )

            // The done handler gets the same shared text state and collaborators that
            // AddOrEditTextAction takes, plus the context.
            DoneBar(
                modifier = Modifier.wrapContentSize(),
                onDoneClick = EmptyTextGuard(
                    textState,
                    context,
                    controlsViewModel,
                    textViewModel,
                    topY,
                    controller
                )
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .focusRequester(focusRequester)
                .onKeyEvent { keyEvent ->
                    // Back key leaves text editing and hides the keyboard
                    if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                        controlsViewModel.isTextEditingEnabled.value = Pair(false, "add")
                        controlsViewModel.existingText.value = null
                        controller?.hide()
                        true
                    } else {
                        false
                    }
                }
                .weight(1f)
                .padding(scaledDpInt(4)),
            contentAlignment = Alignment.Center
        ) {
            BasicTextField(
                value = textState.value,
                onValueChange = TextValueChangeHandler(context, textState),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(scaledDpInt(10))
                    .focusRequester(focusRequester)
                    .fillMaxHeight(),
                textStyle = TextStyle(
                    color = AppTheme.themeStyle.textColor,
                    fontSize = scaledSpInt(16),
                    textAlign = TextAlign.Center
                ),
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(AppTheme.themeStyle.cursorColor),
                decorationBox = { innerTextField ->
                    TextFieldDecorator(textFieldValueState = textState, innerTextField = innerTextField)
                }
            )
        }
    }

}
