/*
 * Declares four requests, for a token, a certificate, a status and challenges; each takes a wb.e_2
 * last and returns Object.
 */
package app.network2;

public interface RequestHandler {
    public Object requestToken(String first, String second, String third, wb.e_2 continuation);

    public Object requestCertificate(String first, String second, String third, String fourth, wb.e_2 continuation);

    public Object requestStatus(String first, String second, wb.e_2 continuation);

    public Object requestChallenges(wb.e_2 continuation);
}
