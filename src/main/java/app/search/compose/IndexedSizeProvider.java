/*
 * Zero-argument provider that casts its target to match kind. Kind 0 returns an
 * AiProjectTileAction's size, and kind 1 calls request on a FloatEvaluator's controller and
 * returns TRUE. Any other kind passes the target to AndroidAdQualityVersionDataSource's static c.
 */
package app.search.compose;

import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;

import kotlin.jvm.functions.Function0;

public final class IndexedSizeProvider implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedSizeProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                return ((app.projects.AiProjectTileAction) receiver).size();
            case 1:
                ((app.evaluation.FloatEvaluator) receiver).controller.request();
                return Boolean.TRUE;
            default:
                return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) receiver);
        }
    }
}
