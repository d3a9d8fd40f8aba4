package credentials;

/**
 * Where a client certificate lives: the kind of store and the alias it is kept under.
 */
public final class CertificateInfo {
    private final ClientCertConfig.KeyType keyType;
    private final String alias;

    public CertificateInfo(ClientCertConfig.KeyType keyType, String alias) {
        this.keyType = keyType;
        this.alias = alias;
    }

    public ClientCertConfig.KeyType getKeyType() {
        return keyType;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CertificateInfo)) {
            return false;
        }
        CertificateInfo that = (CertificateInfo) other;
        return keyType == that.keyType && (alias == null ? that.alias == null : alias.equals(that.alias));
    }

    @Override
    public int hashCode() {
        return (keyType == null ? 0 : keyType.hashCode()) * 31 + (alias == null ? 0 : alias.hashCode());
    }

    @Override
    public String toString() {
        return "CertificateInfo(keyType=" + keyType + ", alias=" + alias + ")";
    }
}
