/*
 * Applied to a Content.Builder, it appends the stored bitmap as an image part and then the stored
 * text as a text part, so the image always comes before the text, and returns Unit.
 */
package app.ai;

import android.graphics.Bitmap;

import com.google.firebase.ai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageTextContentBuilder implements Function1 {
    public final Bitmap image;
    public final String text;

    public ImageTextContentBuilder(Bitmap bitmap, String str) {
        this.image = bitmap;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Content.Builder fails here with a ClassCastException before
        // anything is added.
        Content.Builder content = (Content.Builder) obj;
        content.addImage(this.image);
        content.addText(this.text);
        return Unit.INSTANCE;
    }
}
