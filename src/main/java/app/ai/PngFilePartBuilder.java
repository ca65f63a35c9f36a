package app.ai;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

import ud.o_2;
import ud.p_2;
import ud.u_2;

/**
 * Fills a multipart form with the product_type and name fields, then attaches the file as the PNG
 * image part.
 */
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
        qd.b_2 form = (qd.b_2) obj;
        qd.b_2.c(form, "product_type", this.productType);
        qd.b_2.c(form, "name", this.name);
        File file = this.file;
        // The whole file is read into memory here. A missing or unreadable file throws at this
        // point, after both text fields are already in the form.
        byte[] imageBytes = FilesKt.readBytes(file);
        o_2.a_2 mediaTypeFactory = o_2.a;
        p_2 headersBuilder = new p_2(0);
        List<String> defaultHeaders = u_2.a;
        headersBuilder.b("Content-Type", "image/png");
        // The part takes the file's own name, for example filename="a.png".
        headersBuilder.b("Content-Disposition", "filename=\"" + file.getName() + "\"");
        Unit unit = Unit.INSTANCE;
        form.b("image", imageBytes, headersBuilder.l());
        return Unit.INSTANCE;
    }
}
