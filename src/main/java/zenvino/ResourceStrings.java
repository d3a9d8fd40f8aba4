package zenvino;

/**
 * Marker singleton whose only use is to namespace the string getters of ZenviNo.
 */
public final class ResourceStrings {
    public static final ResourceStrings INSTANCE = new ResourceStrings();

    private ResourceStrings() {
    }
}
