package app.dispatch;

import O8.r_2;

import com.google.gson.JsonIOException;
import com.ironsource.B_2;
import com.ironsource.q6_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import yads.yg0;

/**
 * One captured object serves three interfaces. Each method is valid only when type holds what that
 * method casts it to.
 */
public final class EnumSetTypeAdapter implements yg0, r_2, com.ironsource.E_2 {

    public final Object type;

    public EnumSetTypeAdapter(Object type) {
        this.type = type;
    }

    @Override
    public B_2 a(com.ironsource.C_2 request, com.ironsource.I_2 response) {
        // This only works when type holds a q6_2; otherwise it throws ClassCastException.
        return q6_2.c((q6_2) this.type, request, response);
    }

    // Creates an empty EnumSet for the element type of the captured parameterized type.
    @Override
    public Object e() {
        Type setType = (Type) this.type;
        if (!(setType instanceof ParameterizedType)) {
            // A raw EnumSet carries no element type, so there is nothing to build it from.
            throw new JsonIOException("Invalid EnumSet type: " + setType.toString());
        }
        Type elementType = ((ParameterizedType) setType).getActualTypeArguments()[0];
        // Wildcards and type variables such as EnumSet<T> are rejected. EnumSet.noneOf also throws
        // ClassCastException if the class is not an enum.
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + setType.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }

}
