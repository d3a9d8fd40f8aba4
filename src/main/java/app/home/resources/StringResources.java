/*
 * Supplies UI text as StringResource handles from the Compose resources library, each naming one
 * key plus a byte range in a single shared strings .cvr file. The static block wraps each private
 * builder in a Kotlin Lazy, so a handle is built on first access and then reused. Public getters
 * need a non-null StringScope, which is only checked and never read. The ranges run back to back
 * with one byte between neighbours, so their offsets and lengths depend on each other. The method
 * at the end forwards to getUpdate under another name and shares its cached handle.
 */
package app.home.resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Abstract and static-only, so the class is never instantiated. Its state is the Lazy fields,
 * shared by every caller once the class loads.
 */
public abstract class StringResources {
   /**
    * The static block sets each field exactly once. Each field stays unevaluated until its getter
    * first runs.
    */
   private static final Lazy restartOnNextConnect$delegate;
   private static final Lazy restartOnNextConnectDesc$delegate;
   private static final Lazy send$delegate;
   private static final Lazy sendLog$delegate;
   private static final Lazy settings$delegate;
   private static final Lazy startup$delegate;
   private static final Lazy stepAcquiringCertificate$delegate;
   private static final Lazy stepApplyingPolicy$delegate;
   private static final Lazy stepAuthenticating$delegate;
   private static final Lazy stepAwaitingServerStartup$delegate;
   private static final Lazy stepCheckingRegistration$delegate;
   private static final Lazy stepConnectingToWorkspace$delegate;
   private static final Lazy stepEstablishingConnection$delegate;
   private static final Lazy stepGettingDeviceToken$delegate;
   private static final Lazy stepHandlingServerRedirect$delegate;
   private static final Lazy stepReSigningBiometric$delegate;
   private static final Lazy stepRegisteringNotifications$delegate;
   private static final Lazy stepRetryingAuthentication$delegate;
   private static final Lazy stepSigningCertificates$delegate;
   private static final Lazy stepSubscribingTopics$delegate;
   private static final Lazy stepUpdatingTokens$delegate;
   private static final Lazy theme$delegate;
   private static final Lazy update$delegate;
   private static final Lazy welcomeToNewUi$delegate;
   private static final Lazy welcomeToNewUiContent$delegate;

   static {
      // A Lazy with no mode argument synchronizes initialization. Concurrent first calls to one
      // getter run its builder once and both receive the same handle.
      restartOnNextConnect$delegate = LazyKt.lazy(() -> restartOnNextConnect_delegate$lambda$0());
      restartOnNextConnectDesc$delegate = LazyKt.lazy(() -> restartOnNextConnectDesc_delegate$lambda$1());
      send$delegate = LazyKt.lazy(() -> send_delegate$lambda$2());
      sendLog$delegate = LazyKt.lazy(() -> sendLog_delegate$lambda$3());
      settings$delegate = LazyKt.lazy(() -> settings_delegate$lambda$4());
      startup$delegate = LazyKt.lazy(() -> startup_delegate$lambda$5());
      stepAcquiringCertificate$delegate = LazyKt.lazy(() -> stepAcquiringCertificate_delegate$lambda$6());
      stepApplyingPolicy$delegate = LazyKt.lazy(() -> stepApplyingPolicy_delegate$lambda$7());
      stepAuthenticating$delegate = LazyKt.lazy(() -> stepAuthenticating_delegate$lambda$8());
      stepAwaitingServerStartup$delegate = LazyKt.lazy(() -> stepAwaitingServerStartup_delegate$lambda$9());
      stepCheckingRegistration$delegate = LazyKt.lazy(() -> stepCheckingRegistration_delegate$lambda$10());
      stepConnectingToWorkspace$delegate = LazyKt.lazy(() -> stepConnectingToWorkspace_delegate$lambda$11());
      stepEstablishingConnection$delegate = LazyKt.lazy(() -> stepEstablishingConnection_delegate$lambda$12());
      stepGettingDeviceToken$delegate = LazyKt.lazy(() -> stepGettingDeviceToken_delegate$lambda$13());
      stepHandlingServerRedirect$delegate = LazyKt.lazy(() -> stepHandlingServerRedirect_delegate$lambda$14());
      stepReSigningBiometric$delegate = LazyKt.lazy(() -> stepReSigningBiometric_delegate$lambda$15());
      stepRegisteringNotifications$delegate = LazyKt.lazy(() -> stepRegisteringNotifications_delegate$lambda$16());
      stepRetryingAuthentication$delegate = LazyKt.lazy(() -> stepRetryingAuthentication_delegate$lambda$17());
      stepSigningCertificates$delegate = LazyKt.lazy(() -> stepSigningCertificates_delegate$lambda$18());
      stepSubscribingTopics$delegate = LazyKt.lazy(() -> stepSubscribingTopics_delegate$lambda$19());
      stepUpdatingTokens$delegate = LazyKt.lazy(() -> stepUpdatingTokens_delegate$lambda$20());
      theme$delegate = LazyKt.lazy(() -> theme_delegate$lambda$21());
      update$delegate = LazyKt.lazy(() -> update_delegate$lambda$22());
      // The suffixes are swapped relative to field order: welcomeToNewUi calls $24 and
      // welcomeToNewUiContent calls $23. Only the call inside each lambda ties a field to its
      // builder, so keep those pairs matched.
      welcomeToNewUi$delegate = LazyKt.lazy(() -> welcomeToNewUi_delegate$lambda$24());
      welcomeToNewUiContent$delegate = LazyKt.lazy(() -> welcomeToNewUiContent_delegate$lambda$23());
   }

   /**
    * The first call builds the handle through restartOnNextConnect_delegate$lambda$0. Every later
    * call returns that same object.
    */
   public static final StringResource getRestartOnNextConnect(StringScope scope) {
      // Throws when scope is null, although scope plays no other part; pass StringScope.INSTANCE.
      Intrinsics.checkNotNullParameter(scope, "<this>");
      // The raw Lazy needs this cast. It holds because the paired builder only returns a
      // StringResource.
      return (StringResource)restartOnNextConnect$delegate.getValue();
   }

   public static final StringResource getRestartOnNextConnectDesc(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)restartOnNextConnectDesc$delegate.getValue();
   }

   public static final StringResource getSettings(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)settings$delegate.getValue();
   }

   public static final StringResource getStartup(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)startup$delegate.getValue();
   }

   public static final StringResource getStepAcquiringCertificate(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepAcquiringCertificate$delegate.getValue();
   }

   public static final StringResource getStepApplyingPolicy(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepApplyingPolicy$delegate.getValue();
   }

   public static final StringResource getStepAuthenticating(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepAuthenticating$delegate.getValue();
   }

   public static final StringResource getStepAwaitingServerStartup(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepAwaitingServerStartup$delegate.getValue();
   }

   public static final StringResource getStepCheckingRegistration(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepCheckingRegistration$delegate.getValue();
   }

   public static final StringResource getStepConnectingToWorkspace(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepConnectingToWorkspace$delegate.getValue();
   }

   public static final StringResource getStepEstablishingConnection(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepEstablishingConnection$delegate.getValue();
   }

   public static final StringResource getStepGettingDeviceToken(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepGettingDeviceToken$delegate.getValue();
   }

   public static final StringResource getStepHandlingServerRedirect(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepHandlingServerRedirect$delegate.getValue();
   }

   public static final StringResource getStepReSigningBiometric(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepReSigningBiometric$delegate.getValue();
   }

   public static final StringResource getStepRegisteringNotifications(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepRegisteringNotifications$delegate.getValue();
   }

   public static final StringResource getStepRetryingAuthentication(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepRetryingAuthentication$delegate.getValue();
   }

   public static final StringResource getStepSigningCertificates(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepSigningCertificates$delegate.getValue();
   }

   public static final StringResource getStepSubscribingTopics(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepSubscribingTopics$delegate.getValue();
   }

   public static final StringResource getStepUpdatingTokens(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)stepUpdatingTokens$delegate.getValue();
   }

   public static final StringResource getTheme(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)theme$delegate.getValue();
   }

   public static final StringResource getUpdate(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)update$delegate.getValue();
   }

   public static final StringResource getWelcomeToNewUi(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)welcomeToNewUi$delegate.getValue();
   }

   public static final StringResource getWelcomeToNewUiContent(StringScope scope) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      return (StringResource)welcomeToNewUiContent$delegate.getValue();
   }

   /**
    * The handle spans 63 bytes from 6500, covering 6500 to 6562. The send_log range begins at
    * 6564, leaving one byte between them.
    */
   private static final StringResource restartOnNextConnect_delegate$lambda$0() {
      return new StringResource("string:restart_on_next_connect", "restart_on_next_connect", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6500L, 63L)));
   }

   /**
    * The first argument is the id, "string:" plus the key; the second is the bare key. Keep both
    * in step when adding an entry. This range starts lowest of all, at 6399, and with length 100
    * ends at 6498, one byte before restart_on_next_connect.
    */
   private static final StringResource restartOnNextConnectDesc_delegate$lambda$1() {
      return new StringResource("string:restart_on_next_connect_desc", "restart_on_next_connect_desc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6399L, 100L)));
   }

   private static final StringResource send_delegate$lambda$2() {
      // The range is 20 bytes from 6593, ending at 6612, and settings begins at 6614.
      return new StringResource("string:send", "send", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6593L, 20L)));
   }

   private static final StringResource sendLog_delegate$lambda$3() {
      return new StringResource("string:send_log", "send_log", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6564L, 28L)));
   }

   private static final StringResource settings_delegate$lambda$4() {
      // Every string entry uses one ResourceItem with empty qualifiers and the same .cvr path. So
      // a single variant serves every environment, and only offset and length tell the keys apart.
      return new StringResource("string:settings", "settings", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6614L, 28L)));
   }

   private static final StringResource startup_delegate$lambda$5() {
      return new StringResource("string:startup", "startup", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6643L, 27L)));
   }

   private static final StringResource stepAcquiringCertificate_delegate$lambda$6() {
      // Ranges form one unbroken run with a one-byte gap. For example, 6671 + 74 = 6745, and
      // step_applying_policy starts at 6746. Changing one length or offset without moving its
      // neighbours would make the ranges overlap or leave extra gaps.
      return new StringResource("string:step_acquiring_certificate", "step_acquiring_certificate", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6671L, 74L)));
   }

   private static final StringResource stepApplyingPolicy_delegate$lambda$7() {
      return new StringResource("string:step_applying_policy", "step_applying_policy", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6746L, 60L)));
   }

   private static final StringResource stepAuthenticating_delegate$lambda$8() {
      return new StringResource("string:step_authenticating", "step_authenticating", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6807L, 47L)));
   }

   private static final StringResource stepAwaitingServerStartup_delegate$lambda$9() {
      return new StringResource("string:step_awaiting_server_startup", "step_awaiting_server_startup", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6855L, 68L)));
   }

   private static final StringResource stepCheckingRegistration_delegate$lambda$10() {
      return new StringResource("string:step_checking_registration", "step_checking_registration", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6924L, 74L)));
   }

   private static final StringResource stepConnectingToWorkspace_delegate$lambda$11() {
      return new StringResource("string:step_connecting_to_workspace", "step_connecting_to_workspace", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 6999L, 80L)));
   }

   private static final StringResource stepEstablishingConnection_delegate$lambda$12() {
      // The range is 76 bytes from 7080, ending at 7155; step_getting_device_token begins at 7157.
      return new StringResource("string:step_establishing_connection", "step_establishing_connection", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7080L, 76L)));
   }

   private static final StringResource stepGettingDeviceToken_delegate$lambda$13() {
      return new StringResource("string:step_getting_device_token", "step_getting_device_token", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7157L, 61L)));
   }

   private static final StringResource stepHandlingServerRedirect_delegate$lambda$14() {
      return new StringResource("string:step_handling_server_redirect", "step_handling_server_redirect", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7219L, 69L)));
   }

   private static final StringResource stepReSigningBiometric_delegate$lambda$15() {
      return new StringResource("string:step_re_signing_biometric", "step_re_signing_biometric", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7289L, 73L)));
   }

   private static final StringResource stepRegisteringNotifications_delegate$lambda$16() {
      return new StringResource("string:step_registering_notifications", "step_registering_notifications", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7363L, 74L)));
   }

   private static final StringResource stepRetryingAuthentication_delegate$lambda$17() {
      return new StringResource("string:step_retrying_authentication", "step_retrying_authentication", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7438L, 68L)));
   }

   private static final StringResource stepSigningCertificates_delegate$lambda$18() {
      // The range is 77 bytes from 7507, ending at 7583; step_subscribing_topics begins at 7585,
      // keeping the one-byte spacing.
      return new StringResource("string:step_signing_certificates", "step_signing_certificates", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7507L, 77L)));
   }

   private static final StringResource stepSubscribingTopics_delegate$lambda$19() {
      return new StringResource("string:step_subscribing_topics", "step_subscribing_topics", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7585L, 59L)));
   }

   private static final StringResource stepUpdatingTokens_delegate$lambda$20() {
      return new StringResource("string:step_updating_tokens", "step_updating_tokens", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7645L, 60L)));
   }

   private static final StringResource theme_delegate$lambda$21() {
      // The range is 21 bytes from 7706, covering 7706 to 7726, and update starts at 7728.
      return new StringResource("string:theme", "theme", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7706L, 21L)));
   }

   private static final StringResource update_delegate$lambda$22() {
      // The range is 22 bytes from 7728, ending at 7749, followed by welcome_to_new_ui_content at
      // 7751.
      return new StringResource("string:update", "update", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7728L, 22L)));
   }

   private static final StringResource welcomeToNewUiContent_delegate$lambda$23() {
      // At 341 bytes this is the longest range, covering 7751 to 8091. The next range,
      // welcome_to_new_ui, starts at 8093.
      return new StringResource("string:welcome_to_new_ui_content", "welcome_to_new_ui_content", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 7751L, 341L)));
   }

   private static final StringResource welcomeToNewUi_delegate$lambda$24() {
      // This range has the highest offset in the file even though its field is declared before the
      // content entry. It is 53 bytes from 8093, so the run ends at 8145.
      return new StringResource("string:welcome_to_new_ui", "welcome_to_new_ui", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/halo.features.home.generated.resources/values/strings.commonMain.cvr", 8093L, 53L)));
   }

   /** The same string, by the name the upgrade view reads. */
   public static final StringResource update(StringScope scope) {
      // Forwards to getUpdate, so both names return one cached handle and share its null check on
      // scope.
      return getUpdate(scope);
   }
}
