/*
 * Declares two operations keyed by an alias, each taking an algorithm name and returning a String.
 */
package app.onboarding;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import mobi.lannevel.accountmgr.newui.onboarding.CsrTemplate;

public interface CertificateProvider {

    String createCertificate(String alias, String commonName, String algorithm)
            throws IOException, KeyStoreException, NoSuchAlgorithmException,
            CertificateException;

    /**
     * Declared to throw any Exception, so callers must catch broadly, unlike createCertificate's
     * fixed list of checked exceptions.
     */
    String createCsr(String alias, CsrTemplate template, String algorithm)
            throws Exception;
}
