package app.home.resources;

/**
 * Marker singleton whose only use is to namespace drawable getters.
 */
public final class DrawableScope {
   public static final DrawableScope INSTANCE = new DrawableScope();
   /** The same instance, by the name the pending account's OTP lambdas read. */
   public static final DrawableScope instance = INSTANCE;

   private DrawableScope() {
   }
}
