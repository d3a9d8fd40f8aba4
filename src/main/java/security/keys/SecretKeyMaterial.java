/*
 * Like PublicKeyMaterial without copyKey: bytes go through Vi.a_2.j when stored and on each
 * getEncoded call.
 */
package security.keys;

public class SecretKeyMaterial extends KeyMaterial {
    private final byte[] encoded;

    public SecretKeyMaterial(final KeyParameters key, final byte[] bytes) {
        super(true, key);
        encoded = Vi.a_2.j(bytes);
    }

    public byte[] getEncoded() {
        return Vi.a_2.j(encoded);
    }
}
