package app.dispatch;

import com.google.gson.internal.ObjectConstructor;

import com.google.gson.JsonIOException;

// import yads.zy4; (SDK internal, not in the build)

public final class ErrorThrower implements ObjectConstructor {
    public final Object payload;

    public ErrorThrower(Object payload) {
        this.payload = payload;
    }

    /**
     * This path needs payload to be a vq.
     */
    // @Override (yads.zy4, not in the build)
    public final int a() {
        // int result = ((yads.vq) this.payload).b();
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        // return result;
    }

    /**
     * Never returns normally. payload must be a String, and it becomes the exception message.
     */
    @Override
    public final Object construct() {
        String message = (String) this.payload;
        throw new JsonIOException(message);
    }
}
