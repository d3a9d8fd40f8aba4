package app.resources;

/**
 * Marker singleton whose only use is to namespace font getters.
 */
public final class FontScope {
   public static final FontScope INSTANCE = new FontScope();

   private FontScope() {
   }
}
