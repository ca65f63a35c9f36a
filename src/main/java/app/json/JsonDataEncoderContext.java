/*
 * Writes values as JSON through an Android JsonWriter, choosing the encoding by the value's type.
 * encodeValue handles null, numbers, arrays, collections and maps itself. Any other object goes to
 * an object encoder from objectEncoders, written inside braces, or else a value encoder from
 * valueEncoders, written bare, or else enum handling, or else the fallback encoder. Those encoders
 * write back through this same context: a, b, c, e and g write named fields and d and f write bare
 * values, so nested values recurse through encodeField and encodeValue.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonDataEncoderContext implements n8.e_2, n8.g_2 {
    /**
     * Used for a non-enum value with no entry in either encoder map; braces are opened before it
     * runs and closed after.
     */
    public final n8.d_2<Object> fallbackEncoder;
    /**
     * When true, encodeField writes nothing at all for a null value, not even the name; when false
     * it writes the name followed by a JSON null.
     */
    public final boolean ignoreNullValues;
    /**
     * Looked up with the exact runtime class, so a subclass of a registered class does not match
     * its parent's encoder.
     */
    public final Map<Class<?>, n8.d_2<?>> objectEncoders;
    public final boolean open;
    public final Map<Class<?>, n8.f_2<?>> valueEncoders;
    public final JsonWriter writer;

    /**
     * The writer and both maps are stored as given and nothing here closes the writer, so the
     * caller must flush it, as JsonSerializer does.
     */
    public JsonDataEncoderContext(Writer writer2, Map<Class<?>, n8.d_2<?>> hashMap, Map<Class<?>, n8.f_2<?>> hashMap2, n8.d_2<Object> unknownTypeEncoder, boolean z) {
        this.open = true;
        this.writer = new JsonWriter(writer2);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = unknownTypeEncoder;
        this.ignoreNullValues = z;
    }

    /**
     * a, b, c and e share one shape: they write the descriptor's a as the member name, then the
     * long, int, double or boolean value. JsonWriter accepts a name only while an object is open,
     * as it is around an object encoder's call.
     */
    @Override
    public final n8.e_2 a(n8.c_2 fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(j);
        return this;
    }

    @Override
    public final n8.e_2 b(n8.c_2 fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final n8.e_2 c(n8.c_2 fieldDescriptor, double d) throws IOException {
        String str = fieldDescriptor.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(d);
        return this;
    }

    /**
     * Writes a bare string with no name, so it can fill an array slot or follow a name that
     * encodeField has already written.
     */
    @Override
    public final n8.g_2 d(String str) throws IOException {
        ensureOpen();
        this.writer.value(str);
        return this;
    }

    @Override
    public final n8.e_2 e(n8.c_2 fieldDescriptor, boolean z) throws IOException {
        String str = fieldDescriptor.a;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(z);
        return this;
    }

    @Override
    public final n8.g_2 f(boolean z) throws IOException {
        ensureOpen();
        this.writer.value(z);
        return this;
    }

    /**
     * Named object field: routed through encodeField so its null handling and type dispatch match
     * those of map entries.
     */
    @Override
    public final n8.e_2 g(n8.c_2 fieldDescriptor, Object obj) throws IOException {
        encodeField(obj, fieldDescriptor.a);
        return this;
    }

    /**
     * The order of checks decides the encoding. Null, Number, array, Collection and Map are tested
     * before any encoder lookup, so a registered encoder for a Number or Collection type is never
     * reached. Example with JsonEncoderBuilder defaults: a List of 1 and "x" becomes [1,"x"], with
     * the string written by StringEncoder through valueEncoders.
     */
    public final JsonDataEncoderContext encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        int i2 = 0;
        // A null here becomes a JSON null even when ignoreNullValues is true, because that flag is
        // read only in encodeField; null items in lists and arrays stay in place.
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                // Byte arrays become a single Base64 string instead of an array of numbers. Flag 2
                // is Base64.NO_WRAP, so no line breaks are added. Example: the bytes 1, 2, 3 give
                // "AQID".
                String encodeToString = Base64.encodeToString((byte[]) obj, 2);
                ensureOpen();
                jsonWriter.value(encodeToString);
            } else {
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    int[] iArr = (int[]) obj;
                    int length = iArr.length;
                    while (i2 < length) {
                        jsonWriter.value(iArr[i2]);
                        i2++;
                    }
                } else if (!(obj instanceof long[])) {
                    if (obj instanceof double[]) {
                        double[] dArr = (double[]) obj;
                        int length2 = dArr.length;
                        while (i2 < length2) {
                            jsonWriter.value(dArr[i2]);
                            i2++;
                        }
                    } else if (obj instanceof boolean[]) {
                        boolean[] zArr = (boolean[]) obj;
                        int length3 = zArr.length;
                        while (i2 < length3) {
                            jsonWriter.value(zArr[i2]);
                            i2++;
                        }
                    } else if (obj instanceof Number[]) {
                        Number[] numberArr = (Number[]) obj;
                        int length4 = numberArr.length;
                        while (i2 < length4) {
                            encodeValue(numberArr[i2]);
                            i2++;
                        }
                    } else {
                        // Any remaining array is read as Object[] and each element is recursed
                        // into, so a String[] becomes a JSON array of strings.
                        Object[] objArr = (Object[]) obj;
                        int length5 = objArr.length;
                        while (i2 < length5) {
                            encodeValue(objArr[i2]);
                            i2++;
                        }
                    }
                } else {
                    long[] jArr = (long[]) obj;
                    int length6 = jArr.length;
                    int i3 = 0;
                    while (i3 < length6) {
                        long j = jArr[i3];
                        ensureOpen();
                        jsonWriter.value(j);
                        i3++;
                    }
                }
                jsonWriter.endArray();
            }
        } else if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                encodeValue(it.next());
            }
            jsonWriter.endArray();
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            // Each entry becomes a member through encodeField, so ignoreNullValues also applies to
            // map values. A key that is not a String fails the cast, and the failure is rethrown
            // as EncodingException naming the key and its class.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
        } else {
            // An object encoder gets braces written around its call, so it should write named
            // fields only.
            Class<?> cls = obj.getClass();
            Map<Class<?>, n8.d_2<?>> map2 = this.objectEncoders;
            n8.d_2 objectEncoder2 = map2.get(cls);
            if (objectEncoder2 != null) {
                jsonWriter.beginObject();
                objectEncoder2.encode(obj, this);
                jsonWriter.endObject();
            } else {
                // A value encoder writes one bare value with no braces, such as a Date formatted
                // by DateEncoder.
                Map<Class<?>, n8.f_2<?>> map3 = this.valueEncoders;
                n8.f_2 valueEncoder2 = map3.get(obj.getClass());
                if (valueEncoder2 != null) {
                    valueEncoder2.encode(obj, this);
                } else if (obj instanceof Enum) {
                    if (obj instanceof IndexedEnum) {
                        int number = ((IndexedEnum) obj).getNumber();
                        ensureOpen();
                        jsonWriter.value(number);
                    } else {
                        String name = ((Enum) obj).name();
                        ensureOpen();
                        jsonWriter.value(name);
                    }
                } else {
                    // With UnknownTypeEncoder as the fallback, this throws EncodingException after
                    // the opening brace has already been written.
                    jsonWriter.beginObject();
                    this.fallbackEncoder.encode(obj, this);
                    jsonWriter.endObject();
                }
            }
        }
        return this;
    }

    /**
     * Example: for field "x" holding null, ignoreNullValues false gives "x":null and true writes
     * nothing; a non-null value is encoded after its name either way.
     */
    public final JsonDataEncoderContext encodeField(Object obj, String str) throws IOException {
        if (this.ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            ensureOpen();
            this.writer.name(str);
            encodeValue(obj);
            return this;
        }
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        encodeValue(obj);
        return this;
    }

    public final void ensureOpen() throws IOException {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
