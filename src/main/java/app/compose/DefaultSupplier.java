/*
 * Function0 whose result is chosen by the constructor's kind: kind 0 yields Boolean.TRUE, kind 1
 * the result of StringDecryptor.decryptString, and any other kind a new Compose mutable state
 * holding false.
 */
package app.compose;

import androidx.compose.runtime.SnapshotStateKt;

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass;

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
					return Boolean.TRUE;
                }
            case 1:
                {
                    AppClass app = AppClass.instance;
                    return StringDecryptor.decryptString("");
                }
            default:
                {
                    // The structural equality policy means writing an equal Boolean is not treated
                    // as a change, and each call creates a separate state object.
                    return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                }
        }
    }
}
