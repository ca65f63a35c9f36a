/*
 * A Function0 that resolves a value chosen by kind. Kind 1 returns the session-configs data-store
 * file for a Context, once FileChecks.verify has passed. Kinds 4 and above pick a ripple setting
 * for a RippleNode from the composition-local values current at that node. Kinds 0, 2 and 3 return
 * a static helper's result for the target.
 */
package app.dispatch;

import android.content.Context;

import app.checks.FileChecks;
import app.graphics.ColorMath;
import app.graphics.PackedColor;
import app.node.NodeLocals;
import app.storage.DataStoreFiles;
import app.theme.ContentColorLocals;
import app.theme.RippleDefaults;
import app.theme.RippleNode;
import app.theme.RippleSettings;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;

import com.google.firebase.ai.type.GenerateContentResponse;
import com.unity3d.ads.core.data.repository.AndroidCacheRepository;

import java.io.File;

import kotlin.jvm.functions.Function0;

import yads.po0;

public final class ValueResolver implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return po0.U((po0) obj);
            case 1:
                // The relative path is resolved against the given Context, and the file is
                // returned only if verify completes without throwing.
                File file = DataStoreFiles.resolve((Context) obj, "firebaseSessions/sessionConfigsDataStore.data");
                FileChecks.verify(file);
                return file;
            case 2:
                return GenerateContentResponse.c((GenerateContentResponse) obj);
            case 3:
                return AndroidCacheRepository.a((AndroidCacheRepository) obj);
            default:
                RippleNode node = (RippleNode) obj;
                RippleSettings settings = (RippleSettings) NodeLocals.currentValueOf(node, RippleDefaults.localSettings);
                // color is the packed content color as a long. In a light theme, a luminance above
                // 0.5 selects highContrast, while exactly 0.5 or less gives lowContrast.
                long color = ((PackedColor) NodeLocals.currentValueOf(node, ContentColorLocals.color)).value;
                // Light themes pick the variant by content luminance, dark themes use a single one.
                return ((ThemeColors) NodeLocals.currentValueOf(node, ThemeLocals.colors)).isLight()
                        ? ColorMath.luminance(color) > 0.5 ? RippleDefaults.highContrast : RippleDefaults.lowContrast
                        : RippleDefaults.dark;
        }
    }

    public ValueResolver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
