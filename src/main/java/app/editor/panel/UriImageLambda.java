/*
 * Repeats ExportDialogsKt.TalneDorExportProgressDialog with a stored Uri and corner radius for
 * each Composer it is invoked with. The trailing constructor int is dropped.
 */
package app.editor.panel;

import android.net.Uri;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriImageLambda implements Function2 {
    public final Uri uri;
    public final float cornerRadius;

    public UriImageLambda(Uri uri, float cornerRadius, int _unused) {
        this.uri = uri;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1b = (Composer)p1;
        ((Integer)p2).getClass();
        // The flags come from the constant 385 whatever Integer is passed. That argument is only
        // cast, so null or a non-Integer fails before the dialog is drawn.
        int composition = RecomposeScopeImplKt.updateChangedFlags(385);
        ExportDialogsKt.TalneDorExportProgressDialog(this.uri, this.cornerRadius, p1b, composition);
        return Unit.INSTANCE;
    }
}
