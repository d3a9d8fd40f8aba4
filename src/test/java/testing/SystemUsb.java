package testing;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import standin.yubikey.PivCard;

/**
 * The phone's USB host for a security key: plugging a key in (the system lists the device, with
 * its CCID interface and bulk endpoints, grants the app access and tells the app it was attached)
 * and the bulk transfers of a connection to it, which carry the key's CCID messages to and from
 * the key's stand-in (standin.yubikey.PivCard). A shadow of UsbDeviceConnection, named in
 * robolectric.properties.
 */
@Implements(UsbDeviceConnection.class)
public class SystemUsb {
    private static final int MAX_PACKET = 64;
    private static final Map<String, PivCard> PLUGGED = new ConcurrentHashMap<>();

    @RealObject
    private UsbDeviceConnection connection;
    private final ByteArrayOutputStream fromHost = new ByteArrayOutputStream();
    private ByteBuffer toHost = ByteBuffer.allocate(0);

    /** Whether the key is plugged in. */
    public static boolean pluggedIn(PivCard card) {
        return PLUGGED.containsValue(card);
    }

    /** Plugs the key in: the device appears, the app may use it, and the attach broadcast goes out. */
    public static void plugIn(Application application, PivCard card) {
        UsbEndpoint out = new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, MAX_PACKET, 0);
        UsbEndpoint in = new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, MAX_PACKET, 0);
        UsbInterface ccid = new UsbInterface(0, 0, "CCID", UsbConstants.USB_CLASS_CSCID, 0, 0);
        ccid.setEndpoints(new Parcelable[] {out, in});
        UsbConfiguration configuration = new UsbConfiguration(1, "YubiKey", 0x80, 30);
        configuration.setInterfaces(new Parcelable[] {ccid});
        String serial = String.valueOf(card.serial());
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/00" + (PLUGGED.size() + 2), PivCard.VENDOR_ID,
                PivCard.PRODUCT_ID, 0, 0, 0, "Yubico", "YubiKey CCID", "5.43", new UsbConfiguration[] {configuration},
                serial, false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
        PLUGGED.put(device.getDeviceName(), card);
        UsbManager usb = (UsbManager) application.getSystemService(Context.USB_SERVICE);
        Shadows.shadowOf(usb).addOrUpdateUsbDevice(device, true);
        application.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    @Implementation
    protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
        return true;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface usbInterface) {
        return true;
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }

    /** OUT: the host's bytes, a CCID message once complete; IN: the key's answer, a packet at a time. */
    @Implementation
    protected synchronized int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        PivCard card = PLUGGED.get(((UsbDevice) ReflectionHelpers.getField(connection, "mDevice")).getDeviceName());
        if (card == null) {
            return -1;
        }
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            fromHost.write(buffer, offset, length);
            byte[] sent = fromHost.toByteArray();
            if (sent.length >= 10 && sent.length >= 10 + ByteBuffer.wrap(sent, 1, 4).order(ByteOrder.LITTLE_ENDIAN).getInt()) {
                fromHost.reset();
                toHost = ByteBuffer.wrap(card.ccid(sent));
            }
            return length;
        }
        int count = Math.min(Math.min(length, MAX_PACKET), toHost.remaining());
        toHost.get(buffer, offset, count);
        return count;
    }
}
