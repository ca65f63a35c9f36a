package app.dispatch;

import com.google.gson.internal.ObjectConstructor;

import com.google.gson.JsonIOException;
// import com.ironsource.B_2; (SDK internal, not in the build)
// import com.ironsource.q6_2; (SDK internal, not in the build)

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

// import yads.yg0; (SDK internal, not in the build)

/**
 * One captured object serves three interfaces. Each method is valid only when type holds what that
 * method casts it to.
 */
public final class EnumSetTypeAdapter implements ObjectConstructor {

    public final Object type;

    public EnumSetTypeAdapter(Object type) {
        this.type = type;
    }

    // @Override (com.ironsource.E_2, not in the build)
    // public B_2 a(com.ironsource.C_2 request, com.ironsource.I_2 response) {
    public Object a(Object request, Object response) {
        // This only works when type holds a q6_2; otherwise it throws ClassCastException.
        // return q6_2.c((q6_2) this.type, request, response);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }

    // Creates an empty EnumSet for the element type of the captured parameterized type.
    @Override
    public Object construct() {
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
