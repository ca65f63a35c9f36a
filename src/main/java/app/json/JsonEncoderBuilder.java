/*
 * Holds the encoder setup that JsonSerializer reads each time it builds a JsonDataEncoderContext:
 * the object encoder map, the value encoder map, the fallback encoder and the null-field flag. The
 * constructor registers String, Boolean and Date as value encoders and removes each of them from
 * objectEncoders. The method a registers an object encoder for a class and removes any value
 * encoder for that class. ignoreNullValues starts false.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements o8.b_2 {
    public static final UnknownTypeEncoder defaultEncoder;
    public static final BooleanEncoder booleanEncoder;
    public static final StringEncoder stringEncoder;
    public static final DateEncoder dateEncoder;
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final UnknownTypeEncoder fallbackEncoder = defaultEncoder;
    public boolean ignoreNullValues = false;

    public static final class DateEncoder implements n8.f_2 {
        public static final SimpleDateFormat isoDateFormat;

        static {
            // Dates are written in UTC with milliseconds and a literal Z, so epoch zero becomes
            // 1970-01-01T00:00:00.000Z; without the UTC zone the Z would not match the written
            // time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            isoDateFormat = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object obj, Object obj2) throws IOException {
            ((n8.g_2) obj2).d(isoDateFormat.format((Date) obj));
        }
    }

    static {
        defaultEncoder = new UnknownTypeEncoder();
        stringEncoder = new StringEncoder();
        booleanEncoder = new BooleanEncoder();
        dateEncoder = new DateEncoder();
    }

    public JsonEncoderBuilder() {
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * Returns the builder so registrations can be chained.
     */
    @Override
    public final o8.b_2 a(Class cls, n8.d_2 objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
