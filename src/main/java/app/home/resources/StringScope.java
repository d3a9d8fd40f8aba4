package app.home.resources;

/**
 * Marker singleton whose only use is to namespace string getters.
 */
public final class StringScope {
   public static final StringScope INSTANCE = new StringScope();
   public static final StringScope instance = INSTANCE;

   private StringScope() {
   }
}
