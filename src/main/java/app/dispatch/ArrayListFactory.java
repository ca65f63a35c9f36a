package app.dispatch;

import O8.r_2;

import java.util.ArrayList;

import yads.fb1;
import yads.z95;

public final class ArrayListFactory implements z95, r_2 {
    public ArrayListFactory() {
    }

    @Override
    public boolean a(Object value) {
        return fb1.c((Double) value);
    }

    @Override
    public Object e() {
        return new ArrayList<>();
    }
}
