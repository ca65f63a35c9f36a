/*
 * Stateless adapter that answers two supplier interfaces through static calls: b() returns the
 * extractor array from yads.d0_2.a(), and getConstructor() returns DefaultExtractorsFactory.c().
 */
package app.dispatch;

import io.bidmachine.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;

import yads.hz1;
import yads.mz1;

/** Supplies extractors and an extension constructor through static calls. */
public final class ExtractorsSupplier implements mz1, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    @Override
    public hz1[] b() {
        return yads.d0_2.a();
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }
}
