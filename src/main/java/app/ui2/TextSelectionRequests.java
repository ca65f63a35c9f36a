/*
 * Turns on text classification for a TextSelection.Request builder supplied by the caller,
 * changing that builder in place.
 */
package app.ui2;

import android.view.textclassifier.TextSelection;

public final class TextSelectionRequests {

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
