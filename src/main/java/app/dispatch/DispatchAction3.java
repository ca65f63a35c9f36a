/*
 * Function0 that runs one of six actions on a single stored target, chosen by kind, with the
 * target cast to whatever that branch expects. Some branches return a value computed from the
 * target; others perform a side effect and return Unit. A target whose class does not match its
 * kind fails with ClassCastException only at invoke.
 */
package app.dispatch;

import app.animation.TextStyleMappingsKt;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.ComposerWidget;

import editor.models.TextLayer;

import headers.Headers;

import http.AuthHeaders;
import http.ContentTypes;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import responses.Response;

import yads.bx2;
import yads.yg_2;

public final class DispatchAction3 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return bx2.d1((bx2) target);
            case 1:
                return yg_2.a((yg_2) target);
            case 2:
                ((Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            // Kind 3 treats the target as a callback and sends it ComposerWidget.CLOSE.
            case 3:
                ((Function1) target).invoke(ComposerWidget.CLOSE);
                return kotlin.Unit.INSTANCE;
            case 4: {
                // A layer without fonts yields a null family. That null is still passed to
                // getGoogleFontWithWeight, along with a weight and style derived from the same
                // layer.
                TextLayer.Font fonts = ((TextLayer) target).fonts;
                String fontFamily = null;
                if (fonts != null) fontFamily = fonts.fontFamily;
                return UiUtils.getGoogleFontWithWeight(fontFamily, TextStyleMappingsKt.toFontWeight((TextLayer) target), TextStyleMappingsKt.toFontStyle((TextLayer) target));
            }
            // Every kind outside 0 to 4 lands here and reads the Content-Type header of a
            // Response. A missing header returns null rather than a parsed type.
            default: {
                Headers headers = ((Response) target).headers;
                List<String> names = AuthHeaders.names;
                String contentType = headers.get("Content-Type");
                if (contentType != null) {
                    ContentTypes defaultType = ContentTypes.DEFAULT;
                    return ContentTypes.Parser.parse(contentType);
                }
                return null;
            }
        }
    }
}
