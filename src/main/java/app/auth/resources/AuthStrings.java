/*
 * Exposes the authentication feature's string resources as static getters that take a StringGroup
 * receiver, each backed by a Lazy field. A getter passes its receiver to Intrinsics.i and returns
 * the Lazy's value. On first access the Lazy's lambda calls a private factory, which builds a
 * StringResource naming the key and pointing at one byte range of a shared strings .cvr file. No
 * resource is built until its getter runs, and later calls get the same instance back.
 */
package app.auth.resources;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * The class is abstract and has no instance members, so all state here is static and shared by
 * every caller.
 */
public abstract class AuthStrings {
    /**
     * Each Lazy field wraps a lambda that calls the matching create...Resource factory, so the
     * factory runs on the first getValue and its result is reused after that.
     */
    private static final Lazy<StringResource> authCodeHint = LazyKt.a(() -> AuthStrings.createAuthCodeHintResource());

    private static final Lazy<StringResource> authLabel = LazyKt.a(() -> AuthStrings.createAuthLabelResource());

    private static final Lazy<StringResource> authenticationFailedMsg = LazyKt.a(() -> AuthStrings.createAuthenticationFailedMsgResource());

    private static final Lazy<StringResource> basicAuthLabel = LazyKt.a(() -> AuthStrings.createBasicAuthLabelResource());

    private static final Lazy<StringResource> done = LazyKt.a(() -> AuthStrings.createDoneResource());

    private static final Lazy<StringResource> errorNoErrorMsgAvail = LazyKt.a(() -> AuthStrings.createErrorNoErrorMsgAvailResource());

    private static final Lazy<StringResource> genericOtpHint = LazyKt.a(() -> AuthStrings.createGenericOtpHintResource());

    private static final Lazy<StringResource> genericOtpLabel = LazyKt.a(() -> AuthStrings.createGenericOtpLabelResource());

    private static final Lazy<StringResource> password = LazyKt.a(() -> AuthStrings.createPasswordResource());

    private static final Lazy<StringResource> passwordHint = LazyKt.a(() -> AuthStrings.createPasswordHintResource());

    private static final Lazy<StringResource> passwordLabel = LazyKt.a(() -> AuthStrings.createPasswordLabelResource());

    /**
     * The key name mentions 8 to 10 characters, but nothing here checks a length; the field only
     * locates the message text.
     */
    private static final Lazy<StringResource> passwordMustBe8To10Character = LazyKt.a(() -> AuthStrings.createPasswordMustBe8To10CharacterResource());

    private static final Lazy<StringResource> required = LazyKt.a(() -> AuthStrings.createRequiredResource());

    private static final Lazy<StringResource> rsaHint = LazyKt.a(() -> AuthStrings.createRsaHintResource());

    private static final Lazy<StringResource> rsaLabel = LazyKt.a(() -> AuthStrings.createRsaLabelResource());

    private static final Lazy<StringResource> rsaLabelDialog = LazyKt.a(() -> AuthStrings.createRsaLabelDialogResource());

    private static final Lazy<StringResource> totpMinimumCharacterWarning = LazyKt.a(() -> AuthStrings.createTotpMinimumCharacterWarningResource());

    /**
     * The receiver is not read: it is only passed to Intrinsics.i with the label "<this>", and
     * every StringGroup gets the same cached resource back.
     */
    public static final StringResource getBasicAuthLabel(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return basicAuthLabel.getValue();
    }

    /**
     * Same pattern as the getter above: receiver check, then the shared Lazy value.
     */
    public static final StringResource getDone(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return done.getValue();
    }

    public static final StringResource getErrorNoErrorMsgAvail(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return errorNoErrorMsgAvail.getValue();
    }

    public static final StringResource getGenericOtpHint(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return genericOtpHint.getValue();
    }

    public static final StringResource getGenericOtpLabel(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return genericOtpLabel.getValue();
    }

    public static final StringResource getPassword(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return password.getValue();
    }

    /**
     * Returns the resource whose text is 90 bytes at offset 593. Showing or formatting that
     * message is left to the caller.
     */
    public static final StringResource getPasswordMustBe8To10Character(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return passwordMustBe8To10Character.getValue();
    }

    /**
     * Gives callers the key "required", read from 28 bytes at offset 713.
     */
    public static final StringResource getRequired(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return required.getValue();
    }

    public static final StringResource getRsaHint(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return rsaHint.getValue();
    }

    public static final StringResource getRsaLabelDialog(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return rsaLabelDialog.getValue();
    }

    /**
     * The last getter in key order; its range, 894 to 979, is the highest in the file.
     */
    public static final StringResource getTotpMinimumCharacterWarning(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return totpMinimumCharacterWarning.getValue();
    }

    /**
     * Every factory has the same shape: the id is "string:" plus the key, then the key itself,
     * then a set built by SetsKt.c around one ResourceItem holding SetsKt.d(), the shared .cvr
     * path, a start offset and a byte length. Here the text covers bytes 684 to 711 (684 + 28 -
     * 1).
     */
    private static final StringResource createPasswordResource() {
        return new StringResource("string:password", "password", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 684L, 28L)));
    }

    /**
     * Entries sit in the .cvr file in key order with one byte between them: password_hint ends
     * before 488 + 33 = 521, and password_label starts at 522.
     */
    private static final StringResource createPasswordHintResource() {
        return new StringResource("string:password_hint", "password_hint", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 488L, 33L)));
    }

    private static final StringResource createPasswordLabelResource() {
        return new StringResource("string:password_label", "password_label", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 522L, 70L)));
    }

    /**
     * 593 + 90 = 683, and byte 683 is skipped before "password" starts at 684. So in the file this
     * key comes before "password", though its factory is listed after it here.
     */
    private static final StringResource createPasswordMustBe8To10CharacterResource() {
        return new StringResource("string:password_must_be_8_to_10_character", "password_must_be_8_to_10_character", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 593L, 90L)));
    }

    private static final StringResource createRequiredResource() {
        return new StringResource("string:required", "required", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 713L, 28L)));
    }

    private static final StringResource createRsaHintResource() {
        return new StringResource("string:rsa_hint", "rsa_hint", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 742L, 36L)));
    }

    private static final StringResource createRsaLabelResource() {
        return new StringResource("string:rsa_label", "rsa_label", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 848L, 45L)));
    }

    /**
     * In key order rsa_label_dialog comes before rsa_label, so it sits at 779 and rsa_label
     * follows at 779 + 68 + 1 = 848.
     */
    private static final StringResource createRsaLabelDialogResource() {
        return new StringResource("string:rsa_label_dialog", "rsa_label_dialog", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 779L, 68L)));
    }

    /**
     * Offsets must match the generated .cvr file. A longer entry earlier in the file moves every
     * start offset after it, ending with this one.
     */
    private static final StringResource createTotpMinimumCharacterWarningResource() {
        return new StringResource("string:totp_minimum_character_warning", "totp_minimum_character_warning", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 894L, 86L)));
    }

    /**
     * The lowest offset is 10, so no entry covers bytes 0 to 9.
     */
    private static final StringResource createAuthCodeHintResource() {
        return new StringResource("string:auth_code_hint", "auth_code_hint", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 10L, 46L)));
    }

    private static final StringResource createAuthLabelResource() {
        return new StringResource("string:auth_label", "auth_label", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 57L, 74L)));
    }

    private static final StringResource createAuthenticationFailedMsgResource() {
        return new StringResource("string:authentication_failed_msg", "authentication_failed_msg", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 132L, 69L)));
    }

    private static final StringResource createBasicAuthLabelResource() {
        return new StringResource("string:basic_auth_label", "basic_auth_label", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 202L, 72L)));
    }

    /**
     * The shortest entry: 20 bytes from 275, ending before 295, and error_no_error_msg_avail
     * starts at 296.
     */
    private static final StringResource createDoneResource() {
        return new StringResource("string:done", "done", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 275L, 20L)));
    }

    private static final StringResource createErrorNoErrorMsgAvailResource() {
        return new StringResource("string:error_no_error_msg_avail", "error_no_error_msg_avail", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 296L, 52L)));
    }

    private static final StringResource createGenericOtpHintResource() {
        return new StringResource("string:generic_otp_hint", "generic_otp_hint", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 349L, 56L)));
    }

    private static final StringResource createGenericOtpLabelResource() {
        return new StringResource("string:generic_otp_label", "generic_otp_label", SetsKt.c(new ResourceItem(SetsKt.d(), "composeResources/halo.features.authentication.generated.resources/values/strings.commonMain.cvr", 406L, 81L)));
    }

    /**
     * Declared after the factories but works like the other getters; its factory reads 69 bytes at
     * offset 132.
     */
    public static final StringResource getAuthenticationFailedMsg(StringGroup receiver) {
        Intrinsics.i(receiver, "<this>");
        return authenticationFailedMsg.getValue();
    }
}
