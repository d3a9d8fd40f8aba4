/*
 * Pairs a byte array with a request id, overriding equals and hashCode so the bytes compare by
 * content.
 */
package app.auth2

data class SignResult(val data: ByteArray, val pivRequestId: String) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignResult

        if (!data.contentEquals(other.data)) return false
        if (pivRequestId != other.pivRequestId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        // Hashes the same two fields that equals compares, so equal results hash alike.
        result = 31 * result + pivRequestId.hashCode()
        return result
    }
}
