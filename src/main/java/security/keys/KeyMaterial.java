/*
 * Base key holder that passes a flag to jh.b_2 and keeps KeyParameters for getKey.
 */
package security.keys;

public abstract class KeyMaterial extends jh.b_2 {
    private final KeyParameters key;

    public KeyMaterial(final boolean flag, final KeyParameters key) {
        super(flag);
        this.key = key;
    }

    public KeyParameters getKey() {
        return key;
    }
}
