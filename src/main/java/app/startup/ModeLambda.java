package app.startup;

import androidx.compose.runtime.R0_2;

import com.inmobi.media.Ej;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The no-arg constructor sets mode 1 and the int constructor sets mode 0, whatever int is passed.
 * Mode 0 draws splash content; mode 1 forwards a String and Map to Ej.a.
 */
public final class ModeLambda implements Function2 {
    public final /* synthetic */ int mode;

    public ModeLambda() {
        this.mode = 1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Number) obj2).intValue();
                SplashScreenKt.SplashScreenUI$lambda$2$0(composer, R0_2.a(1));
                return Unit.INSTANCE;
            default:
                return Ej.a((String) obj, (Map) obj2);
        }
    }

    public ModeLambda(int i) {
        this.mode = 0;
    }
}
