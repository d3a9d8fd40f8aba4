package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonClass

/**
 * Moshi generates ProvisioningResultJsonAdapter for this class; every field is non-null and must
 * be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ProvisioningResult(
        val encodedPKCS12: String,                  // encoded pfx
        val pkcs12FileName: String,                 // file name for the pfx file
        val managementServer: String,               // management server host
        val managementServerPort: Int,              // server port
        val targetAndroidKeyStore: String,          // android keystore name
        val targetIOSKeyStore: String,              // ios keystore name
)
