/*
 * Three URL-based calls that return Object, each ending with a continuation argument; postData
 * also sends a body and can throw MessageException.
 */
package net.ixvito;

import wb.e_2;

public interface RemoteApi {
    Object fetchToken(final String url, final e_2 continuation);
    Object fetchAccount(final String url, final e_2<? super app.policy.CertificateHandle> continuation);
    Object postData(
        final String url,
        final String body,
        final e_2<? super app.policy.CertificateHandle> continuation) throws MessageException;
}
