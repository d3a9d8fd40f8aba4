/*
 * Extracts the single required accountName string from a navigation Bundle, rejecting it when it
 * is absent or null, and exposes it with value-based equals, hashCode and toString.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class QrCodeScanFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private QrCodeScanFragmentArgs() {
    }

    public static QrCodeScanFragmentArgs fromBundle(Bundle bundle) {
        QrCodeScanFragmentArgs qrCodeScanFragmentArgs = new QrCodeScanFragmentArgs();
        bundle.setClassLoader(QrCodeScanFragmentArgs.class.getClassLoader());
        // An absent key and an explicit null are separate failures, each raising
        // IllegalArgumentException with its own message.
        if (bundle.containsKey("accountName")) {
            String string = bundle.getString("accountName");
            if (string != null) {
                qrCodeScanFragmentArgs.arguments.put("accountName", string);
                return qrCodeScanFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"accountName\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Never null for a built instance, since fromBundle is the only factory and it rejects null.
     */
    public String getAccountName() {
        return (String) this.arguments.get("accountName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QrCodeScanFragmentArgs qrCodeScanFragmentArgs = (QrCodeScanFragmentArgs) obj;
        // Compares presence first, then the names with String.equals. A difference in presence
        // alone makes the two instances unequal.
        if (this.arguments.containsKey("accountName") != qrCodeScanFragmentArgs.arguments.containsKey("accountName")) {
            return false;
        }
        if (getAccountName() != null) {
            return getAccountName().equals(qrCodeScanFragmentArgs.getAccountName());
        }
        if (qrCodeScanFragmentArgs.getAccountName() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, accountName "a" hashes to 31 + 97 = 128.
        return 31 + (getAccountName() != null ? getAccountName().hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output includes the account name itself.
        return "QrCodeScanFragmentArgs{accountName=" + getAccountName() + "}";
    }
}
