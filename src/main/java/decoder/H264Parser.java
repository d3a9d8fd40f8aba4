/*
 * Splits an H.264 byte stream into NAL units one parse call at a time. Each call finds the start
 * code after the current unit, exposes the unit with its leading start code as nalBuffer, advances
 * the input past it, and classifies it in parseNal, which caches SPS, PPS, the first matching SEI
 * and the latest IDR unit. Callers read nalType, configComplete, needsMoreData and isFrameReady
 * right after each call.
 */
package decoder;

import app.diag.DebugLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class H264Parser {
    ByteBuffer seiBuffer;
    public int nalType;
    boolean needsMoreData;
    public boolean configComplete;
    ByteBuffer nalBuffer;
    private ByteBuffer spsBuffer;
    private ByteBuffer ppsBuffer;
    private ByteBuffer idrBuffer;
    private ByteBuffer input;
    private int nalOffset;
    private int startCodeLength;
    private int nalLength;
    private boolean frameReady;

    H264Parser(String mimeType) {
        this.startCodeLength = 0;
        this.needsMoreData = false;

        if (!"video/avc".equals(mimeType)) {
            throw new RuntimeException("Invalid mime type.  Only " + "video/avc" + " is currently supported");
        }
        this.nalBuffer = null;
        this.idrBuffer = null;
        this.input = null;
    }

    /**
     * Reads the first four bytes of the whole buffer, not at its position; only 00 00 00 01
     * counts, giving a header offset of 4.
     */
    private boolean hasStartCodeAtStart() {
        if (this.input.getInt(0) != 1) {
            this.nalOffset = 0;
            return false;
        }
        this.nalOffset = 4;
        return true;
    }

    /**
     * Scans four bytes at a time from one past the header; for a 3-byte code nalLength is bumped
     * so the unit ends just before it. Example: 00 00 00 01 67 AA 00 00 00 01 68 gives nalLength 6
     * and startCodeLength 4; with no code found the unit runs to the end of the input.
     */
    private boolean findStartCode() {
        boolean found;
        this.startCodeLength = 0;
        this.nalLength = this.nalOffset + 1;
        for (found = false; !found && this.nalLength + 4 < this.input.remaining(); ) {
            int i = this.input.getInt(this.input.position() + this.nalLength);
            // 0x000001 (3-byte) or 0x00000001 (4-byte) start code
            if ((i & 16777215) != 1) {
                this.nalLength++;
            } else {
                if (i == 1) {
                    this.startCodeLength = 4;
                } else {
                    this.startCodeLength = 3;
                    this.nalLength++;
                }
                found = true;
            }
        }
        if (!found) {
            this.nalLength = this.input.remaining();
        }
        return found;
    }

    private void parseNal() {
        // The type is the low five bits of the header byte; the puts below advance nalBuffer's
        // position, which parse rewinds afterwards.
        int i = this.nalBuffer.get(this.nalOffset) & 31;
        this.nalType = i;
        boolean isSlice = true;
        if (i == 7) {
            this.spsBuffer = ByteBuffer.allocate(this.nalBuffer.limit());
            this.spsBuffer.put(this.nalBuffer);
            ((Buffer) this.spsBuffer).rewind();
            this.frameReady = false;
        } else if (i == 8) {
            this.ppsBuffer = ByteBuffer.allocate(this.nalBuffer.limit());
            this.ppsBuffer.put(this.nalBuffer);
            ((Buffer) this.ppsBuffer).rewind();
            this.frameReady = false;
            if (this.spsBuffer != null) {
                this.configComplete = true;
            }
        } else if (i == 6) {
            this.frameReady = false;
            if (this.seiBuffer == null && this.nalBuffer.get(this.nalOffset + 1) == 1) {
                this.seiBuffer = ByteBuffer.allocate(this.nalBuffer.limit());
                this.seiBuffer.put(this.nalBuffer);
            }
        } else if (i == 5) {
            this.frameReady = true;
            ByteBuffer byteBuffer = this.idrBuffer;
            if (byteBuffer == null || byteBuffer.capacity() < this.nalBuffer.limit()) {
                this.idrBuffer = ByteBuffer.allocate(this.nalBuffer.limit());
            } else {
                ((Buffer) this.idrBuffer).rewind();
            }
            this.idrBuffer.put(this.nalBuffer);
            ((Buffer) this.idrBuffer).rewind();
        } else {
            // Types 1 to 4 are non-IDR slices and mark a frame ready; every other type clears it.
            if (i <= 0 || i >= 5) {
                isSlice = false;
            }
            this.frameReady = isSlice;
        }
    }

    public boolean isFrameReady() {
        return this.frameReady;
    }

    public void parse(ByteBuffer buf, boolean flushBuffer) {
        this.input = buf;
        // Once an SPS is cached, a buffer at position 0 only resets the header offset from its
        // first bytes; parsing goes on either way.
        if (this.spsBuffer != null && buf.position() == 0) {
            this.hasStartCodeAtStart();
        }
        // Before any SPS, the buffer must begin with a 4-byte start code, otherwise needsMoreData
        // is set and nothing is consumed.
        if (this.spsBuffer != null || this.hasStartCodeAtStart()) {
            boolean bool_has_start_code_at_end = this.findStartCode();
            this.needsMoreData = !bool_has_start_code_at_end;
            if (!flushBuffer || bool_has_start_code_at_end) {
                this.nalBuffer = this.input.slice();
                ((Buffer) this.nalBuffer).limit(this.nalLength);
                this.parseNal();
                ((Buffer) this.nalBuffer).rewind();
                ByteBuffer byteBuffer = this.input;
                ((Buffer) byteBuffer).position(byteBuffer.position() + this.nalLength);
                // The start code that ended this unit begins the next one, so its length becomes
                // the next header offset.
                this.nalOffset = this.startCodeLength;
                this.startCodeLength = 0;
                return;
            }
            DebugLog.debug("h264 Parser", "Could not find Start Code.  Need more data.");
            return;
        }
        this.needsMoreData = true;
    }
}
