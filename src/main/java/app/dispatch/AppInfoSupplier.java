/*
 * Supplies a value chosen by caseIndex when invoked as a Kotlin Function0; the default branch
 * builds a string from text values and returns it decrypted.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass;

import kotlin.jvm.functions.Function0;

import app.ui.theme.StringDecryptor;
import app.ui.theme.TextStylesKt;

public final class AppInfoSupplier implements Function0 {
    public final int caseIndex;

    public AppInfoSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // return yads.ve_2.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                AppClass app = AppClass.instance;
                // Joins the three TextStylesKt getters in title, body, caption order and passes
                // the joined string to StringDecryptor.decryptString, so changing that order
                // changes the input.
                return StringDecryptor.decryptString(
                        TextStylesKt.getEmptyTitle() + TextStylesKt.getEmptyBody() + TextStylesKt.getEmptyCaption());
            }
        }
    }
}
