package app.home.resources;

/**
 * Marker singleton whose only use is to namespace drawable getters.
 */
public final class DrawableScope {
   public static final DrawableScope INSTANCE = new DrawableScope();

   private DrawableScope() {
   }
}
