package app.callbacks;

import app.ui.theme.StringDecryptor;
import app.ui.theme.TextStylesKt;

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies a value chosen by kind. Only kind 0 does work; every other kind returns Unit.
 */
public final class FilePathSupplier implements Function0 {
    public final int kind;

    public FilePathSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            final AppClass app = AppClass.instance;
            // Joins the three hidden parts (EmptyTitle, EmptyBody, EmptyCaption) in this order before decoding, so the parts must
            // not be reordered.
            return StringDecryptor.decode(TextStylesKt.getEmptyTitle() + TextStylesKt.getEmptyBody() + TextStylesKt.getEmptyCaption());
        } else {
            return Unit.INSTANCE;
        }
    }
}
