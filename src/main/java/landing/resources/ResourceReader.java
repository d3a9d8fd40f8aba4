/*
 * Turns a resource file name into a path under the landing module's generated resources folder and
 * hands that path, with the continuation, to J_2.e.
 */
package landing.resources;

import cj.J_2;

import wb.e_2;

/**
 * Reads resource files from this module's generated resources directory.
 */
public final class ResourceReader {

    public static final ResourceReader instance;

    private ResourceReader() {
    }

    public final Object readResourceBytes(String str, e_2 continuation) {
        // No separator is added, so files/a.txt becomes
        // composeResources/halo.features.landing.generated.resources/files/a.txt, and a leading
        // slash in str would produce a double slash.
        return J_2.e("composeResources/halo.features.landing.generated.resources/" + str, continuation);
    }

    static {
        final ResourceReader resourceReaderImpl = new ResourceReader();
        instance = resourceReaderImpl;
    }
}
