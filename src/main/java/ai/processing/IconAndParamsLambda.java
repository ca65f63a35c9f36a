/*
 * Holds two unrelated two-argument callbacks chosen by the captured int. Value 0 draws an icon
 * inside a Compose composition. Any other value turns a ParsedItem into a fourteen-entry list by
 * running most of its fields through ConverterRegistry converters against a RenderContext. The
 * icon path returns Unit and the list path returns the ArrayList. Callers must pass a composer and
 * Integer flags for 0, or a RenderContext and a ParsedItem otherwise, or the casts throw
 * ClassCastException.
 */
package ai.processing;

import app.measurement.Color2;
import app.measurement.ShapeStyle;

import app.functions.ImageComposables;

import app.ui.theme.AppTheme;

import androidx.compose.foundation.layout.c1_2;

import app.talnedor.processors.ScreenDimensionsKt;

import converters.ConverterRegistry;
import converters.ConverterMap;
import converters.ParsedItem;

import fonts.CaptionFontWeight;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import modes.ModeItem;

import modifiers.Modifier2;

import units.LongWrapper;

import rendering.RenderContext;

import graphics.Painter;

import icons.IconUtils;

public final class IconAndParamsLambda implements Function2 {
    public final /* synthetic */ int i;

    public /* synthetic */ IconAndParamsLambda(int i) {
        this.i = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o2) {
        // With i = 0 the icon is drawn; 1 or any other value, negative ones included, falls to
        // default and builds the list.
        switch (this.i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.m_2) o;
                int intValue = ((Integer) o2).intValue();
                // Compose's skip check: the group is skipped only when the low two bits of the
                // flags are 2 and the composer is skipping. For example, flags 6 give 6 & 3 = 2
                // and skip, while flags 0 or 1 always draw.
                if (((intValue & 3) != 2) || !composer.getSkipping()) {
                    // Which of the two resource ids is loaded depends on AppTheme.isDarkTheme at
                    // the moment this runs.
                    Painter painter = IconUtils.loadIcon(AppTheme.isDarkTheme ? 2131231494 : 2131231495, composer, 0);
                    float size = ScreenDimensionsKt.scaledDpInt(24, composer, 6);
                    // The size reaches the image only through c1_2.n applied to the default
                    // modifier chain; the other nullable slots are passed as null.
                    ImageComposables.showImage(painter, null, c1_2.n(Modifier2.ModifierChainBuilder.DEFAULT, size), null, null, 0.0f, null, composer, 56, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Index 5 is always the Integer -1 and index 6 the label as stored; these are the
                // only two entries that skip a converter.
                Object[] objArr = new Object[14];
                RenderContext srcProfile = (RenderContext) o;
                ParsedItem parsedItem = (ParsedItem) o2;
                // The id is unwrapped and rewrapped as Color2, the same wrapper that thirdId gets
                // below, so idConverter sees one input type.
                long idValue = parsedItem.idWrapper.toLong();
                Color2 color2 = new Color2(idValue);
                ConverterMap idConverter = ConverterRegistry.idConverter;
                Object savedId = ConverterRegistry.convert(color2, idConverter, srcProfile);
                long rawId = parsedItem.rawId;
                LongWrapper longWrapper = new LongWrapper(rawId);
                ConverterMap longConverter = ConverterRegistry.longConverter;
                // rawId here and secondaryId further down both go through longConverter inside a
                // LongWrapper, with the same srcProfile as every other call.
                Object savedRawId = ConverterRegistry.convert(longWrapper, longConverter, srcProfile);
                CaptionFontWeight fontWeight = parsedItem.fontWeight;
                CaptionFontWeight defaultWeight = CaptionFontWeight.DEFAULT;
                Object savedWeight = ConverterRegistry.convert(fontWeight, ConverterRegistry.weightConverter, srcProfile);
                Object savedData = ConverterRegistry.convert(parsedItem.dataValue, ConverterRegistry.dataConverter, srcProfile);
                Object savedFlag = ConverterRegistry.convert(parsedItem.flagValue, ConverterRegistry.flagConverter, srcProfile);
                Integer placeholder = -1;
                String label = parsedItem.label;
                long secondaryId = parsedItem.secondaryId;
                Object savedSecondaryId = ConverterRegistry.convert(new LongWrapper(secondaryId), longConverter, srcProfile);
                Object savedValue = ConverterRegistry.convert(parsedItem.valueItem, ConverterRegistry.valueConverter, srcProfile);
                Object savedType = ConverterRegistry.convert(parsedItem.typeItem, ConverterRegistry.typeConverter, srcProfile);
                ModeItem modeItem = parsedItem.modeItem;
                ModeItem defaultMode = ModeItem.DEFAULT;
                Object savedMode = ConverterRegistry.convert(modeItem, ConverterRegistry.modeConverter, srcProfile);
                long thirdId = parsedItem.thirdId;
                Object savedThirdId = ConverterRegistry.convert(new Color2(thirdId), idConverter, srcProfile);
                Object savedStyle = ConverterRegistry.convert(parsedItem.styleItem, ConverterRegistry.styleConverter, srcProfile);
                ShapeStyle shapeItem = parsedItem.shapeItem;
                ShapeStyle defaultShape = ShapeStyle.DEFAULT;
                Object savedShape = ConverterRegistry.convert(shapeItem, ConverterRegistry.shapeConverter, srcProfile);
                // These writes fix the list layout, so moving one changes which value sits at each
                // index.
                objArr[0] = savedId;
                objArr[1] = savedRawId;
                objArr[2] = savedWeight;
                objArr[3] = savedData;
                objArr[4] = savedFlag;
                objArr[5] = placeholder;
                objArr[6] = label;
                objArr[7] = savedSecondaryId;
                objArr[8] = savedValue;
                objArr[9] = savedType;
                objArr[10] = savedMode;
                objArr[11] = savedThirdId;
                objArr[12] = savedStyle;
                objArr[13] = savedShape;
                return CollectionsKt.arrayListOf(objArr);
        }
    }
}
