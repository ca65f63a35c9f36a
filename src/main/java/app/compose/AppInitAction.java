/*
 * Function0 whose result depends on the kind fixed at construction: kind 0 returns Unit.INSTANCE,
 * and every other kind returns the result of StringDecryptor.decryptString.
 */
package app.compose;

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.theme.ColorPalette;
import app.ui.theme.StringDecryptor;

public final class AppInitAction implements Function0 {
    public final int kind;

    public AppInitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so kind values have no range check.
            default:
                {
                    AppClass app = AppClass.instance;
					return StringDecryptor.decryptString("");
                }
        }
    }
}
