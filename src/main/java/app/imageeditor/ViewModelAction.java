package app.imageeditor;

import androidx.compose.runtime.L1_2;
import androidx.lifecycle.T_2;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import imageeditor.coroutines.ExportImageCont;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared Function0: kind selects the branch, and target must have the type that branch casts to,
 * or invoke throws ClassCastException.
 */
public final class ViewModelAction implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ImageEditorViewModel imageEditorViewModel = (ImageEditorViewModel) this.target;
                // invoke returns Unit as soon as Re.h_2.c returns; the value of that call is
                // dropped.
                Re.h_2.c(T_2.a(imageEditorViewModel), null, null, new ExportImageCont(imageEditorViewModel, null), 3);
                return Unit.a;
            case 1:
                return com.google.firebase.ai.common.APIController.b((com.google.firebase.ai.common.APIController) this.target);
            case 2:
                return com.unity3d.ads.adplayer.WebViewAdPlayer.j((byte[]) this.target);
            default:
                // Any kind above 2 returns the float held by the L1_2 target, boxed as an Object.
                return ((Number) ((L1_2) this.target).getValue()).floatValue();
        }
    }
}
