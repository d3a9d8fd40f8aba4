/*
 * Holds eight immutable values: alias, accountName, hostName, port, user, otp, payload and a
 * performingReKey flag. It gives them value equality, a matching hash and a readable toString. The
 * constructor rejects null for each of the six strings, so equals, hashCode and toString can use
 * them without null checks. Only getters are exposed, so nothing changes after construction.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsSuccess {
   private final String accountName;
   private final String alias;
   private final String hostName;
   private final String otp;
   private final String payload;
   private final int port;
   private final boolean performingReKey;
   private final String user;

   /**
    * The argument order differs from the field declaration order. Alias comes first, then
    * accountName, and performingReKey comes last.
    */
   public CredentialsSuccess(String alias, String accountName, String hostName, int port, String user, String otp, String payload, boolean performingReKey) {
      Intrinsics.checkNotNullParameter(alias, "alias");
      Intrinsics.checkNotNullParameter(accountName, "accountName");
      Intrinsics.checkNotNullParameter(hostName, "hostName");
      Intrinsics.checkNotNullParameter(user, "user");
      Intrinsics.checkNotNullParameter(otp, "otp");
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.alias = alias;
      this.accountName = accountName;
      this.hostName = hostName;
      this.port = port;
      this.user = user;
      this.otp = otp;
      this.payload = payload;
      this.performingReKey = performingReKey;
   }

   @Override
   public boolean equals(Object object) {
      if(this == object) {
         return true;
      } else if(!(object instanceof CredentialsSuccess)) {
         return false;
      } else {
         // Fields are compared in constructor order, and the first mismatch returns false. port
         // and performingReKey are compared by value, and every other field through
         // Intrinsics.areEqual.
         if(!Intrinsics.areEqual(this.alias, ((CredentialsSuccess)object).alias)) {
            return false;
         } else if(!Intrinsics.areEqual(this.accountName, ((CredentialsSuccess)object).accountName)) {
            return false;
         } else if(!Intrinsics.areEqual(this.hostName, ((CredentialsSuccess)object).hostName)) {
            return false;
         } else if(this.port != ((CredentialsSuccess)object).port) {
            return false;
         } else if(!Intrinsics.areEqual(this.user, ((CredentialsSuccess)object).user)) {
            return false;
         } else if(!Intrinsics.areEqual(this.otp, ((CredentialsSuccess)object).otp)) {
            return false;
         } else if(!Intrinsics.areEqual(this.payload, ((CredentialsSuccess)object).payload)) {
            return false;
         } else if(this.performingReKey != ((CredentialsSuccess)object).performingReKey) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final String getAccountName() {
      return this.accountName;
   }

   public final String getAlias() {
      return this.alias;
   }

   public final String getHostName() {
      return this.hostName;
   }

   public final String getOtp() {
      return this.otp;
   }

   public final String getPayload() {
      return this.payload;
   }

   public final int getPort() {
      return this.port;
   }

   public final String getUser() {
      return this.user;
   }

   @Override
   public int hashCode() {
      int aliasHash = this.alias.hashCode();
      int accountHash = this.accountName.hashCode();
      int hostHash = this.hostName.hashCode();
      int portHash = Integer.hashCode(this.port);
      int userHash = this.user.hashCode();
      int otpHash = this.otp.hashCode();
      int payloadHash = this.payload.hashCode();
      // This equals the usual chain ((((((alias * 31 + account) * 31 + host) * 31 + port) * 31 +
      // user) * 31 + otp) * 31 + payload) * 31. The payload term is folded in before the last
      // multiply.
      int result = (payloadHash + (((((aliasHash * 31 + accountHash) * 31 + hostHash) * 31 + portHash) * 31 + userHash) * 31 + otpHash) * 31) * 31;
      // Boolean.hashCode adds 1231 for true and 1237 for false.
      return result + Boolean.hashCode(this.performingReKey);
   }

   public final boolean isPerformingReKey() {
      return this.performingReKey;
   }

   @Override
   public String toString() {
      String alias = this.alias;
      String accountName = this.accountName;
      String hostName = this.hostName;
      int port = this.port;
      String user = this.user;
      String otp = this.otp;
      String payload = this.payload;
      boolean performingReKey = this.performingReKey;
      // Every field is printed as it is held, otp and payload included.
      StringBuilder builder = new StringBuilder("CredentialsSuccess(alias=");
      builder.append(alias);
      builder.append(", accountName=");
      builder.append(accountName);
      builder.append(", hostName=");
      builder.append(hostName);
      builder.append(", port=");
      builder.append(port);
      builder.append(", user=");
      builder.append(user);
      builder.append(", otp=");
      builder.append(otp);
      builder.append(", payload=");
      builder.append(payload);
      builder.append(", performingReKey=");
      builder.append(performingReKey);
      builder.append(")");
      return builder.toString();
   }
}
