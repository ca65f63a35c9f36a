/*
 * Applied to a Content.Builder, it adds the one stored bitmap and then the stored text, always in
 * that order, and returns Unit. Nothing is kept between calls, so reusing an instance adds the
 * same pair again.
 */
package app.ai;

import android.graphics.Bitmap;

import com.google.firebase.ai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageTextContentBuilderAlt implements Function1 {
    public final Bitmap image;
    public final String text;

    public ImageTextContentBuilderAlt(Bitmap bitmap, String str) {
        this.image = bitmap;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Content.Builder content = (Content.Builder) obj;
        content.addImage(this.image);
        content.addText(this.text);
        return Unit.INSTANCE;
    }
}
