package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import props.Properties;
import props.PropertyTarget;

import yads.am2;
import yads.jt;

public final class AmFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public AmFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return am2.a((am2) this.target, (jt) obj);
            default:
                String str = (String) this.target;
                PropertyTarget propertyTarget = (PropertyTarget) obj;
                // The label comes from target, which must be a String in this branch. The type is
                // then set to 5.
                Properties.setLabel(propertyTarget, str);
                Properties.setType(propertyTarget, 5);
                return Unit.INSTANCE;
        }
    }
}
