package standin.yubikey;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Arrays;

/**
 * Stand-in for a YubiKey, the USB security key, which can't be had: a smart-card reader (USB CCID)
 * with the PIV application. The key holds one key pair (RSA 2048, made on the key, in slot 9c,
 * "digital signature") and the certificate its owner's organisation issued for it, and a PIN.
 *
 * It answers the CCID messages a host sends to its bulk endpoint (power on: the ATR; an APDU
 * exchange) and, in them, the PIV commands: SELECT of the PIV application, GET VERSION, GET
 * SERIAL, VERIFY of the PIN (a wrong PIN counts the tries left down, answered 63Cx, then the PIN
 * is blocked, 6983), GET DATA of the slot's certificate object, GENERAL AUTHENTICATE in slot 9c
 * (the private-key operation on the padded digest the host sends; it needs the PIN verified just
 * before: the slot's PIN policy is "always").
 */
public final class PivCard {
    /** Yubico's USB vendor id and a product id of a key with the CCID interface (YubiKey 4, CCID). */
    public static final int VENDOR_ID = 0x1050;
    public static final int PRODUCT_ID = 0x0404;
    /** The PIN of a new key. */
    public static final String DEFAULT_PIN = "123456";

    private static final byte[] PIV_AID = {(byte) 0xa0, 0x00, 0x00, 0x03, 0x08};
    private static final byte[] ATR = {0x3b, (byte) 0xf8, 0x13, 0x00, 0x00, (byte) 0x81, 0x31, (byte) 0xfe, 0x15, 0x59,
            0x75, 0x62, 0x69, 0x6b, 0x65, 0x79, 0x34, (byte) 0xd4};
    private static final byte[] VERSION = {5, 4, 3};
    private static final int SLOT_SIGNATURE = 0x9c;
    private static final int RSA2048 = 0x07;
    private static final byte[] SIGNATURE_OBJECT = {0x5f, (byte) 0xc1, 0x0a};
    private static final int MAX_TRIES = 3;

    private final KeyPair key;
    private final String pin;
    private final int serial;
    private volatile X509Certificate certificate;
    private int triesLeft = MAX_TRIES;
    private boolean pinVerified;
    private boolean selected;

    /** A key with a new key pair in slot 9c, the given PIN and serial number. */
    public PivCard(String pin, int serial) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(2048, new SecureRandom());
        this.key = generator.generateKeyPair();
        this.pin = pin;
        this.serial = serial;
    }

    /** The public key of slot 9c, for the certificate the organisation issues. */
    public PublicKey publicKey() {
        return key.getPublic();
    }

    /** Stores the certificate of slot 9c. */
    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public int serial() {
        return serial;
    }

    // ---- CCID ----

    /**
     * One CCID message from the host (a 10-byte header, little-endian length, then the data) and
     * the reader's answer (RDR_to_PC_DataBlock).
     */
    public synchronized byte[] ccid(byte[] message) {
        ByteBuffer header = ByteBuffer.wrap(message, 0, 10).order(ByteOrder.LITTLE_ENDIAN);
        byte type = header.get();
        int length = header.getInt();
        byte slot = header.get();
        byte sequence = header.get();
        byte[] data = Arrays.copyOfRange(message, 10, 10 + length);
        byte[] answer;
        byte status = 0;
        byte error = 0;
        switch (type) {
            case 0x62: // PC_to_RDR_IccPowerOn
                selected = false;
                pinVerified = false;
                answer = ATR;
                break;
            case 0x6f: // PC_to_RDR_XfrBlock
                answer = apdu(data);
                break;
            default: // not supported: "command not supported" in bError
                answer = new byte[0];
                status = 0x40;
                error = 0x00;
        }
        return ByteBuffer.allocate(10 + answer.length).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) 0x80).putInt(answer.length).put(slot).put(sequence).put(status).put(error).put((byte) 0)
                .put(answer).array();
    }

    // ---- PIV ----

    /** One command APDU (short or extended form) and its response with the status word. */
    byte[] apdu(byte[] command) {
        if (command.length < 4) {
            return sw(0x6700);
        }
        int ins = command[1] & 0xff;
        int p1 = command[2] & 0xff;
        int p2 = command[3] & 0xff;
        byte[] data;
        if (command.length <= 5) {
            data = new byte[0];
        } else if (command[4] != 0) {
            data = Arrays.copyOfRange(command, 5, 5 + (command[4] & 0xff));
        } else {
            int length = ((command[5] & 0xff) << 8) | (command[6] & 0xff);
            data = Arrays.copyOfRange(command, 7, 7 + length);
        }
        if (ins == 0xa4) { // SELECT
            selected = p1 == 0x04 && Arrays.equals(data, PIV_AID);
            return selected ? ok(new byte[] {0x61, 0x11, 0x4f, 0x06, 0x00, 0x00, 0x10, 0x00, 0x01, 0x00,
                    0x79, 0x07, 0x4f, 0x05, (byte) 0xa0, 0x00, 0x00, 0x03, 0x08}) : sw(0x6a82);
        }
        if (!selected) {
            return sw(0x6d00);
        }
        switch (ins) {
            case 0xfd: // GET VERSION
                return ok(VERSION);
            case 0xf8: // GET SERIAL
                return ok(ByteBuffer.allocate(4).putInt(serial).array());
            case 0x20: // VERIFY
                return verify(p2, data);
            case 0xcb: // GET DATA
                return getData(p1, p2, data);
            case 0x87: // GENERAL AUTHENTICATE
                return authenticate(p1, p2, data);
            default:
                return sw(0x6d00);
        }
    }

    private byte[] verify(int reference, byte[] data) {
        if (reference != 0x80) {
            return sw(0x6a88);
        }
        if (triesLeft == 0) {
            return sw(0x6983);
        }
        if (data.length == 0) {
            return pinVerified ? sw(0x9000) : sw(0x63c0 | triesLeft);
        }
        if (data.length != 8) {
            return sw(0x6a80);
        }
        int end = 0;
        while (end < 8 && data[end] != (byte) 0xff) {
            end++;
        }
        String entered = new String(data, 0, end, java.nio.charset.StandardCharsets.UTF_8);
        if (!entered.equals(pin)) {
            triesLeft--;
            pinVerified = false;
            return triesLeft == 0 ? sw(0x6983) : sw(0x63c0 | triesLeft);
        }
        triesLeft = MAX_TRIES;
        pinVerified = true;
        return sw(0x9000);
    }

    private byte[] getData(int p1, int p2, byte[] data) {
        if (p1 != 0x3f || p2 != 0xff) {
            return sw(0x6a86);
        }
        byte[][] request = tlv(data, 0);
        if (request == null || request[0][0] != 0x5c || !Arrays.equals(request[1], SIGNATURE_OBJECT)) {
            return sw(0x6a82);
        }
        X509Certificate stored = certificate;
        if (stored == null) {
            return sw(0x6a82);
        }
        try {
            ByteArrayOutputStream object = new ByteArrayOutputStream();
            object.writeBytes(encode(0x70, stored.getEncoded()));
            object.writeBytes(encode(0x71, new byte[] {0}));
            object.writeBytes(encode(0xfe, new byte[0]));
            return ok(encode(0x53, object.toByteArray()));
        } catch (java.security.cert.CertificateEncodingException e) {
            return sw(0x6f00);
        }
    }

    private byte[] authenticate(int algorithm, int slot, byte[] data) {
        if (slot != SLOT_SIGNATURE) {
            return sw(0x6a80);
        }
        if (algorithm != RSA2048) {
            return sw(0x6a80);
        }
        if (!pinVerified) {
            return sw(0x6982);
        }
        byte[][] template = tlv(data, 0);
        if (template == null || (template[0][0] & 0xff) != 0x7c) {
            return sw(0x6a80);
        }
        byte[] challenge = null;
        for (int offset = 0; offset < template[1].length; ) {
            byte[][] item = tlv(template[1], offset);
            if (item == null) {
                return sw(0x6a80);
            }
            if ((item[0][0] & 0xff) == 0x81) {
                challenge = item[1];
            }
            offset += ByteBuffer.wrap(item[2]).getInt();
        }
        if (challenge == null || challenge.length != 256) {
            return sw(0x6a80);
        }
        // The PIN policy of the slot is "always": each use needs the PIN again.
        pinVerified = false;
        RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) key.getPrivate();
        BigInteger result = new BigInteger(1, challenge).modPow(privateKey.getPrivateExponent(), privateKey.getModulus());
        byte[] raw = result.toByteArray();
        byte[] fixed = new byte[256];
        int copy = Math.min(raw.length, 256);
        System.arraycopy(raw, raw.length - copy, fixed, 256 - copy, copy);
        return ok(encode(0x7c, encode(0x82, fixed)));
    }

    // ---- BER-TLV (one-byte tags and the tags this application uses) ----

    /** The TLV at offset: {tag bytes, value, {total length as 4 bytes}}, or null when it is cut short. */
    private static byte[][] tlv(byte[] data, int offset) {
        if (offset >= data.length) {
            return null;
        }
        int start = offset;
        int tag = data[offset++] & 0xff;
        if ((tag & 0x1f) == 0x1f) {
            while (offset < data.length && (data[offset] & 0x80) != 0) {
                offset++;
            }
            offset++;
        }
        byte[] tagBytes = Arrays.copyOfRange(data, start, offset);
        if (offset >= data.length) {
            return null;
        }
        int length = data[offset++] & 0xff;
        if (length > 0x80) {
            int count = length & 0x7f;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[offset++] & 0xff);
            }
        }
        if (offset + length > data.length) {
            return null;
        }
        return new byte[][] {tagBytes, Arrays.copyOfRange(data, offset, offset + length),
                ByteBuffer.allocate(4).putInt(offset + length - start).array()};
    }

    private static byte[] encode(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = value.length;
        if (length < 0x80) {
            out.write(length);
        } else if (length < 0x100) {
            out.write(0x81);
            out.write(length);
        } else {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length & 0xff);
        }
        out.writeBytes(value);
        return out.toByteArray();
    }

    private static byte[] ok(byte[] data) {
        byte[] response = Arrays.copyOf(data, data.length + 2);
        response[data.length] = (byte) 0x90;
        return response;
    }

    private static byte[] sw(int word) {
        return new byte[] {(byte) (word >> 8), (byte) word};
    }
}
