package app.dispatch;

import O8.r_2;

import com.google.gson.JsonIOException;

import yads.zy4;

public final class ErrorThrower implements zy4, r_2 {
    public final Object payload;

    public ErrorThrower(Object payload) {
        this.payload = payload;
    }

    /**
     * This path needs payload to be a vq.
     */
    @Override
    public final int a() {
        int result = ((yads.vq) this.payload).b();
        return result;
    }

    /**
     * Never returns normally. payload must be a String, and it becomes the exception message.
     */
    @Override
    public final Object e() {
        String message = (String) this.payload;
        throw new JsonIOException(message);
    }
}
