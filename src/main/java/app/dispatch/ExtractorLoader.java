/*
 * Adapter for two callback interfaces: a reads an ou from a Bundle through d15.a, and
 * getConstructor supplies the extractor constructor from DefaultExtractorsFactory.b.
 */
package app.dispatch;

/** Bundle reader and extractor constructor supplier. */
public final class ExtractorLoader implements yads.nu, io.bidmachine.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    public static String concatStrings(String s1, String s2, String s3, String s4) {
        // Joins the four strings in order; "a", "b", "c", "d" gives "abcd".
        return new StringBuilder(s1).append(s2).append(s3).append(s4).toString();
    }

    @Override
    public yads.ou a(android.os.Bundle bundle) {
        return yads.d15.a(bundle);
    }

    @Override
    public java.lang.reflect.Constructor getConstructor() {
        return io.bidmachine.media3.extractor.DefaultExtractorsFactory.b();
    }
}
