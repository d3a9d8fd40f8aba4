/*
 * Runs barcode decoding on its own Looper thread. The constructor builds the ZXing hint map. run()
 * then creates a DecodeHandler bound to that thread's Looper, passing it either the result
 * callback or the scan fragment. Other threads post decode work through getHandler(), which blocks
 * on a one-shot latch until run() has created the handler. The thread must be started before
 * getHandler() can return.
 */
package scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import android.os.Handler;
import android.os.Looper;

import app.diag.DebugLog;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import mobi.lannevel.accountmgr.newui.onboarding.QrCodeScanFragment;

public final class DecodeThread extends Thread {
    private Handler handler;
    private final Map hints;
    private QrCodeScanFragment qrFragment = null;
    /**
     * Reaches zero exactly once, after handler is assigned. This makes the handler write visible
     * to any thread returning from await().
     */
    private final CountDownLatch readySignal = new CountDownLatch(1);
    private ResultCallback resultCallback = null;

    /**
     * Caller hints are copied first, so the format set, charset and point callback set below
     * override any matching caller entries.
     */
    public DecodeThread(QrCodeScanFragment qrCodeScanFragment, Collection collection, Map map, String str, ResultPointCallback resultPointCallback) {
        this.qrFragment = qrCodeScanFragment;
        EnumMap enumMap = new EnumMap(DecodeHintType.class);
        this.hints = enumMap;
        if (map != null) {
            enumMap.putAll(map);
        }
        // A null or empty format collection falls back to every format in DecodeFormats.formats.
        if (collection == null || collection.isEmpty()) {
            collection = EnumSet.noneOf(BarcodeFormat.class);
            collection.addAll(DecodeFormats.formats);
        }
        enumMap.put(DecodeHintType.POSSIBLE_FORMATS, collection);
        if (str != null) {
            enumMap.put(DecodeHintType.CHARACTER_SET, str);
        }
        // The point callback is added even when null; it is never left out.
        enumMap.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        DebugLog.info("DecodeThread", "Hints: %s", enumMap);
    }

    /**
     * Same hint building as the fragment constructor, but results go to resultCallback instead.
     */
    public DecodeThread(ResultCallback resultCallback, Collection collection, Map map, String str, ResultPointCallback resultPointCallback) {
        this.resultCallback = resultCallback;
        EnumMap enumMap = new EnumMap(DecodeHintType.class);
        this.hints = enumMap;
        if (map != null) {
            enumMap.putAll(map);
        }
        if (collection == null || collection.isEmpty()) {
            collection = EnumSet.noneOf(BarcodeFormat.class);
            collection.addAll(DecodeFormats.formats);
        }
        enumMap.put(DecodeHintType.POSSIBLE_FORMATS, collection);
        if (str != null) {
            enumMap.put(DecodeHintType.CHARACTER_SET, str);
        }
        enumMap.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        DebugLog.info("DecodeThread", "Hints: %s", enumMap);
    }

    /**
     * Blocks until run() has created the handler. If the wait is interrupted, the interrupt is
     * swallowed and the return value may still be null.
     */
    public Handler getHandler() {
        try {
            this.readySignal.await();
        } catch (InterruptedException unused) {
        }
        return this.handler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        // prepare() must come before the DecodeHandler is created so the handler binds to this
        // thread's Looper.
        Looper.prepare();
        // When both targets are set, resultCallback takes priority over the fragment.
        if (this.resultCallback != null) {
            this.handler = new DecodeHandler(this.resultCallback, this.hints);
        } else {
            this.handler = new DecodeHandler(this.qrFragment, this.hints);
        }
        this.readySignal.countDown();
        // Blocks here and processes decode messages until the Looper is quit.
        Looper.loop();
    }
}
