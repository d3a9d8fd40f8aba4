package app.home.resources;

/**
 * Marker singleton whose only use is to namespace string getters.
 */
public final class StringScope {
   public static final StringScope INSTANCE = new StringScope();
   /** The same instance, by the name MigrationContentKt, SwipeToDeleteSingletons and BugReportDialogKt read. */
   public static final StringScope instance = INSTANCE;

   private StringScope() {
   }
}
