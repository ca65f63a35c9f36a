package app.compose;

import androidx.compose.runtime.A1_2;

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass;
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity;

import kotlin.jvm.functions.Function0;

import app.ui.theme.StringDecryptor;

public final class DefaultSupplier implements Function0 {
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    float value = BaseConfig.defaultValue;
					return Boolean.TRUE;
                }
            case 1:
                {
                    AppClass app = AppClass.instance;
                    return StringDecryptor.decryptString("");
                }
            default:
                {
                    int initial = NewMainActivity.initialValue;
                    return A1_2.h(Boolean.FALSE);
                }
        }
    }
}
