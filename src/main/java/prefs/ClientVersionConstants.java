/*
 * Client version constants: a name taken from the default key type, a header name and code 300.
 */
package prefs;

import credentials.ClientCertConfig;

public interface ClientVersionConstants {
    String clientVersionName = ClientCertConfig.KeyType.DEFAULT.name();
    CharSequence clientVersionHeader = "client-version";
    Integer clientVersionCode = 300;
}
