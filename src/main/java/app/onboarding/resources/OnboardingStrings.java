/*
 * Supplies the onboarding screens' text as Compose StringResource values, each reached through a
 * static getter that takes an OnboardingMarker. Each primary getter reads one static kotlin.Lazy
 * field, and that field's initializer calls a private build method. The build method constructs
 * the resource from an id, a key and a ResourceItem that points at a byte range of the
 * strings.commonMain.cvr file. The Lazy fields exist once the class initializes, but no
 * StringResource is built until its getter first runs, and later calls get that same instance
 * back. The alias getters at the end forward to primary getters, so both names share one cached
 * object.
 */
package app.onboarding.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

// String resources of the onboarding feature, each created lazily on first access.
public abstract class OnboardingStrings {
   /**
    * Caches the object built by buildAccountAlreadyExistsError. LazyKt.lazy without a mode
    * argument uses Kotlin's synchronized mode, so the builder runs at most once even when several
    * threads read it first at the same time. Every later getValue returns the stored instance for
    * as long as the class stays loaded.
    */
   private static final Lazy accountAlreadyExistsError$delegate = LazyKt.lazy(() -> OnboardingStrings.buildAccountAlreadyExistsError());
   /**
    * Each field down to yes$delegate follows the same pattern: a method reference to one build
    * method wrapped in LazyKt.lazy. To add a string, add a field here, a build method below and a
    * getter that reads the field; a getter pointed at the wrong field silently returns another
    * string.
    */
   private static final Lazy accountName$delegate = LazyKt.lazy(() -> OnboardingStrings.buildAccountName());
   private static final Lazy accountNamePlaceholder$delegate = LazyKt.lazy(() -> OnboardingStrings.buildAccountNamePlaceholder());
   private static final Lazy asyncCredentialButtonText$delegate = LazyKt.lazy(() -> OnboardingStrings.buildAsyncCredentialButtonText());
   private static final Lazy asyncCredentialText$delegate = LazyKt.lazy(() -> OnboardingStrings.buildAsyncCredentialText());
   private static final Lazy asyncTitle$delegate = LazyKt.lazy(() -> OnboardingStrings.buildAsyncTitle());
   private static final Lazy cancel$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCancel());
   private static final Lazy cancelAccountSetup$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCancelAccountSetup());
   private static final Lazy cancelAccountSetupDesc$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCancelAccountSetupDesc());
   private static final Lazy certificateChecking$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCertificateChecking());
   private static final Lazy certificateDesc$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCertificateDesc());
   private static final Lazy certificateNoSelection$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCertificateNoSelection());
   private static final Lazy certificateNotAccessible$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCertificateNotAccessible());
   private static final Lazy certificateSelect$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCertificateSelect());
   private static final Lazy certificateSelected$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCertificateSelected());
   private static final Lazy certificateTitle$delegate = LazyKt.lazy(() -> OnboardingStrings.buildCertificateTitle());
   private static final Lazy done$delegate = LazyKt.lazy(() -> OnboardingStrings.buildDone());
   private static final Lazy enterTheConfirmPassword$delegate = LazyKt.lazy(() -> OnboardingStrings.buildEnterTheConfirmPassword());
   private static final Lazy enterTheEmail$delegate = LazyKt.lazy(() -> OnboardingStrings.buildEnterTheEmail());
   private static final Lazy enterThePassword$delegate = LazyKt.lazy(() -> OnboardingStrings.buildEnterThePassword());
   private static final Lazy errorTitle$delegate = LazyKt.lazy(() -> OnboardingStrings.buildErrorTitle());
   private static final Lazy genericTotpLabel$delegate = LazyKt.lazy(() -> OnboardingStrings.buildGenericTotpLabel());
   /**
    * The Lazy is named brandName, but it holds whatever buildBrandName returns. Callers must go by
    * the key that builder passes, not by this field name.
    */
   private static final Lazy brandName$delegate = LazyKt.lazy(() -> OnboardingStrings.buildBrandName());
   private static final Lazy invalidDeepLink$delegate = LazyKt.lazy(() -> OnboardingStrings.buildInvalidDeepLink());
   private static final Lazy invalidEMail$delegate = LazyKt.lazy(() -> OnboardingStrings.buildInvalidEMail());
   private static final Lazy nameYourAccount$delegate = LazyKt.lazy(() -> OnboardingStrings.buildNameYourAccount());
   private static final Lazy nameYourAccountDesc$delegate = LazyKt.lazy(() -> OnboardingStrings.buildNameYourAccountDesc());
   private static final Lazy next$delegate = LazyKt.lazy(() -> OnboardingStrings.buildNext());
   private static final Lazy no$delegate = LazyKt.lazy(() -> OnboardingStrings.buildNo());
   private static final Lazy  onboardingCertificateTitle$delegate = LazyKt.lazy(() ->  OnboardingStrings.buildOnboardingCertificateTitle());
   private static final Lazy onboardingContent$delegate = LazyKt.lazy(() -> OnboardingStrings.buildOnboardingContent());
   private static final Lazy onboardingContentTitle$delegate = LazyKt.lazy(() -> OnboardingStrings.buildOnboardingContentTitle());
   private static final Lazy onboardingPasswordTitle$delegate = LazyKt.lazy(() -> OnboardingStrings.buildOnboardingPasswordTitle());
   private static final Lazy onboardingQrCodeTitle$delegate = LazyKt.lazy(() -> OnboardingStrings.buildOnboardingQrCodeTitle());
   private static final Lazy onboardingTermsOfUse$delegate = LazyKt.lazy(() -> OnboardingStrings.buildOnboardingTermsOfUse());
   private static final Lazy password$delegate = LazyKt.lazy(() -> OnboardingStrings.buildPassword());
   private static final Lazy passwordDontMatch$delegate = LazyKt.lazy(() -> OnboardingStrings.buildPasswordDontMatch());
   /**
    * The 8-to-10 range lives only in the name and key of this text. Nothing in this class checks a
    * password's length; it only hands out the message resource.
    */
   private static final Lazy passwordMustBe8To10Character$delegate = LazyKt.lazy(() -> OnboardingStrings.buildPasswordMustBe8To10Character());
   private static final Lazy passwordSetupTitleOne$delegate = LazyKt.lazy(() -> OnboardingStrings.buildPasswordSetupTitleOne());
   private static final Lazy passwordSetupTitleTwo$delegate = LazyKt.lazy(() -> OnboardingStrings.buildPasswordSetupTitleTwo());
   private static final Lazy privacyPolicy$delegate = LazyKt.lazy(() -> OnboardingStrings.buildPrivacyPolicy());
   /**
    * The link is held as string-resource text in the same .cvr file as the labels. This class only
    * returns the resource and never opens or checks the address.
    */
   private static final Lazy privacyPolicyUrl$delegate = LazyKt.lazy(() -> OnboardingStrings.buildPrivacyPolicyUrl());
   private static final Lazy qrError$delegate = LazyKt.lazy(() -> OnboardingStrings.buildQrError());
   private static final Lazy required$delegate = LazyKt.lazy(() -> OnboardingStrings.buildRequired());
   private static final Lazy rsaLabel$delegate = LazyKt.lazy(() -> OnboardingStrings.buildRsaLabel());
   private static final Lazy server$delegate = LazyKt.lazy(() -> OnboardingStrings.buildServer());
   private static final Lazy serverPlaceholder$delegate = LazyKt.lazy(() -> OnboardingStrings.buildServerPlaceholder());
   private static final Lazy settingUpYourAccount$delegate = LazyKt.lazy(() -> OnboardingStrings.buildSettingUpYourAccount());
   private static final Lazy settingUpYourAccountDesc$delegate = LazyKt.lazy(() -> OnboardingStrings.buildSettingUpYourAccountDesc());
   private static final Lazy setupDesc$delegate = LazyKt.lazy(() -> OnboardingStrings.buildSetupDesc());
   private static final Lazy setupTitle$delegate = LazyKt.lazy(() -> OnboardingStrings.buildSetupTitle());
   private static final Lazy termsOfUse$delegate = LazyKt.lazy(() -> OnboardingStrings.buildTermsOfUse());
   /**
    * Like privacyPolicyUrl, this holds link text as an ordinary StringResource. Its byte range
    * sits just before the terms_of_use label in the file.
    */
   private static final Lazy termsOfUseUrl$delegate = LazyKt.lazy(() -> OnboardingStrings.buildTermsOfUseUrl());
   private static final Lazy titleDesc$delegate = LazyKt.lazy(() -> OnboardingStrings.buildTitleDesc());
   private static final Lazy user$delegate = LazyKt.lazy(() -> OnboardingStrings.buildUser());
   private static final Lazy userPlaceholder$delegate = LazyKt.lazy(() -> OnboardingStrings.buildUserPlaceholder());
   private static final Lazy validEMail$delegate = LazyKt.lazy(() -> OnboardingStrings.buildValidEMail());
   /**
    * This is the last static initializer in the class. Because each field holds only a Lazy, class
    * initialization does no file reading and builds no StringResource objects.
    */
   private static final Lazy yes$delegate = LazyKt.lazy(() -> OnboardingStrings.buildYes());

   /**
    * Hands the marker and the literal "<this>" to Intrinsics.i, then returns the Lazy's value cast
    * from Object to StringResource. The first call anywhere runs buildErrorTitle and later calls
    * reuse its result. The marker plays no other part, so every OnboardingMarker yields the
    * identical resource.
    */
   public static final StringResource getErrorTitle(OnboardingMarker $this$errorTitle) {
      Intrinsics.i($this$errorTitle, "<this>");
      // The cast is needed because the field is a raw Lazy whose getValue returns Object. If the
      // matching builder were changed to return another type, the failure would show up here as a
      // ClassCastException on first access, not at compile time.
      return (StringResource)errorTitle$delegate.getValue();
   }

   /**
    * Returns the invalid_deep_link resource. Its ResourceItem covers offset 1875 with size 89,
    * that is bytes 1875 through 1963 of the .cvr file.
    */
   public static final StringResource getInvalidDeepLink(OnboardingMarker $this$invalidDeepLink) {
      Intrinsics.i($this$invalidDeepLink, "<this>");
      return (StringResource)invalidDeepLink$delegate.getValue();
   }

   /**
    * Returns the invalid_e_mail message, bytes 1965 through 2014. This is a separate resource from
    * valid_e_mail, which comes from a different builder and range.
    */
   public static final StringResource getInvalidEMail(OnboardingMarker $this$invalidEMail) {
      Intrinsics.i($this$invalidEMail, "<this>");
      return (StringResource)invalidEMail$delegate.getValue();
   }

   /**
    * First touch builds the account_already_exists_error resource, whose range starts at offset
    * 10, the lowest offset used in this class.
    */
   public static final StringResource getAccountAlreadyExistsError(OnboardingMarker $this$accountAlreadyExistsError) {
      Intrinsics.i($this$accountAlreadyExistsError, "<this>");
      return (StringResource)accountAlreadyExistsError$delegate.getValue();
   }

   /**
    * Reads nameYourAccountDesc$delegate, whose builder uses the key name_your_account_dec. Code
    * that looks the string up by key must use that spelling, not the getter's name.
    */
   public static final StringResource getNameYourAccountDesc(OnboardingMarker $this$nameYourAccountDesc) {
      Intrinsics.i($this$nameYourAccountDesc, "<this>");
      return (StringResource)nameYourAccountDesc$delegate.getValue();
   }

   /**
    * Returns account_name, bytes 176 through 211. It is a distinct resource from
    * account_name_placeholder, which sits just before it at 131 through 174.
    */
   public static final StringResource getAccountName(OnboardingMarker $this$accountName) {
      Intrinsics.i($this$accountName, "<this>");
      return (StringResource)accountName$delegate.getValue();
   }

   /**
    * Returns name_your_account, the same instance that getAccountNameStepLabel hands out through
    * its alias.
    */
   public static final StringResource getNameYourAccount(OnboardingMarker $this$nameYourAccount) {
      Intrinsics.i($this$nameYourAccount, "<this>");
      return (StringResource)nameYourAccount$delegate.getValue();
   }

   /**
    * Placeholder text for the account-name field; getAccountName returns the label for that field
    * from a different range.
    */
   public static final StringResource getAccountNamePlaceholder(OnboardingMarker $this$accountNamePlaceholder) {
      Intrinsics.i($this$accountNamePlaceholder, "<this>");
      return (StringResource)accountNamePlaceholder$delegate.getValue();
   }

   /**
    * Returns the next resource. getSubmitButtonText forwards here, so the manual set-up's submit
    * button and any plain "next" use read the same 20-byte entry at offset 2216.
    */
   public static final StringResource getNext(OnboardingMarker $this$next) {
      Intrinsics.i($this$next, "<this>");
      return (StringResource)next$delegate.getValue();
   }

   /**
    * Returns async_credential_button_text, bytes 213 through 256.
    */
   public static final StringResource getAsyncCredentialButtonText(OnboardingMarker $this$asyncCredentialButtonText) {
      Intrinsics.i($this$asyncCredentialButtonText, "<this>");
      return (StringResource)asyncCredentialButtonText$delegate.getValue();
   }

   /**
    * Returns the no resource (offset 2237, size 14). Its counterpart getYes reads a separate Lazy
    * and range.
    */
   public static final StringResource getNo(OnboardingMarker $this$no) {
      Intrinsics.i($this$no, "<this>");
      return (StringResource)no$delegate.getValue();
   }

   /**
    * Returns async_credential_text. At 393 bytes it is the largest range in this class, running
    * from 258 to 650.
    */
   public static final StringResource getAsyncCredentialText(OnboardingMarker $this$asyncCredentialText) {
      Intrinsics.i($this$asyncCredentialText, "<this>");
      return (StringResource)asyncCredentialText$delegate.getValue();
   }

   /**
    * Returns onboarding_certificate_title. This is a different resource from certificate_title,
    * which getCertificateTitle and getSelectCertTitle return.
    */
   public static final StringResource getOnboardingCertificateTitle(OnboardingMarker $this$onboardingCertificateTitle) {
      Intrinsics.i($this$onboardingCertificateTitle, "<this>");
      return (StringResource)onboardingCertificateTitle$delegate.getValue();
   }

   /**
    * Returns async_title, bytes 652 through 698.
    */
   public static final StringResource getAsyncTitle(OnboardingMarker $this$asyncTitle) {
      Intrinsics.i($this$asyncTitle, "<this>");
      return (StringResource)asyncTitle$delegate.getValue();
   }

   /**
    * Returns onboarding_content, 178 bytes at offset 2402. Its title is a separate resource from
    * getOnboardingContentTitle.
    */
   public static final StringResource getOnboardingContent(OnboardingMarker $this$onboardingContent) {
      Intrinsics.i($this$onboardingContent, "<this>");
      return (StringResource)onboardingContent$delegate.getValue();
   }

   /**
    * Returns cancel, bytes 967 through 988. It is independent of cancel_account_setup, so changing
    * one does not change the other.
    */
   public static final StringResource getCancel(OnboardingMarker $this$cancel) {
      Intrinsics.i($this$cancel, "<this>");
      return (StringResource)cancel$delegate.getValue();
   }

   /**
    * Returns onboarding_content_title, bytes 2325 through 2400.
    */
   public static final StringResource getOnboardingContentTitle(OnboardingMarker $this$onboardingContentTitle) {
      Intrinsics.i($this$onboardingContentTitle, "<this>");
      return (StringResource)onboardingContentTitle$delegate.getValue();
   }

   /**
    * Returns cancel_account_setup. Its longer description comes from getCancelAccountSetupDesc at
    * offset 700.
    */
   public static final StringResource getCancelAccountSetup(OnboardingMarker $this$cancelAccountSetup) {
      Intrinsics.i($this$cancelAccountSetup, "<this>");
      return (StringResource)cancelAccountSetup$delegate.getValue();
   }

   /**
    * Returns onboarding_password_title, bytes 2581 through 2645. This is not the resource the OTP
    * step uses; that step reads password_setup_title_one.
    */
   public static final StringResource getOnboardingPasswordTitle(OnboardingMarker $this$onboardingPasswordTitle) {
      Intrinsics.i($this$onboardingPasswordTitle, "<this>");
      return (StringResource)onboardingPasswordTitle$delegate.getValue();
   }

   /**
    * Returns cancel_account_setup_desc, 209 bytes starting at 700.
    */
   public static final StringResource getCancelAccountSetupDesc(OnboardingMarker $this$cancelAccountSetupDesc) {
      Intrinsics.i($this$cancelAccountSetupDesc, "<this>");
      return (StringResource)cancelAccountSetupDesc$delegate.getValue();
   }

   /**
    * Returns onboarding_qr_code_title, bytes 2647 through 2706.
    */
   public static final StringResource getOnboardingQrCodeTitle(OnboardingMarker $this$onboardingQrCodeTitle) {
      Intrinsics.i($this$onboardingQrCodeTitle, "<this>");
      return (StringResource)onboardingQrCodeTitle$delegate.getValue();
   }

   /**
    * Returns certificate_checking. getCertLoadingText forwards here, so both names give the same
    * object.
    */
   public static final StringResource getCertificateChecking(OnboardingMarker $this$certificateChecking) {
      Intrinsics.i($this$certificateChecking, "<this>");
      return (StringResource)certificateChecking$delegate.getValue();
   }

   /**
    * Returns onboarding_terms_of_use, 143 bytes at 2708. This is separate from the shorter
    * terms_of_use label and the terms_of_use_url text.
    */
   public static final StringResource getOnboardingTermsOfUse(OnboardingMarker $this$onboardingTermsOfUse) {
      Intrinsics.i($this$onboardingTermsOfUse, "<this>");
      return (StringResource)onboardingTermsOfUse$delegate.getValue();
   }

   /**
    * Returns certificate_desc, which getSelectCertDescription also returns, bytes 1051 through
    * 1194.
    */
   public static final StringResource getCertificateDesc(OnboardingMarker $this$certificateDesc) {
      Intrinsics.i($this$certificateDesc, "<this>");
      return (StringResource)certificateDesc$delegate.getValue();
   }

   /**
    * Returns the password resource, which getOtpLabel forwards to. Editing this text changes the
    * OTP field label in the manual set-up too.
    */
   public static final StringResource getPassword(OnboardingMarker $this$password) {
      Intrinsics.i($this$password, "<this>");
      return (StringResource)password$delegate.getValue();
   }

   /**
    * Returns certificate_no_selection, the text getNoCertSelectedText also uses.
    */
   public static final StringResource getCertificateNoSelection(OnboardingMarker $this$certificateNoSelection) {
      Intrinsics.i($this$certificateNoSelection, "<this>");
      return (StringResource)certificateNoSelection$delegate.getValue();
   }

   /**
    * Returns certificate_not_accessible (1257, size 110). getCertCheckText forwards here.
    */
   public static final StringResource getCertificateNotAccessible(OnboardingMarker $this$certificateNotAccessible) {
      Intrinsics.i($this$certificateNotAccessible, "<this>");
      return (StringResource)certificateNotAccessible$delegate.getValue();
   }

   /**
    * Returns the length message resource. Any length rule is enforced elsewhere, and this getter
    * only supplies the text.
    */
   public static final StringResource getPasswordMustBe8To10Character(OnboardingMarker $this$passwordMustBe8To10Character) {
      Intrinsics.i($this$passwordMustBe8To10Character, "<this>");
      return (StringResource)passwordMustBe8To10Character$delegate.getValue();
   }

   /**
    * Returns certificate_select, which getSelectButtonText also returns. It is the shortest
    * certificate entry at 34 bytes.
    */
   public static final StringResource getCertificateSelect(OnboardingMarker $this$certificateSelect) {
      Intrinsics.i($this$certificateSelect, "<this>");
      return (StringResource)certificateSelect$delegate.getValue();
   }

   /**
    * Returns password_setup_title_one, which also serves as getOtpStepLabel's result.
    */
   public static final StringResource getPasswordSetupTitleOne(OnboardingMarker $this$passwordSetupTitleOne) {
      Intrinsics.i($this$passwordSetupTitleOne, "<this>");
      return (StringResource)passwordSetupTitleOne$delegate.getValue();
   }

   /**
    * Returns certificate_selected, bytes 1368 through 1431. getSelectedCertText shares it.
    */
   public static final StringResource getCertificateSelected(OnboardingMarker $this$certificateSelected) {
      Intrinsics.i($this$certificateSelected, "<this>");
      return (StringResource)certificateSelected$delegate.getValue();
   }

   /**
    * Returns password_setup_title_two, 96 bytes at 3109. No alias forwards to it.
    */
   public static final StringResource getPasswordSetupTitleTwo(OnboardingMarker $this$passwordSetupTitleTwo) {
      Intrinsics.i($this$passwordSetupTitleTwo, "<this>");
      return (StringResource)passwordSetupTitleTwo$delegate.getValue();
   }

   /**
    * Returns certificate_title, the object getSelectCertTitle also hands out.
    */
   public static final StringResource getCertificateTitle(OnboardingMarker $this$certificateTitle) {
      Intrinsics.i($this$certificateTitle, "<this>");
      return (StringResource)certificateTitle$delegate.getValue();
   }

   /**
    * Returns the privacy_policy label. Its link text is the separate privacy_policy_url resource
    * read by getPrivacyPolicyUrl.
    */
   public static final StringResource getPrivacyPolicy(OnboardingMarker $this$privacyPolicy) {
      Intrinsics.i($this$privacyPolicy, "<this>");
      return (StringResource)privacyPolicy$delegate.getValue();
   }

   /**
    * Returns done, which getAccountNameSubmitText forwards to.
    */
   public static final StringResource getDone(OnboardingMarker $this$done) {
      Intrinsics.i($this$done, "<this>");
      return (StringResource)done$delegate.getValue();
   }

   /**
    * Returns privacy_policy_url, 86 bytes at 3235.
    */
   public static final StringResource getPrivacyPolicyUrl(OnboardingMarker $this$privacyPolicyUrl) {
      Intrinsics.i($this$privacyPolicyUrl, "<this>");
      return (StringResource)privacyPolicyUrl$delegate.getValue();
   }

   /**
    * Returns required, bytes 3514 through 3541.
    */
   public static final StringResource getRequired(OnboardingMarker $this$required) {
      Intrinsics.i($this$required, "<this>");
      return (StringResource)required$delegate.getValue();
   }

   /**
    * Returns server, which getHostNameLabel also uses. It covers bytes 3636 through 3657.
    */
   public static final StringResource getServer(OnboardingMarker $this$server) {
      Intrinsics.i($this$server, "<this>");
      return (StringResource)server$delegate.getValue();
   }

   /**
    * Returns server_placeholder, the object getHostNamePlaceholder returns.
    */
   public static final StringResource getServerPlaceholder(OnboardingMarker $this$serverPlaceholder) {
      Intrinsics.i($this$serverPlaceholder, "<this>");
      return (StringResource)serverPlaceholder$delegate.getValue();
   }

   /**
    * Returns setting_up_your_account, bytes 3792 through 3854.
    */
   public static final StringResource getSettingUpYourAccount(OnboardingMarker $this$settingUpYourAccount) {
      Intrinsics.i($this$settingUpYourAccount, "<this>");
      return (StringResource)settingUpYourAccount$delegate.getValue();
   }

   /**
    * Returns setting_up_your_account_desc. Its range, 3659 through 3790, lies before the title's
    * range in the file.
    */
   public static final StringResource getSettingUpYourAccountDesc(OnboardingMarker $this$settingUpYourAccountDesc) {
      Intrinsics.i($this$settingUpYourAccountDesc, "<this>");
      return (StringResource)settingUpYourAccountDesc$delegate.getValue();
   }

   /**
    * Returns setup_desc, shared with getStepDescription.
    */
   public static final StringResource getSetupDesc(OnboardingMarker $this$setupDesc) {
      Intrinsics.i($this$setupDesc, "<this>");
      return (StringResource)setupDesc$delegate.getValue();
   }

   /**
    * Returns setup_title. getHostStepLabel forwards here, so this range also labels the manual
    * set-up's host step.
    */
   public static final StringResource getSetupTitle(OnboardingMarker $this$setupTitle) {
      Intrinsics.i($this$setupTitle, "<this>");
      return (StringResource)setupTitle$delegate.getValue();
   }

   /**
    * Returns terms_of_use, bytes 4116 through 4151.
    */
   public static final StringResource getTermsOfUse(OnboardingMarker $this$termsOfUse) {
      Intrinsics.i($this$termsOfUse, "<this>");
      return (StringResource)termsOfUse$delegate.getValue();
   }

   /**
    * Returns terms_of_use_url, 100 bytes at 4015.
    */
   public static final StringResource getTermsOfUseUrl(OnboardingMarker $this$termsOfUseUrl) {
      Intrinsics.i($this$termsOfUseUrl, "<this>");
      return (StringResource)termsOfUseUrl$delegate.getValue();
   }

   /**
    * Returns title_desc, bytes 4153 through 4210.
    */
   public static final StringResource getTitleDesc(OnboardingMarker $this$titleDesc) {
      Intrinsics.i($this$titleDesc, "<this>");
      return (StringResource)titleDesc$delegate.getValue();
   }

   /**
    * Returns user. getEmailLabel forwards here, so the manual set-up's e-mail field is labelled by
    * the user entry, not by an e-mail-named key.
    */
   public static final StringResource getUser(OnboardingMarker $this$user) {
      Intrinsics.i($this$user, "<this>");
      return (StringResource)user$delegate.getValue();
   }

   /**
    * Returns user_placeholder, which getEmailPlaceholder forwards to.
    */
   public static final StringResource getUserPlaceholder(OnboardingMarker $this$userPlaceholder) {
      Intrinsics.i($this$userPlaceholder, "<this>");
      return (StringResource)userPlaceholder$delegate.getValue();
   }

   /**
    * Returns yes. Its range, bytes 4335 through 4349, ends furthest into the file of any range
    * here.
    */
   public static final StringResource getYes(OnboardingMarker $this$yes) {
      Intrinsics.i($this$yes, "<this>");
      return (StringResource)yes$delegate.getValue();
   }

   /**
    * Builds the id by prefixing "string:" to the key, as every builder below does. The
    * ResourceItem's two longs are the offset and size Compose reads from the .cvr file. Here 1737
    * + 47 gives bytes 1737 through 1783, and the next range, generic_totp_label, starts at 1785,
    * one past that end.
    */
   private static final StringResource buildErrorTitle() {
      return new StringResource("string:error_title", "error_title", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1737L, 47L)));
   }

   /**
    * Offset 1875 is 1844 + 30 + 1: the range before it (buildBrandName) ends at 1873, and one byte
    * separates the two.
    */
   private static final StringResource buildInvalidDeepLink() {
      return new StringResource("string:invalid_deep_link", "invalid_deep_link", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1875L, 89L)));
   }

   /**
    * Covers bytes 1785 through 1842. If this string's stored length changed, this size and the
    * offsets of every range placed after it in the file would have to move with it.
    */
   private static final StringResource buildGenericTotpLabel() {
      return new StringResource("string:generic_totp_label", "generic_totp_label", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1785L, 58L)));
   }

   /**
    * Offset 1965 follows invalid_deep_link's end at 1963 with the usual one-byte gap.
    */
   private static final StringResource buildInvalidEMail() {
      return new StringResource("string:invalid_e_mail", "invalid_e_mail", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1965L, 50L)));
   }

   /**
    * Starts at 10, the lowest offset in the class. 10 + 120 ends at 129, and
    * account_name_placeholder begins at 131.
    */
   private static final StringResource buildAccountAlreadyExistsError() {
      return new StringResource("string:account_already_exists_error", "account_already_exists_error", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 10L, 120L)));
   }

   /**
    * Both the id and the key use name_your_account_dec, while the method and field say Desc.
    * Lookups by key must match this string exactly.
    */
   private static final StringResource buildNameYourAccountDesc() {
      return new StringResource("string:name_your_account_dec", "name_your_account_dec", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2016L, 149L)));
   }

   /**
    * 176 + 36 ends at 211, and async_credential_button_text begins at 213.
    */
   private static final StringResource buildAccountName() {
      return new StringResource("string:account_name", "account_name", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 176L, 36L)));
   }

   /**
    * 2166 + 49 ends at 2214, and the next resource starts at 2216.
    */
   private static final StringResource buildNameYourAccount() {
      return new StringResource("string:name_your_account", "name_your_account", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2166L, 49L)));
   }

   /**
    * Placed at 131, before account_name at 176, so file order here is not the same as key order.
    */
   private static final StringResource buildAccountNamePlaceholder() {
      return new StringResource("string:account_name_placeholder", "account_name_placeholder", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 131L, 44L)));
   }

   /**
    * 2216 + 20 ends at 2235, and no starts at 2237.
    */
   private static final StringResource buildNext() {
      return new StringResource("string:next", "next", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2216L, 20L)));
   }

   /**
    * 213 + 44 ends at 256, so async_credential_text starts at 258.
    */
   private static final StringResource buildAsyncCredentialButtonText() {
      return new StringResource("string:async_credential_button_text", "async_credential_button_text", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 213L, 44L)));
   }

   /**
    * 14 bytes from 2237, ending at 2250.
    */
   private static final StringResource buildNo() {
      return new StringResource("string:no", "no", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2237L, 14L)));
   }

   /**
    * 393 bytes from 258 end at 650, and async_title follows at 652.
    */
   private static final StringResource buildAsyncCredentialText() {
      return new StringResource("string:async_credential_text", "async_credential_text", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 258L, 393L)));
   }

   /**
    * 2252 + 72 ends at 2323, and onboarding_content_title starts at 2325.
    */
   private static final StringResource buildOnboardingCertificateTitle() {
      return new StringResource("string:onboarding_certificate_title", "onboarding_certificate_title", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2252L, 72L)));
   }

   /**
    * 652 + 47 ends at 698, and cancel_account_setup_desc starts at 700.
    */
   private static final StringResource buildAsyncTitle() {
      return new StringResource("string:async_title", "async_title", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 652L, 47L)));
   }

   /**
    * 2402 + 178 ends at 2579, and onboarding_password_title starts at 2581.
    */
   private static final StringResource buildOnboardingContent() {
      return new StringResource("string:onboarding_content", "onboarding_content", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2402L, 178L)));
   }

   /**
    * 967 + 22 ends at 988, and certificate_checking starts at 990.
    */
   private static final StringResource buildCancel() {
      return new StringResource("string:cancel", "cancel", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 967L, 22L)));
   }

   /**
    * Sits at 2325, before onboarding_content at 2402, even though its key is longer.
    */
   private static final StringResource buildOnboardingContentTitle() {
      return new StringResource("string:onboarding_content_title", "onboarding_content_title", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2325L, 76L)));
   }

   /**
    * 910 + 56 ends at 965, and cancel follows at 967.
    */
   private static final StringResource buildCancelAccountSetup() {
      return new StringResource("string:cancel_account_setup", "cancel_account_setup", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 910L, 56L)));
   }

   /**
    * 2581 + 65 ends at 2645, and onboarding_qr_code_title starts at 2647.
    */
   private static final StringResource buildOnboardingPasswordTitle() {
      return new StringResource("string:onboarding_password_title", "onboarding_password_title", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2581L, 65L)));
   }

   /**
    * 700 + 209 ends at 908, so cancel_account_setup starts at 910.
    */
   private static final StringResource buildCancelAccountSetupDesc() {
      return new StringResource("string:cancel_account_setup_desc", "cancel_account_setup_desc", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 700L, 209L)));
   }

   private static final StringResource buildOnboardingQrCodeTitle() {
      return new StringResource("string:onboarding_qr_code_title", "onboarding_qr_code_title", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2647L, 60L)));
   }

   private static final StringResource buildCertificateChecking() {
      return new StringResource("string:certificate_checking", "certificate_checking", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 990L, 60L)));
   }

   /**
    * 2708 + 143 ends at 2850, and the next range begins at 2852.
    */
   private static final StringResource buildOnboardingTermsOfUse() {
      return new StringResource("string:onboarding_terms_of_use", "onboarding_terms_of_use", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2708L, 143L)));
   }

   private static final StringResource buildCertificateDesc() {
      return new StringResource("string:certificate_desc", "certificate_desc", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1051L, 144L)));
   }

   /**
    * 3206 + 28 ends at 3233, and privacy_policy_url starts at 3235.
    */
   private static final StringResource buildPassword() {
      return new StringResource("string:password", "password", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3206L, 28L)));
   }

   private static final StringResource buildCertificateNoSelection() {
      return new StringResource("string:certificate_no_selection", "certificate_no_selection", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1196L, 60L)));
   }

   /**
    * Id and key are spelled password_don_t_match; 2852 + 60 ends at 2911.
    */
   private static final StringResource buildPasswordDontMatch() {
      return new StringResource("string:password_don_t_match", "password_don_t_match", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2852L, 60L)));
   }

   private static final StringResource buildCertificateNotAccessible() {
      return new StringResource("string:certificate_not_accessible", "certificate_not_accessible", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1257L, 110L)));
   }

   /**
    * 2913 + 90 ends at 3002, and password_setup_title_one starts at 3004.
    */
   private static final StringResource buildPasswordMustBe8To10Character() {
      return new StringResource("string:password_must_be_8_to_10_character", "password_must_be_8_to_10_character", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 2913L, 90L)));
   }

   private static final StringResource buildCertificateSelect() {
      return new StringResource("string:certificate_select", "certificate_select", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1433L, 34L)));
   }

   /**
    * 3004 + 104 ends at 3107, and title_two starts at 3109.
    */
   private static final StringResource buildPasswordSetupTitleOne() {
      return new StringResource("string:password_setup_title_one", "password_setup_title_one", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3004L, 104L)));
   }

   private static final StringResource buildCertificateSelected() {
      return new StringResource("string:certificate_selected", "certificate_selected", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1368L, 64L)));
   }

   private static final StringResource buildPasswordSetupTitleTwo() {
      return new StringResource("string:password_setup_title_two", "password_setup_title_two", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3109L, 96L)));
   }

   /**
    * 1468 + 81 ends at 1548, and done starts at 1550.
    */
   private static final StringResource buildCertificateTitle() {
      return new StringResource("string:certificate_title", "certificate_title", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1468L, 81L)));
   }

   private static final StringResource buildPrivacyPolicy() {
      return new StringResource("string:privacy_policy", "privacy_policy", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3322L, 42L)));
   }

   private static final StringResource buildDone() {
      return new StringResource("string:done", "done", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1550L, 20L)));
   }

   /**
    * Placed at 3235, before privacy_policy at 3322; 3235 + 86 ends at 3320.
    */
   private static final StringResource buildPrivacyPolicyUrl() {
      return new StringResource("string:privacy_policy_url", "privacy_policy_url", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3235L, 86L)));
   }

   private static final StringResource buildEnterTheConfirmPassword() {
      return new StringResource("string:enter_the_confirm_password", "enter_the_confirm_password", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1571L, 70L)));
   }

   /**
    * 3365 + 148 ends at 3512, and required starts at 3514.
    */
   private static final StringResource buildQrError() {
      return new StringResource("string:qr_error", "qr_error", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3365L, 148L)));
   }

   private static final StringResource buildEnterTheEmail() {
      return new StringResource("string:enter_the_email", "enter_the_email", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1642L, 43L)));
   }

   private static final StringResource buildRequired() {
      return new StringResource("string:required", "required", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3514L, 28L)));
   }

   private static final StringResource buildEnterThePassword() {
      return new StringResource("string:enter_the_password", "enter_the_password", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1686L, 50L)));
   }

   private static final StringResource buildRsaLabel() {
      return new StringResource("string:rsa_label", "rsa_label", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3543L, 45L)));
   }

   /**
    * The key passed here differs from the method name. The range is bytes 1844 through 1873.
    */
   private static final StringResource buildBrandName() {
      return new StringResource("string:teltedor", "teltedor", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 1844L, 30L)));
   }

   private static final StringResource buildServer() {
      return new StringResource("string:server", "server", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3636L, 22L)));
   }

   /**
    * 4153 + 58 ends at 4210, and user_placeholder starts at 4212.
    */
   private static final StringResource buildTitleDesc() {
      return new StringResource("string:title_desc", "title_desc", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 4153L, 58L)));
   }

   private static final StringResource buildServerPlaceholder() {
      return new StringResource("string:server_placeholder", "server_placeholder", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3589L, 46L)));
   }

   private static final StringResource buildUser() {
      return new StringResource("string:user", "user", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 4265L, 20L)));
   }

   private static final StringResource buildSettingUpYourAccount() {
      return new StringResource("string:setting_up_your_account", "setting_up_your_account", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3792L, 63L)));
   }

   private static final StringResource buildUserPlaceholder() {
      return new StringResource("string:user_placeholder", "user_placeholder", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 4212L, 52L)));
   }

   /**
    * 3659 + 132 ends at 3790, and setting_up_your_account starts at 3792.
    */
   private static final StringResource buildSettingUpYourAccountDesc() {
      return new StringResource("string:setting_up_your_account_desc", "setting_up_your_account_desc", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3659L, 132L)));
   }

   private static final StringResource buildValidEMail() {
      return new StringResource("string:valid_e_mail", "valid_e_mail", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 4286L, 48L)));
   }

   private static final StringResource buildSetupDesc() {
      return new StringResource("string:setup_desc", "setup_desc", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3856L, 82L)));
   }

   /**
    * The last range in the file: 4335 + 15 ends at 4349. Taken together, the 58 ranges run from 10
    * to 4349 with one byte between neighbours and no overlaps.
    */
   private static final StringResource buildYes() {
      return new StringResource("string:yes", "yes", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 4335L, 15L)));
   }

   private static final StringResource buildSetupTitle() {
      return new StringResource("string:setup_title", "setup_title", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 3939L, 75L)));
   }

   private static final StringResource buildTermsOfUse() {
      return new StringResource("string:terms_of_use", "terms_of_use", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 4116L, 36L)));
   }

   /**
    * 4015 + 100 ends at 4114, and terms_of_use starts at 4116.
    */
   private static final StringResource buildTermsOfUseUrl() {
      return new StringResource("string:terms_of_use_url", "terms_of_use_url", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.onboarding.generated.resources/values/strings.commonMain.cvr", 4015L, 100L)));
   }

   // The manual set-up's input screen (AdvancedScreenKt) names its strings so.
   public static final StringResource getHostStepLabel(OnboardingMarker marker) { return getSetupTitle(marker); }
   /**
    * Each alias here is a one-line forward, so it passes the marker on to the primary getter's
    * Intrinsics.i call and returns the same cached object. Repointing an alias changes only that
    * screen's text, while editing the underlying string changes every name that forwards to it.
    */
   public static final StringResource getStepDescription(OnboardingMarker marker) { return getSetupDesc(marker); }
   public static final StringResource getHostNameLabel(OnboardingMarker marker) { return getServer(marker); }
   public static final StringResource getHostNamePlaceholder(OnboardingMarker marker) { return getServerPlaceholder(marker); }
   /**
    * The e-mail field's label comes from the user resource, so user text must read sensibly in
    * both places.
    */
   public static final StringResource getEmailLabel(OnboardingMarker marker) { return getUser(marker); }
   public static final StringResource getEmailPlaceholder(OnboardingMarker marker) { return getUserPlaceholder(marker); }
   /**
    * The OTP step borrows password_setup_title_one and, on the next line, the password label. No
    * OTP-specific string is involved.
    */
   public static final StringResource getOtpStepLabel(OnboardingMarker marker) { return getPasswordSetupTitleOne(marker); }
   public static final StringResource getOtpLabel(OnboardingMarker marker) { return getPassword(marker); }
   /**
    * The four certificate-selection aliases forward to certificate_title, certificate_desc,
    * certificate_select and certificate_selected in turn.
    */
   public static final StringResource getSelectCertTitle(OnboardingMarker marker) { return getCertificateTitle(marker); }
   public static final StringResource getSelectCertDescription(OnboardingMarker marker) { return getCertificateDesc(marker); }
   public static final StringResource getSelectButtonText(OnboardingMarker marker) { return getCertificateSelect(marker); }
   public static final StringResource getSelectedCertText(OnboardingMarker marker) { return getCertificateSelected(marker); }
   public static final StringResource getNoCertSelectedText(OnboardingMarker marker) { return getCertificateNoSelection(marker); }
   /**
    * The submit button shares next with getNext, so both show identical text.
    */
   public static final StringResource getSubmitButtonText(OnboardingMarker marker) { return getNext(marker); }
   /**
    * Loading text maps to certificate_checking, while the check text below maps to
    * certificate_not_accessible, the error-side string.
    */
   public static final StringResource getCertLoadingText(OnboardingMarker marker) { return getCertificateChecking(marker); }
   public static final StringResource getCertCheckText(OnboardingMarker marker) { return getCertificateNotAccessible(marker); }
   /**
    * The account-name step's label and description come from name_your_account and
    * name_your_account_dec.
    */
   public static final StringResource getAccountNameStepLabel(OnboardingMarker marker) { return getNameYourAccount(marker); }
   public static final StringResource getAccountNameStepDescription(OnboardingMarker marker) { return getNameYourAccountDesc(marker); }
   public static final StringResource getAccountNameLabel(OnboardingMarker marker) { return getAccountName(marker); }
   /**
    * The account-name step submits with done, the same instance getDone returns.
    */
   public static final StringResource getAccountNameSubmitText(OnboardingMarker marker) { return getDone(marker); }
}
