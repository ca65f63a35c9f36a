/*
 * Applied to a Content.Builder, it adds every bitmap from the stored list in list order and then a
 * single text part after them, returning Unit.
 */
package app.ai;

import android.graphics.Bitmap;

import com.google.firebase.ai.type.Content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagesTextContentBuilder implements Function1 {
    public final List images;
    public final String text;

    public ImagesTextContentBuilder(List list, String str) {
        this.images = list;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Content.Builder content = (Content.Builder) obj;
        // Each element is cast to Bitmap as it is read, so any other element type fails partway,
        // after the earlier images have been added; an empty list adds only the text.
        for (Bitmap bitmap : (List<Bitmap>) this.images) {
            content.addImage(bitmap);
        }
        content.addText(this.text);
        return Unit.INSTANCE;
    }
}
