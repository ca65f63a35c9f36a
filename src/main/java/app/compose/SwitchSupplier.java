/*
 * Function0 that dispatches on kind over one source object: kind 0 maps a SourceHandle's value
 * through SourceMapper, kinds 1, 2, 4 and 5 delegate to static helpers of bx2, l02, Xn and
 * ServiceProvider, kind 3 refreshes an ImageEditorViewModel, and any other kind calls a Function1
 * with false.
 */
package app.compose;

import com.inmobi.media.Xn;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.yandex.mobile.ads.feed.FeedAdAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sources.SourceHandle;
import sources.SourceMapper;

import yads.bx2;
import yads.l02;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * Arguments come source first, then kind; the source must match the cast of its kind, or
     * invoke throws ClassCastException.
     */
    public SwitchSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return (MappedSource.Entry) SourceMapper.map(((SourceHandle) source).value());
            case 1:
                return bx2.k((bx2) source);
            case 2:
                return l02.a((FeedAdAdapter) source);
            case 3:
                ((ImageEditorViewModel) source).refresh();
                return Unit.INSTANCE;
            case 4:
                return Xn.i((Xn) source);
            case 5:
                return ServiceProvider.G((ServicesRegistry) source);
            // Negative kinds and kinds above 5 land here, so their source must be a Function1.
            default:
                ((Function1) source).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
