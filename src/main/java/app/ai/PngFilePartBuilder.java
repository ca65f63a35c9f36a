/*
 * Fills a Ktor multipart form with two plain text fields, product_type and name, followed by an
 * image part that holds the whole stored file's bytes, labelled as PNG with the file's own name.
 * Field order in the form follows the append order.
 */
package app.ai;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

import io.ktor.client.request.forms.FormBuilder;
import io.ktor.http.ContentType;
import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpHeaders;

public final class PngFilePartBuilder implements Function1 {

    public final String productType;
    public final String name;
    public final File file;

    public PngFilePartBuilder(String str, String str2, File file) {
        this.productType = str;
        this.name = str2;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        FormBuilder form = (FormBuilder) obj;
        form.append("product_type", this.productType, Headers.Companion.getEmpty());
        form.append("name", this.name, Headers.Companion.getEmpty());
        File file = this.file;
        // The whole file is read into memory on each invoke, and any read error propagates out of
        // invoke after the two text fields have already been appended.
        byte[] imageBytes = FilesKt.readBytes(file);
        ContentType.Companion mediaTypeFactory = ContentType.Companion;
        HeadersBuilder headersBuilder = new HeadersBuilder(0);
        List<String> defaultHeaders = HttpHeaders.INSTANCE.getUnsafeHeadersList();
        headersBuilder.append("Content-Type", "image/png");
        // Only the file's base name goes into the header, wrapped in quotes, so directory parts of
        // the path never reach the server.
        headersBuilder.append("Content-Disposition", "filename=\"" + file.getName() + "\"");
        Unit unit = Unit.INSTANCE;
        form.append("image", imageBytes, headersBuilder.build());
        return Unit.INSTANCE;
    }
}
