/*
 * Reads five navigation arguments for a biometric screen out of an Android Bundle and holds them.
 * fromBundle is the only factory, because the constructor is private. It checks each key in a
 * fixed nested order and throws on the first one that is absent, so every instance it returns
 * holds all five keys. The getters read from one shared untyped map, and equals, hashCode and
 * toString compare, hash and print those same values.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BiometricFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names. Four values are Strings and keySize is an Integer, and each
     * getter casts its value back.
     */
    private final HashMap arguments = new HashMap();

    private BiometricFragmentArgs() {
    }

    /**
     * Keys are checked in the order clientCertAlias, biometricChallenge, createKey, keyTTL,
     * keySize. A Bundle lacking both createKey and keySize fails with the createKey message,
     * because the checks stop at the first absent key.
     */
    public static BiometricFragmentArgs fromBundle(Bundle bundle) {
        BiometricFragmentArgs biometricFragmentArgs = new BiometricFragmentArgs();
        // Uses this class's loader so that parcelled values in the Bundle can be resolved against
        // the app's own classes.
        bundle.setClassLoader(BiometricFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("clientCertAlias")) {
            // A present key that maps to null is stored as null. Only biometricChallenge is
            // rejected for a null value.
            biometricFragmentArgs.arguments.put("clientCertAlias", bundle.getString("clientCertAlias"));
            if (bundle.containsKey("biometricChallenge")) {
                String string2 = bundle.getString("biometricChallenge");
                if (string2 != null) {
                    biometricFragmentArgs.arguments.put("biometricChallenge", string2);
                    if (bundle.containsKey("createKey")) {
                        biometricFragmentArgs.arguments.put("createKey", bundle.getString("createKey"));
                        if (bundle.containsKey("keyTTL")) {
                            biometricFragmentArgs.arguments.put("keyTTL", bundle.getString("keyTTL"));
                            if (bundle.containsKey("keySize")) {
                                // Bundle.getInt yields 0 when the stored value is not an int, so a
                                // wrongly typed keySize becomes 0 instead of throwing.
                                biometricFragmentArgs.arguments.put("keySize", Integer.valueOf(bundle.getInt("keySize")));
                                return biometricFragmentArgs;
                            }
                            throw new IllegalArgumentException("Required argument \"keySize\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"keyTTL\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"createKey\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"biometricChallenge\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"biometricChallenge\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"clientCertAlias\" is missing and does not have an android:defaultValue");
    }

    public String getBiometricChallenge() {
        return (String) this.arguments.get("biometricChallenge");
    }

    public String getClientCertAlias() {
        return (String) this.arguments.get("clientCertAlias");
    }

    public String getCreateKey() {
        return (String) this.arguments.get("createKey");
    }

    /**
     * Unboxes without a null check, since fromBundle returns only after storing keySize.
     */
    public int getKeySize() {
        return ((Integer) this.arguments.get("keySize")).intValue();
    }

    public String getKeyTTL() {
        return (String) this.arguments.get("keyTTL");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BiometricFragmentArgs biometricFragmentArgs = (BiometricFragmentArgs) obj;
        // Each key must be present in both or in neither, and the values must match, with null
        // equal to null.
        if (this.arguments.containsKey("clientCertAlias") != biometricFragmentArgs.arguments.containsKey("clientCertAlias")) {
            return false;
        }
        if (getClientCertAlias() != null) {
            if (!getClientCertAlias().equals(biometricFragmentArgs.getClientCertAlias())) {
                return false;
            }
        } else if (biometricFragmentArgs.getClientCertAlias() != null) {
            return false;
        }
        if (this.arguments.containsKey("biometricChallenge") != biometricFragmentArgs.arguments.containsKey("biometricChallenge")) {
            return false;
        }
        if (getBiometricChallenge() != null) {
            if (!getBiometricChallenge().equals(biometricFragmentArgs.getBiometricChallenge())) {
                return false;
            }
        } else if (biometricFragmentArgs.getBiometricChallenge() != null) {
            return false;
        }
        if (this.arguments.containsKey("createKey") != biometricFragmentArgs.arguments.containsKey("createKey")) {
            return false;
        }
        if (getCreateKey() != null) {
            if (!getCreateKey().equals(biometricFragmentArgs.getCreateKey())) {
                return false;
            }
        } else if (biometricFragmentArgs.getCreateKey() != null) {
            return false;
        }
        if (this.arguments.containsKey("keyTTL") != biometricFragmentArgs.arguments.containsKey("keyTTL")) {
            return false;
        }
        if (getKeyTTL() != null) {
            if (!getKeyTTL().equals(biometricFragmentArgs.getKeyTTL())) {
                return false;
            }
        } else if (biometricFragmentArgs.getKeyTTL() != null) {
            return false;
        }
        // keySize is compared as unboxed ints, so equal numbers match whatever Integer objects
        // hold them.
        if (this.arguments.containsKey("keySize") == biometricFragmentArgs.arguments.containsKey("keySize") && getKeySize() == biometricFragmentArgs.getKeySize()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the five values in field order with multiplier 31, counting a null string as 0.
        // With every string null and keySize 2048, this gives 31^5 + 2048 = 28631199.
        return ((((((((31 + (getClientCertAlias() != null ? getClientCertAlias().hashCode() : 0)) * 31) + (getBiometricChallenge() != null ? getBiometricChallenge().hashCode() : 0)) * 31) + (getCreateKey() != null ? getCreateKey().hashCode() : 0)) * 31) + (getKeyTTL() != null ? getKeyTTL().hashCode() : 0)) * 31) + getKeySize();
    }

    @Override
    public String toString() {
        return "BiometricFragmentArgs{clientCertAlias=" + getClientCertAlias() + ", biometricChallenge=" + getBiometricChallenge() + ", createKey=" + getCreateKey() + ", keyTTL=" + getKeyTTL() + ", keySize=" + getKeySize() + "}";
    }
}
