package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass;

import kotlin.jvm.functions.Function0;

import app.ui.theme.DefaultStrings;
import app.ui.theme.StringDecryptor;

public final class AppInfoSupplier implements Function0 {
    public final int caseIndex;

    public AppInfoSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return yads.ve_2.a();
            default: {
                AppClass app = AppClass.instance;
                // The three parts are joined in this order before decryption, so reordering them
                // changes the input.
                return StringDecryptor.decryptString(
                        DefaultStrings.partOne + DefaultStrings.partTwo + DefaultStrings.partThree);
            }
        }
    }
}
