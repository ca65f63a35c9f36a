/*
 * Static helpers that assemble a message and log it with an exception through q0_2.b, plus a
 * predicate that passes a Long to mx0.b.
 */
package app.dispatch;

/** Long predicate with helpers that build and log exception messages. */
public final class ExceptionLogger implements yads.z95 {
    public static StringBuilder buildMessage(String prefix, String suffix) {
        StringBuilder messageBuilder = new StringBuilder(prefix);
        return messageBuilder.append(suffix);
    }

    public static void logException(Exception e, StringBuilder messageBuilder, String tag, Exception exception) {
        // Appends e's message to the builder, so text from buildMessage reads prefix, suffix, then
        // message; a null message appends the text null.
        messageBuilder.append(e.getMessage());
        com.mbridge.msdk.foundation.tools.q0_2.b(tag, messageBuilder.toString(), exception);
    }

    @Override
    public boolean a(Object t) {
        return yads.mx0.b((java.lang.Long)(t));
    }
}
