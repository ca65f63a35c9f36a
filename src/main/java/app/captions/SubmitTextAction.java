/*
 * Submit handler that sends the current text to onSubmit only when the text is not blank. After a
 * submit it ends editing and reports the captured position to onPositionChange.
 */
package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SubmitTextAction implements Function0 {
    public final Function1 onSubmit;
    public final Function1 onPositionChange;
    public final long position;
    public final androidx.compose.runtime.MutableState text;
    public final androidx.compose.runtime.MutableState editing;

    public SubmitTextAction(Function1 onSubmit, Function1 onPositionChange, long position, androidx.compose.runtime.MutableState text, androidx.compose.runtime.MutableState editing) {
        this.onSubmit = onSubmit;
        this.onPositionChange = onPositionChange;
        this.position = position;
        this.text = text;
        this.editing = editing;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.runtime.State textState = this.text;
        // isBlank treats empty and whitespace-only text alike, so text such as two spaces leaves
        // every state untouched and runs no callback. The cast assumes the state holds a String.
        if (!StringsKt.isBlank((String) textState.getValue())) {
            this.onSubmit.invoke(textState.getValue());
            this.editing.setValue(Boolean.FALSE);
            // Runs after editing is set to false. The primitive position is boxed into a Long for
            // the generic Function1.
            this.onPositionChange.invoke(Long.valueOf(this.position));
        }
        return Unit.INSTANCE;
    }
}
