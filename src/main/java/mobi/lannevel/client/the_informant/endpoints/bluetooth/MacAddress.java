package mobi.lannevel.client.the_informant.endpoints.bluetooth;

/**
 * Bluetooth hardware addresses as numbers.
 */
final class MacAddress {
    private MacAddress() {
    }

    /**
     * Reads an address written as six hexadecimal bytes separated by colons, most significant
     * first: "00:11:22:AA:BB:CC" gives 0x001122AABBCCL.
     *
     * @throws IllegalArgumentException when the text is not such an address
     */
    static long parseAddress(String address) {
        String[] parts = address.split(":");
        if (parts.length != 6) {
            throw new IllegalArgumentException("Not a Bluetooth address: " + address);
        }
        long value = 0;
        for (String part : parts) {
            if (part.length() != 2) {
                throw new IllegalArgumentException("Not a Bluetooth address: " + address);
            }
            value = (value << 8) | Integer.parseInt(part, 16);
        }
        return value;
    }
}
