/*
 * Maps a fixed set of icon names to DrawableResource objects from the Compose resources library,
 * each pointing at one image file in the module's drawable folder. The static block wraps each
 * private builder method in a Kotlin Lazy, so no resource exists until a getter first calls
 * getValue. After that, every call returns the same object. Getters take a DrawableScope only as a
 * required non-null argument and never read it further.
 */
package app.home.resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Abstract and made only of static members, so there is no instance state. All shared state is the
 * Lazy fields, which live for as long as the class stays loaded.
 */
public abstract class DrawableResources {
   /**
    * Each field is static final and assigned once in the static block, so a getter never sees it
    * unset.
    */
   private static final Lazy accountBadge$delegate;
   private static final Lazy accountBadgeDark$delegate;
   private static final Lazy add$delegate;
   private static final Lazy arrowBack$delegate;
   private static final Lazy home$delegate;
   private static final Lazy appLogo$delegate;
   private static final Lazy appLogoDark$delegate;
   private static final Lazy info$delegate;
   private static final Lazy moreSettings$delegate;
   private static final Lazy questionMark$delegate;
   private static final Lazy settings$delegate;
   private static final Lazy warning$delegate;

   static {
      // LazyKt.lazy with no mode argument synchronizes initialization. If two threads call the
      // same getter at once, the builder runs once and both receive one object.
      accountBadge$delegate = LazyKt.lazy(() -> accountBadge_delegate$lambda$0());
      accountBadgeDark$delegate = LazyKt.lazy(() -> accountBadgeDark_delegate$lambda$1());
      add$delegate = LazyKt.lazy(() -> add_delegate$lambda$2());
      arrowBack$delegate = LazyKt.lazy(() -> arrowBack_delegate$lambda$3());
      home$delegate = LazyKt.lazy(() -> home_delegate$lambda$4());
      // The builder suffixes do not follow field order: appLogo uses 6 and appLogoDark uses 5.
      // Each field is tied to its builder only by the call in its lambda, so keep those pairs
      // matched when editing.
      appLogo$delegate = LazyKt.lazy(() -> appLogo_delegate$lambda$6());
      appLogoDark$delegate = LazyKt.lazy(() -> appLogoDark_delegate$lambda$5());
      info$delegate = LazyKt.lazy(() -> info_delegate$lambda$7());
      moreSettings$delegate = LazyKt.lazy(() -> moreSettings_delegate$lambda$8());
      questionMark$delegate = LazyKt.lazy(() -> questionMark_delegate$lambda$9());
      settings$delegate = LazyKt.lazy(() -> settings_delegate$lambda$10());
      warning$delegate = LazyKt.lazy(() -> warning_delegate$lambda$11());
   }

   /**
    * The first call builds the resource through arrowBack_delegate$lambda$3. Later calls return
    * that identical object, so comparing results by identity stays stable.
    */
   public static final DrawableResource getArrowBack(DrawableScope scope) {
      // Throws on a null scope even though scope is not used afterwards; DrawableScope.INSTANCE
      // satisfies it.
      Intrinsics.checkNotNullParameter(scope, "<this>");
      // The cast is needed because the fields use raw Lazy; the paired builder only returns a
      // DrawableResource.
      return (DrawableResource)arrowBack$delegate.getValue();
   }

   public static final DrawableResource getHome(DrawableScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (DrawableResource)home$delegate.getValue();
   }

   public static final DrawableResource getQuestionMark(DrawableScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (DrawableResource)questionMark$delegate.getValue();
   }

   public static final DrawableResource getSettings(DrawableScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (DrawableResource)settings$delegate.getValue();
   }

   public static final DrawableResource getWarning(DrawableScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (DrawableResource)warning$delegate.getValue();
   }

   /**
    * The id is "drawable:" plus the file stem. The set holds a single ResourceItem with empty
    * qualifiers, so that item is the only candidate. Both numeric arguments are -1, unlike string
    * entries, which give a byte offset and length.
    */
   private static final DrawableResource accountBadgeDark_delegate$lambda$1() {
      return new DrawableResource("drawable:account_badge_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/account_badge_dark.png", -1L, -1L)));
   }

   private static final DrawableResource accountBadge_delegate$lambda$0() {
      return new DrawableResource("drawable:account_badge", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/account_badge.png", -1L, -1L)));
   }

   private static final DrawableResource add_delegate$lambda$2() {
      return new DrawableResource("drawable:add", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/add.png", -1L, -1L)));
   }

   private static final DrawableResource arrowBack_delegate$lambda$3() {
      return new DrawableResource("drawable:arrow_back", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/arrow_back.png", -1L, -1L)));
   }

   private static final DrawableResource home_delegate$lambda$4() {
      return new DrawableResource("drawable:home", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/home.png", -1L, -1L)));
   }

   /**
    * This builder and the next point at .xml files, while most others point at .png. The path is
    * the only location recorded, so it must match the packaged file exactly.
    */
   private static final DrawableResource appLogoDark_delegate$lambda$5() {
      return new DrawableResource("drawable:teltedor_halo_logo_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/teltedor_halo_logo_dark.xml", -1L, -1L)));
   }

   private static final DrawableResource appLogo_delegate$lambda$6() {
      return new DrawableResource("drawable:teltedor_halo_logo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/teltedor_halo_logo.xml", -1L, -1L)));
   }

   private static final DrawableResource info_delegate$lambda$7() {
      return new DrawableResource("drawable:info", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/info.png", -1L, -1L)));
   }

   private static final DrawableResource moreSettings_delegate$lambda$8() {
      return new DrawableResource("drawable:more_settings", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/more_settings.png", -1L, -1L)));
   }

   private static final DrawableResource questionMark_delegate$lambda$9() {
      return new DrawableResource("drawable:question_mark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/question_mark.png", -1L, -1L)));
   }

   private static final DrawableResource settings_delegate$lambda$10() {
      return new DrawableResource("drawable:settings", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/settings.xml", -1L, -1L)));
   }

   private static final DrawableResource warning_delegate$lambda$11() {
      return new DrawableResource("drawable:warning", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/drawable/warning.xml", -1L, -1L)));
   }

   // The names the pending account's OTP lambdas read: the description's mark and the top bar's action.
   public static final DrawableResource descriptionIcon(DrawableScope scope) {
      // Forwards instead of building, so it returns the object getQuestionMark caches and relies
      // on that getter's null check.
      return getQuestionMark(scope);
   }

   /**
    * Forwards to getArrowBack, so both names yield one shared instance.
    */
   public static final DrawableResource actionIcon(DrawableScope scope) {
      return getArrowBack(scope);
   }
}
