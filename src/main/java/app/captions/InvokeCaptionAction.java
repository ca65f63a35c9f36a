/*
 * Confirm handler that reads four mutable states and forwards them in a single call to a
 * four-argument callback. The values are the source language code, the caption style, the target
 * language code or null, and a Boolean flag.
 */
package app.captions;

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class InvokeCaptionAction implements Function0 {
    public final Function4 callback;
    public final androidx.compose.runtime.MutableState sourceLanguage;
    public final androidx.compose.runtime.MutableState style;
    public final androidx.compose.runtime.MutableState targetLanguage;
    public final androidx.compose.runtime.MutableState flag;

    public InvokeCaptionAction(Function4 callback, androidx.compose.runtime.MutableState sourceLanguage, androidx.compose.runtime.MutableState style, androidx.compose.runtime.MutableState targetLanguage, androidx.compose.runtime.MutableState flag) {
        this.callback = callback;
        this.sourceLanguage = sourceLanguage;
        this.style = style;
        this.targetLanguage = targetLanguage;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The source language must be set, since getCode is called on it directly. Only the target
        // language is allowed to be null.
        String str = ((CaptionLanguage) this.sourceLanguage.getValue()).getCode();
        CaptionStyle captionStyle = (CaptionStyle) this.style.getValue();
        CaptionLanguage captionLanguage = (CaptionLanguage) this.targetLanguage.getValue();
        // A null target language becomes a null code. The flag is passed as the boxed Boolean held
        // in its state.
        this.callback.invoke(str, captionStyle, captionLanguage != null ? captionLanguage.getCode() : null, (Boolean) this.flag.getValue());
        return Unit.INSTANCE;
    }
}
