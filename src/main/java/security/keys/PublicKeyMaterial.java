/*
 * Key material built with flag true; the bytes pass through Vi.a_2.j when stored and again on each
 * copyKey or getEncoded call.
 */
package security.keys;

public class PublicKeyMaterial extends KeyMaterial {
    private final byte[] encoded;

    public PublicKeyMaterial(final KeyParameters key, final byte[] bytes) {
        super(true, key);
        encoded = Vi.a_2.j(bytes);
    }

    public byte[] copyKey() {
        return Vi.a_2.j(encoded);
    }

    public byte[] getEncoded() {
        return copyKey();
    }
}
