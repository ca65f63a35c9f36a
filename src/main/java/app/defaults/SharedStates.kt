package app.defaults

import androidx.compose.runtime.M1_2

object SharedStates {
    val defaultIntState = M1_2{ FreeXStateControls }
    val floatStateZero = M1_2{ FreeYStateControls }
    val longStateZero = M1_2{ ActionControlsState }
    val stateWithHandler = M1_2{ LocationSlider }
    val intState = M1_2{ LowestLocationSelector }
    val doubleState = M1_2{ MinimalLocationSelector }
    /**
     * The explicit type argument fixes the state type instead of inferring it from the default.
     */
    val listState = M1_2<List<Paragraph>> { NullParagraphList }
    val stringState = M1_2{ IndexWithCallback }
    val colorState = M1_2{ SwatchGridUpdater }
    val lambdaState = M1_2<() -> Unit>{ {} }
    val pointState = M1_2{ TopAxisXChecking }
    val rectState = M1_2{ TopAxisCaptainsLog }
    val offsetState = M1_2{ BottomAxisControls }
}
