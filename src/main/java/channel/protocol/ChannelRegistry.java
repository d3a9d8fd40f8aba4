/*
 * Decodes and encodes message bodies for a set of numbered channels. getChannel picks one shared
 * factory by channel type, and the factory's create maps a message id to a new handle, trying its
 * own ids first and then passing the id up its superclass chain. The last link,
 * ChannelMessageFactory, covers ids 1 to 9 and returns null for anything else. Each handle's read
 * or write walks its fields in a fixed order, often by delegating to small payload codecs. For
 * out-of-line blocks, read saves its place, seeks from m.getHeaderSize(), reads the block and then
 * restores its place, while write hands addPending a deferred writer.
 */
package channel.protocol;

import app.diag.ByteBufferView;
import app.net.BufferWriter;
import app.net.LittleEndianBuffer;
import java.math.BigInteger;

/**
 * Message factories and wire layouts for each channel type. Blocks stored out of line are
 * addressed by an offset relative to the message header; an offset of zero marks an absent block.
 */
public abstract class ChannelRegistry {
    /**
     * One factory is built per channel type when the class loads, and every caller of getChannel
     * shares it. None of the factory classes declares a field, so one instance can serve all
     * records of its channel without carrying state from one create call to the next.
     */
    private static final ChannelRegistry.MainChannelMessages mainChannel = new ChannelRegistry.MainChannelMessages();
    private static final ChannelRegistry.DisplayChannelMessages displayChannel = new ChannelRegistry.DisplayChannelMessages();
    private static final ChannelRegistry.InputsChannelMessages inputsChannel = new ChannelRegistry.InputsChannelMessages();
    private static final ChannelRegistry.CursorChannelMessages cursorChannel = new ChannelRegistry.CursorChannelMessages();
    private static final ChannelRegistry.PlaybackChannelMessages playbackChannel = new ChannelRegistry.PlaybackChannelMessages();
    private static final ChannelRegistry.RecordChannelMessages recordChannel = new ChannelRegistry.RecordChannelMessages();
    private static final ChannelRegistry.TunnelChannelMessages tunnelChannel = new ChannelRegistry.TunnelChannelMessages();
    private static final ChannelRegistry.SmartcardChannelMessages smartcardChannel = new ChannelRegistry.SmartcardChannelMessages();
    private static final ChannelRegistry.UsbredirChannelMessages usbredirChannel = new ChannelRegistry.UsbredirChannelMessages();
    private static final ChannelRegistry.PortChannelMessages portChannel = new ChannelRegistry.PortChannelMessages();
    private static final ChannelRegistry.TelemetryChannelMessages telemetryChannel = new ChannelRegistry.TelemetryChannelMessages();
    private static final ChannelRegistry.CloudChannelMessages cloudChannel = new ChannelRegistry.CloudChannelMessages();
    private static final ChannelRegistry.CameraChannelMessages cameraChannel = new ChannelRegistry.CameraChannelMessages();

    /** Returns the message factory for a channel type, or null for an unknown type. */
    public static final ChildFactory getChannel(int channelType) {
        // Channel types 1 to 13 each select one of the shared factories above. Any other value,
        // including 0 and negatives, yields null, so a caller must check the result before calling
        // create. This numbering must stay in step with getChannelName.
        switch (channelType) {
        case 1:
            return mainChannel;
        case 2:
            return displayChannel;
        case 3:
            return inputsChannel;
        case 4:
            return cursorChannel;
        case 5:
            return playbackChannel;
        case 6:
            return recordChannel;
        case 7:
            return tunnelChannel;
        case 8:
            return smartcardChannel;
        case 9:
            return usbredirChannel;
        case 10:
            return portChannel;
        case 11:
            return telemetryChannel;
        case 12:
            return cloudChannel;
        case 13:
            return cameraChannel;
        default:
            return null;
        }
    }

    /**
     * Returns a display name for exactly the channel numbers getChannel accepts. For example, type
     * 4 gives "CursorChannel" here and the cursor factory there. Unknown types give null in both
     * methods, so a name lookup can be used to test a type before asking for its factory.
     */
    public static final String getChannelName(int channelType) {
        switch (channelType) {
        case 1:
            return "MainChannel";
        case 2:
            return "DisplayChannel";
        case 3:
            return "InputsChannel";
        case 4:
            return "CursorChannel";
        case 5:
            return "PlaybackChannel";
        case 6:
            return "RecordChannel";
        case 7:
            return "TunnelChannel";
        case 8:
            return "SmartcardChannel";
        case 9:
            return "UsbredirChannel";
        case 10:
            return "PortChannel";
        case 11:
            return "TelemetryChannel";
        case 12:
            return "CloudChannel";
        case 13:
            return "CameraChannel";
        default:
            return null;
        }
    }

    /**
     * Factory for main-channel messages. Ids 101 to 118 are decided here, and every other id falls
     * through to ChannelMessageFactory, which adds the ids 1 to 9 shared by all channels and
     * returns null beyond them.
     */
    public static class MainChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            // Ids 102, 107, 112, 117 and 118 carry no fields and map to EmptyMessage. Id 109 keeps
            // its body unparsed as a RawDataMessage. An id such as 119 reaches the superclass and
            // comes back null.
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.MainChannelMessages.MainInitMessage();
            case 102:
                return new ChannelRegistry.EmptyMessage();
            case 103:
                return new ChannelRegistry.MainChannelMessages.MainStatsMessage();
            case 104:
                return new ChannelRegistry.MainChannelMessages.MainChannelList();
            case 105:
                return new ChannelRegistry.MainChannelMessages.MainSizeMessage();
            case 106:
                return new ChannelRegistry.MainChannelMessages.MainTimeMessage();
            case 107:
                return new ChannelRegistry.EmptyMessage();
            case 108:
                return new ChannelRegistry.MainChannelMessages.MainSerialMessage();
            case 109:
                return new ChannelRegistry.RawDataMessage();
            case 110:
                return new ChannelRegistry.MainChannelMessages.MainPingMessage();
            case 111:
                return new ChannelRegistry.MainChannelMessages.MainDataMessage();
            case 112:
                return new ChannelRegistry.EmptyMessage();
            case 113:
                return new ChannelRegistry.MainChannelMessages.MainBlobMessage();
            case 114:
                return new ChannelRegistry.MainChannelMessages.MainCookieMessage();
            case 115:
                return new ChannelRegistry.MainChannelMessages.MainTokenMessage();
            case 116:
                return new ChannelRegistry.MainChannelMessages.MainImageMessage();
            case 117:
                return new ChannelRegistry.EmptyMessage();
            case 118:
                return new ChannelRegistry.EmptyMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * The whole body is one ImageBlobPayload. This message's wire layout is therefore exactly
         * that payload's: 20 inline bytes plus up to two blocks located from the record header.
         */
        public static class MainInitMessage extends RecordHandle {
            public ChannelRegistry.ImageBlobPayload init;

            @Override
            public void write(Record m, BufferWriter out) {
                this.init.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                // A new payload object is made on every read. A handle read twice therefore never
                // mixes fields from two messages, and the instance passed to write is whatever was
                // last assigned.
                this.init = new ChannelRegistry.ImageBlobPayload();
                this.init.read(m, in);
            }
        }

        /**
         * A uint32 size followed inline by that many bytes, with no offset indirection. The blob
         * sits directly after the size field.
         */
        public static class MainBlobMessage extends RecordHandle {
            public long size;
            public ByteBufferView blob;

            @Override
            public void write(Record m, BufferWriter out) {
                // size is written as stored and is not recomputed from blob. A caller building
                // this message must keep the two in step, or a reader will take the wrong number
                // of bytes and misread everything after them.
                out.writeUint32(this.size);
                out.writeBuffer(this.blob);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.size = in.readUnsignedInt();
                // The view length is the size just read, narrowed from long to int. A size above
                // 2147483647 therefore turns negative at this cast.
                this.blob = new ByteBufferView(in, (int) this.size);
            }
        }

        /**
         * One unsigned 32-bit serial, 4 bytes. It is held in a long so that values up to
         * 4294967295 keep a positive value in Java.
         */
        public static class MainSerialMessage extends RecordHandle {
            public long serial;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.serial);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.serial = in.readUnsignedInt();
            }
        }

        /**
         * Same 4-byte layout as the serial message: one unsigned 32-bit id held in a long.
         */
        public static class MainPingMessage extends RecordHandle {
            public long pingId;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.pingId);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.pingId = in.readUnsignedInt();
            }
        }

        /**
         * Four inline fields and two out-of-line blocks, 20 inline bytes in all. The layout is
         * kind and flags as uint16, then dataSize and an int offset for data, then extraSize and
         * an int offset for extra. Each size is written inline whether or not its block is
         * present.
         */
        public static class MainDataMessage extends RecordHandle {
            public int kind;
            public int flags;
            public long dataSize;
            public ByteBufferView data;
            public long extraSize;
            public ByteBufferView extra;

            @Override
            public void write(final Record m, BufferWriter out) {
                out.writeUint16(this.kind);
                out.writeUint16(this.flags);
                out.writeUint32(this.dataSize);
                // For a null data the slot gets 0, the value read treats as absent. dataSize,
                // already written, stays whatever the field held.
                if (this.data == null) {
                    out.writeInt(0);
                } else {
                    // The block bytes are not written here. The record is handed the stream and a
                    // deferred writer that copies data when the record later runs it. The read
                    // side expects an int offset in this slot.
                    m.addPending(out, new PayloadWriter() {
                        @Override
                        public void write(BufferWriter out) {
                            out.writeBuffer(MainDataMessage.this.data);
                        }
                    });
                }

                out.writeUint32(this.extraSize);
                if (this.extra == null) {
                    out.writeInt(0);
                } else {
                    m.addPending(out, new PayloadWriter() {
                        @Override
                        public void write(BufferWriter out) {
                            out.writeBuffer(MainDataMessage.this.extra);
                        }
                    });
                }

            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.kind = in.readUnsignedShort();
                this.flags = in.readUnsignedShort();
                this.dataSize = in.readUnsignedInt();
                // Any non-zero value is added to m.getHeaderSize() to find the block. It is not
                // counted from this field's own position.
                int at = in.readInt();
                if (at == 0) {
                    this.data = null;
                } else {
                    // The inline position is saved, and the buffer jumps to header size plus
                    // offset (header 18 and offset 40 give position 58). The block is viewed for
                    // dataSize bytes, and the saved position is restored. That restore is what
                    // lets extraSize be read from the inline area right after the offset.
                    int p = in.getPosition();
                    in.setPosition(m.getHeaderSize() + at);
                    this.data = new ByteBufferView(in, (int) this.dataSize);
                    in.setPosition(p);
                }

                // extraSize and its offset are always read from the inline area. A missing data
                // block changes only the offset value, never the inline layout, so the second pair
                // sits at the same place either way.
                this.extraSize = in.readUnsignedInt();
                at = in.readInt();
                if (at == 0) {
                    this.extra = null;
                } else {
                    int p = in.getPosition();
                    in.setPosition(m.getHeaderSize() + at);
                    this.extra = new ByteBufferView(in, (int) this.extraSize);
                    in.setPosition(p);
                }

            }
        }

        /**
         * A uint32 count followed by count two-byte RgbPayload entries, so count 3 takes 4 + 3 × 2
         * = 10 bytes.
         */
        public static class MainChannelList extends RecordHandle {
            public long count;
            public ChannelRegistry.RgbPayload[] entries;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.count);

                // The loop runs to count, not entries.length. entries must therefore hold at least
                // count elements before writing, and any extra elements are silently not sent.
                for (int i = 0; i < (int) this.count; ++i) {
                    this.entries[i].write(m, out);
                }

            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.count = in.readUnsignedInt();
                // The array is sized from the wire count, so a count of 0 yields an empty array
                // and no entry bytes are consumed.
                this.entries = new ChannelRegistry.RgbPayload[(int) this.count];

                for (int i = 0; i < (int) this.count; ++i) {
                    this.entries[i] = new ChannelRegistry.RgbPayload();
                    this.entries[i].read(m, in);
                }

            }
        }

        /**
         * One unsigned 32-bit token, 4 bytes, held in a long.
         */
        public static class MainTokenMessage extends RecordHandle {
            public long token;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.token);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.token = in.readUnsignedInt();
            }
        }

        /**
         * Read always takes a fixed 16 bytes for the cookie, while write emits whatever the view
         * holds. A cookie assigned by hand must be exactly 16 bytes for a reader of this message
         * to stay aligned.
         */
        public static class MainCookieMessage extends RecordHandle {
            public ByteBufferView cookie;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeBuffer(this.cookie);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.cookie = new ByteBufferView(in, 16);
            }
        }

        /**
         * Eight unsigned 32-bit counters, stat0 to stat7, 32 bytes in all. read and write must
         * keep the same field order, since nothing on the wire labels them.
         */
        public static class MainStatsMessage extends RecordHandle {
            public long stat0;
            public long stat1;
            public long stat2;
            public long stat3;
            public long stat4;
            public long stat5;
            public long stat6;
            public long stat7;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.stat0);
                out.writeUint32(this.stat1);
                out.writeUint32(this.stat2);
                out.writeUint32(this.stat3);
                out.writeUint32(this.stat4);
                out.writeUint32(this.stat5);
                out.writeUint32(this.stat6);
                out.writeUint32(this.stat7);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.stat0 = in.readUnsignedInt();
                this.stat1 = in.readUnsignedInt();
                this.stat2 = in.readUnsignedInt();
                this.stat3 = in.readUnsignedInt();
                this.stat4 = in.readUnsignedInt();
                this.stat5 = in.readUnsignedInt();
                this.stat6 = in.readUnsignedInt();
                this.stat7 = in.readUnsignedInt();
            }
        }

        /**
         * An ImageBlobPayload followed by one more uint32. imageSize sits after the payload's
         * second offset slot, so it lands 20 bytes into the body, not next to the out-of-line
         * blocks.
         */
        public static class MainImageMessage extends RecordHandle {
            public ChannelRegistry.ImageBlobPayload image;
            public long imageSize;

            @Override
            public void write(Record m, BufferWriter out) {
                this.image.write(m, out);
                out.writeUint32(this.imageSize);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.image = new ChannelRegistry.ImageBlobPayload();
                this.image.read(m, in);
                this.imageSize = in.readUnsignedInt();
            }
        }

        /**
         * Width then height as uint16, 4 bytes, each 0 to 65535 held in an int.
         */
        public static class MainSizeMessage extends RecordHandle {
            public int width;
            public int height;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.width);
                out.writeUint16(this.height);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.width = in.readUnsignedShort();
                this.height = in.readUnsignedShort();
            }
        }

        /**
         * One unsigned 32-bit time value, 4 bytes.
         */
        public static class MainTimeMessage extends RecordHandle {
            public long time;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
            }
        }

        /**
         * A single uint16 of flags, 2 bytes.
         */
        public static class MainFlagMessage extends RecordHandle {
            public int flags;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.flags);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.flags = in.readUnsignedShort();
            }
        }
    }

    /**
     * Factory for display-channel messages. Their ids fall in three bands: 101 to 108, 122 to 127
     * and 302 to 318.
     */
    public static class DisplayChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            // The id is fetched once and tested by three nested switches, each default passing on
            // to the next band. An id between bands, such as 200, goes through all three switches
            // and ends at the superclass.
            int id = m.getId();
            switch (id) {
            case 101:
                return new ChannelRegistry.DisplayChannelMessages.DisplayModeMessage();
            case 102:
                return new ChannelRegistry.EmptyMessage();
            case 103:
                return new ChannelRegistry.EmptyMessage();
            case 104:
                return new ChannelRegistry.DisplayChannelMessages.DisplayDrawMessage();
            case 105:
                return new ChannelRegistry.DisplayChannelMessages.DisplayRectsMessage();
            case 106:
                return new ChannelRegistry.DisplayChannelMessages.DisplayDataMessage();
            case 107:
                return new ChannelRegistry.DisplayChannelMessages.DisplayBigIntMessage();
            case 108:
                return new ChannelRegistry.EmptyMessage();
            default:
                switch (id) {
                case 122:
                    return new ChannelRegistry.DisplayChannelMessages.DisplayImageMessage();
                case 123:
                    return new ChannelRegistry.DisplayChannelMessages.DisplayMediaMessage();
                case 124:
                    return new ChannelRegistry.DisplayChannelMessages.DisplayTextMessage();
                case 125:
                    return new ChannelRegistry.DisplayChannelMessages.DisplayLongMessage();
                case 126:
                    return new ChannelRegistry.EmptyMessage();
                case 127:
                    return new ChannelRegistry.DisplayChannelMessages.DisplayByteMessage();
                default:
                    // Of the ids 302 to 318, all but 315, 316 and 317 pair a RenderHeaderPayload
                    // with a body codec.
                    switch (id) {
                    case 302:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayCopyMessage();
                    case 303:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayBitmapMessage();
                    case 304:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayFillMessage();
                    case 305:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayCopyBitsMessage();
                    case 306:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayStreamMessage();
                    case 307:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayPathMessage();
                    case 308:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayStrokeMessage();
                    case 309:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayClipMessage();
                    case 310:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayFillRectMessage();
                    case 311:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayRopMessage();
                    case 312:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayCopyPixelsMessage();
                    case 313:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayBlendMessage();
                    case 314:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayBrushMessage();
                    case 315:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayIdMessage();
                    case 316:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayBitmapHeaderMessage();
                    case 317:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayPaletteMessage();
                    case 318:
                        return new ChannelRegistry.DisplayChannelMessages.DisplayBitmapWithHeaderMessage();
                    default:
                        // Anything outside the three bands reaches ChannelMessageFactory. That
                        // gives the shared handling for ids 1 to 9 and null for everything else.
                        return super.create(m);
                    }
                }
            }
        }

        /**
         * One unsigned 32-bit value held in a long, 4 bytes.
         */
        public static class DisplayLongMessage extends RecordHandle {
            public long value;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.value);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = in.readUnsignedInt();
            }
        }

        public static class DisplayByteMessage extends RecordHandle {
            public byte value;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeByte(this.value);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                // The byte is read unsigned and then cast to a Java byte. A wire value of 200 is
                // stored as -56, and writeByte sends the same bit pattern back.
                this.value = (byte) in.readUnsignedByte();
            }
        }

        /**
         * Five unsigned 32-bit values, brushA to brushE, 20 bytes in a fixed order.
         */
        public static class DisplayBrushMessage extends RecordHandle {
            public long brushA;
            public long brushB;
            public long brushC;
            public long brushD;
            public long brushE;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.brushA);
                out.writeUint32(this.brushB);
                out.writeUint32(this.brushC);
                out.writeUint32(this.brushD);
                out.writeUint32(this.brushE);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.brushA = in.readUnsignedInt();
                this.brushB = in.readUnsignedInt();
                this.brushC = in.readUnsignedInt();
                this.brushD = in.readUnsignedInt();
                this.brushE = in.readUnsignedInt();
            }
        }

        /**
         * A uint32 id followed by an ExtraPayload. That is a type byte plus a rectangle list only
         * when the type is 1, so the message is 5 bytes when no list follows.
         */
        public static class DisplayTextMessage extends RecordHandle {
            public long id;
            public ChannelRegistry.ExtraPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.id);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.id = in.readUnsignedInt();
                this.body = new ChannelRegistry.ExtraPayload();
                this.body.read(m, in);
            }
        }

        /**
         * A PairPayload (two uint32, 8 bytes), then a uint32 size and that many bytes inline. size
         * is not rederived from data on write, so the two must agree.
         */
        public static class DisplayMediaMessage extends RecordHandle {
            public ChannelRegistry.PairPayload header;
            public long size;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                out.writeUint32(this.size);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.PairPayload();
                this.header.read(m, in);
                this.size = in.readUnsignedInt();
                this.data = new ByteBufferView(in, (int) this.size);
            }
        }

        /**
         * A fixed 34-byte prefix: two uint32 ids (8), format and flags (2), a 64-bit value (8) and
         * four uint32 sizes (16). Then come a 16-byte RectPayload and an ExtraPayload whose length
         * depends on its own type byte.
         */
        public static class DisplayImageMessage extends RecordHandle {
            public long imageId;
            public long surfaceId;
            public byte format;
            public byte flags;
            public BigInteger bigValue;
            public long sizeA;
            public long sizeB;
            public long sizeC;
            public long sizeD;
            public ChannelRegistry.RectPayload imageHeader;
            public ChannelRegistry.ExtraPayload imageBody;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.imageId);
                out.writeUint32(this.surfaceId);
                out.writeByte(this.format);
                out.writeByte(this.flags);
                // The 64-bit field is carried as a BigInteger. writeUint64 here and
                // readBigInteger64 in read must stay paired, or the rectangle after it shifts.
                out.writeUint64(this.bigValue);
                out.writeUint32(this.sizeA);
                out.writeUint32(this.sizeB);
                out.writeUint32(this.sizeC);
                out.writeUint32(this.sizeD);
                this.imageHeader.write(m, out);
                this.imageBody.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.imageId = in.readUnsignedInt();
                this.surfaceId = in.readUnsignedInt();
                this.format = (byte) in.readUnsignedByte();
                this.flags = (byte) in.readUnsignedByte();
                this.bigValue = in.readBigInteger64();
                this.sizeA = in.readUnsignedInt();
                this.sizeB = in.readUnsignedInt();
                this.sizeC = in.readUnsignedInt();
                this.sizeD = in.readUnsignedInt();
                this.imageHeader = new ChannelRegistry.RectPayload();
                this.imageHeader.read(m, in);
                this.imageBody = new ChannelRegistry.ExtraPayload();
                this.imageBody.read(m, in);
            }
        }

        /**
         * One 64-bit value carried as a BigInteger, 8 bytes.
         */
        public static class DisplayBigIntMessage extends RecordHandle {
            public BigInteger value;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint64(this.value);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = in.readBigInteger64();
            }
        }

        /**
         * A count byte followed by that many ten-byte ColorEntryPayload items, so count 2 takes 1
         * + 2 × 10 = 21 bytes.
         */
        public static class DisplayDataMessage extends RecordHandle {
            public byte count;
            public ChannelRegistry.ColorEntryPayload[] items;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeByte(this.count);

                // Write loops to count rather than items.length, so items must hold at least count
                // entries.
                for (int i = 0; i < this.count; ++i) {
                    this.items[i].write(m, out);
                }

            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.count = (byte) in.readUnsignedByte();
                this.items = new ChannelRegistry.ColorEntryPayload[this.count];

                for (int i = 0; i < this.count; ++i) {
                    this.items[i] = new ChannelRegistry.ColorEntryPayload();
                    this.items[i].read(m, in);
                }

            }
        }

        /**
         * Width, height and depth as three unsigned 32-bit values, 12 bytes.
         */
        public static class DisplayModeMessage extends RecordHandle {
            public long modeWidth;
            public long modeHeight;
            public long modeDepth;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.modeWidth);
                out.writeUint32(this.modeHeight);
                out.writeUint32(this.modeDepth);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.modeWidth = in.readUnsignedInt();
                this.modeHeight = in.readUnsignedInt();
                this.modeDepth = in.readUnsignedInt();
            }
        }

        /**
         * A RenderHeaderPayload followed by a SizePayload of two signed ints. The size starts
         * right after the header's variable-length ExtraPayload.
         */
        public static class DisplayDrawMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.SizePayload size;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.size.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.size = new ChannelRegistry.SizePayload();
                this.size.read(m, in);
            }
        }

        /**
         * PairPayload (8 bytes), uint32 id and flags (8), RectPayload (16), then a uint32 size: 36
         * bytes before the data, which follows inline for size bytes.
         */
        public static class DisplayBitmapHeaderMessage extends RecordHandle {
            public ChannelRegistry.PairPayload header;
            public long id;
            public long flags;
            public ChannelRegistry.RectPayload rect;
            public long size;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                out.writeUint32(this.id);
                out.writeUint32(this.flags);
                this.rect.write(m, out);
                out.writeUint32(this.size);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.PairPayload();
                this.header.read(m, in);
                this.id = in.readUnsignedInt();
                this.flags = in.readUnsignedInt();
                this.rect = new ChannelRegistry.RectPayload();
                this.rect.read(m, in);
                this.size = in.readUnsignedInt();
                this.data = new ByteBufferView(in, (int) this.size);
            }
        }

        /**
         * A uint16 count and a uint16 index, then count 28-byte PointsPayload entries; count 2
         * gives 4 + 56 = 60 bytes. index is carried as read and has no effect on how many entries
         * are read.
         */
        public static class DisplayPaletteMessage extends RecordHandle {
            public int count;
            public int index;
            public ChannelRegistry.PointsPayload[] entries;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.count);
                out.writeUint16(this.index);

                for (int i = 0; i < this.count; ++i) {
                    this.entries[i].write(m, out);
                }

            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.count = in.readUnsignedShort();
                this.index = in.readUnsignedShort();
                this.entries = new ChannelRegistry.PointsPayload[this.count];

                for (int i = 0; i < this.count; ++i) {
                    this.entries[i] = new ChannelRegistry.PointsPayload();
                    this.entries[i].read(m, in);
                }

            }
        }

        /**
         * One unsigned 32-bit id, 4 bytes.
         */
        public static class DisplayIdMessage extends RecordHandle {
            public long id;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.id);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.id = in.readUnsignedInt();
            }
        }

        /**
         * A uint16 count followed by that many nine-byte IndexedColorPayload entries (an index
         * byte plus a 64-bit colour). Count 3 gives 2 + 27 = 29 bytes.
         */
        public static class DisplayRectsMessage extends RecordHandle {
            public int count;
            public ChannelRegistry.IndexedColorPayload[] rects;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.count);

                for (int i = 0; i < this.count; ++i) {
                    this.rects[i].write(m, out);
                }

            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.count = in.readUnsignedShort();
                this.rects = new ChannelRegistry.IndexedColorPayload[this.count];

                for (int i = 0; i < this.count; ++i) {
                    this.rects[i] = new ChannelRegistry.IndexedColorPayload();
                    this.rects[i].read(m, in);
                }

            }
        }

        /**
         * A single byte, read unsigned and stored in a signed Java byte.
         */
        public static class DisplayByteValueMessage extends RecordHandle {
            public byte value;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeByte(this.value);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = (byte) in.readUnsignedByte();
            }
        }

        /**
         * One unsigned 32-bit value held in a long.
         */
        public static class DisplayIdValueMessage extends RecordHandle {
            public long value;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.value);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = in.readUnsignedInt();
            }
        }

        /**
         * 23 bytes in all: a kind byte, a 64-bit id read with readLong, a flags byte, three signed
         * ints and a final byte. Unlike the other ids in this class, id here goes through readLong
         * rather than an unsigned read.
         */
        public static class DisplayHeaderMessage extends RecordHandle {
            public byte kind;
            public long id;
            public byte flags;
            public int widthA;
            public int widthB;
            public int heightA;
            public byte heightB;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeByte(this.kind);
                out.writeLong(this.id);
                out.writeByte(this.flags);
                out.writeInt(this.widthA);
                out.writeInt(this.widthB);
                out.writeInt(this.heightA);
                out.writeByte(this.heightB);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.kind = (byte) in.readUnsignedByte();
                this.id = in.readLong();
                this.flags = (byte) in.readUnsignedByte();
                this.widthA = in.readInt();
                this.widthB = in.readInt();
                this.heightA = in.readInt();
                this.heightB = (byte) in.readUnsignedByte();
            }
        }

        /**
         * The draw-style display messages share this shape: a RenderHeaderPayload (id, rectangle,
         * optional rectangle list) followed by a body codec. Here the body is an ImageRefPayload,
         * which holds a single ReferencePayload.
         */
        public static class DisplayStrokeMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.ImageRefPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                // The header is read first because its ExtraPayload has a variable length. The
                // body begins wherever the header ends, and reading them in the other order would
                // misplace every body field.
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.ImageRefPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a BrushPayload: an offset to a MessageBody, a rectangle, an optional
         * reference, style and hatch bytes, and a ReferencePayload.
         */
        public static class DisplayClipMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.BrushPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.BrushPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a FillPayload. Its point list is stored out of line, while its palette and
         * optional reference stay inline.
         */
        public static class DisplayFillRectMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.FillPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.FillPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a ClipPayload. Its tile array is stored out of line and is followed inline
         * by a rectangle, two optional references and a uint16 origin pair.
         */
        public static class DisplayRopMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.ClipPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.ClipPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a TransformPayload: an offset to a MessageBody, a rectangle and two uint32
         * values.
         */
        public static class DisplayCopyPixelsMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.TransformPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.TransformPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a ContextPayload: two bytes, an offset to a MessageBody and a rectangle.
         */
        public static class DisplayBlendMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.ContextPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.ContextPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a CopyPayload. Id 305 builds this class and id 304 builds
         * DisplayFillMessage, and both use the same body layout.
         */
        public static class DisplayCopyBitsMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.CopyPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.CopyPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a SurfaceCommandPayload, whose flags word decides which optional parts
         * follow it.
         */
        public static class DisplayBitmapWithHeaderMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.SurfaceCommandPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.SurfaceCommandPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a DrawPayload. It differs from CopyPayload by an OptionalRefPayload between
         * the rectangle and the mode.
         */
        public static class DisplayBitmapMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.DrawPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.DrawPayload();
                this.body.read(m, in);
            }
        }

        /**
         * Same layout as DisplayCopyBitsMessage: the header, then a CopyPayload.
         */
        public static class DisplayFillMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.CopyPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.CopyPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a ShapePayload: an optional reference, a uint16 mode and a ReferencePayload.
         * It has no offset of its own apart from the one inside the reference.
         */
        public static class DisplayCopyMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.ShapePayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.ShapePayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a BrushRefPayload, a wrapper around one ReferencePayload.
         */
        public static class DisplayPathMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.BrushRefPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.BrushRefPayload();
                this.body.read(m, in);
            }
        }

        /**
         * The body is a MaskRefPayload, also a single ReferencePayload. Its wire layout therefore
         * matches the stroke and path messages.
         */
        public static class DisplayStreamMessage extends RecordHandle {
            public ChannelRegistry.RenderHeaderPayload header;
            public ChannelRegistry.MaskRefPayload body;

            @Override
            public void write(Record m, BufferWriter out) {
                this.header.write(m, out);
                this.body.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.header = new ChannelRegistry.RenderHeaderPayload();
                this.header.read(m, in);
                this.body = new ChannelRegistry.MaskRefPayload();
                this.body.read(m, in);
            }
        }
    }

    /**
     * Factory for input messages. Ids 101 and 102 are key codes, 111 has no body and 112 keeps its
     * bytes raw. Other ids go to ChannelMessageFactory.
     */
    public static class InputsChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.InputsChannelMessages.InputKeyDownMessage();
            case 102:
                return new ChannelRegistry.InputsChannelMessages.InputKeyUpMessage();
            case 111:
                return new ChannelRegistry.EmptyMessage();
            case 112:
                return new ChannelRegistry.RawDataMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * One uint16 code, 2 bytes. This is the same layout as InputKeyDownMessage.
         */
        public static class InputKeyUpMessage extends RecordHandle {
            public int code;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.code);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.code = in.readUnsignedShort();
            }
        }

        /**
         * A count byte followed by count eight-byte IndexedPayload entries; count 2 takes 1 + 16 =
         * 17 bytes. Write loops to count, so keys needs at least count elements.
         */
        public static class InputKeyListMessage extends RecordHandle {
            public byte count;
            public ChannelRegistry.IndexedPayload[] keys;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeByte(this.count);

                for (int i = 0; i < this.count; ++i) {
                    this.keys[i].write(m, out);
                }

            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.count = (byte) in.readUnsignedByte();
                this.keys = new ChannelRegistry.IndexedPayload[this.count];

                for (int i = 0; i < this.count; ++i) {
                    this.keys[i] = new ChannelRegistry.IndexedPayload();
                    this.keys[i].read(m, in);
                }

            }
        }

        /**
         * 11 bytes: x and y as uint32, buttons as uint16, and a wheel byte read unsigned but
         * stored signed.
         */
        public static class InputMouseMessage extends RecordHandle {
            public long x;
            public long y;
            public int buttons;
            public byte wheel;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.x);
                out.writeUint32(this.y);
                out.writeUint16(this.buttons);
                out.writeByte(this.wheel);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.x = in.readUnsignedInt();
                this.y = in.readUnsignedInt();
                this.buttons = in.readUnsignedShort();
                this.wheel = (byte) in.readUnsignedByte();
            }
        }

        /**
         * One uint16 button, 2 bytes.
         */
        public static class InputMouseButtonMessage extends RecordHandle {
            public int button;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.button);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.button = in.readUnsignedShort();
            }
        }

        /**
         * Same two-byte layout as InputKeyUpMessage. Only the id chosen in create tells the two
         * apart.
         */
        public static class InputKeyDownMessage extends RecordHandle {
            public int code;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.code);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.code = in.readUnsignedShort();
            }
        }
    }

    /**
     * Factory for cursor messages, ids 101 to 108. Ids 102, 105 and 108 carry no body.
     */
    public static class CursorChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.CursorChannelMessages.CursorSetMessage();
            case 102:
                return new ChannelRegistry.EmptyMessage();
            case 103:
                return new ChannelRegistry.CursorChannelMessages.CursorMoveMessage();
            case 104:
                return new ChannelRegistry.CursorChannelMessages.CursorHideMessage();
            case 105:
                return new ChannelRegistry.EmptyMessage();
            case 106:
                return new ChannelRegistry.CursorChannelMessages.CursorPositionMessage();
            case 107:
                return new ChannelRegistry.CursorChannelMessages.CursorBigIntMessage();
            case 108:
                return new ChannelRegistry.EmptyMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * A 4-byte ShortPointPayload hot spot, uint16 width and height, and a flags byte: 9 fixed
         * bytes. Then comes a ConditionalPayload whose length depends on its type.
         */
        public static class CursorSetMessage extends RecordHandle {
            public ChannelRegistry.ShortPointPayload hotSpot;
            public int width;
            public int height;
            public byte flags;
            public ChannelRegistry.ConditionalPayload data;

            @Override
            public void write(Record m, BufferWriter out) {
                this.hotSpot.write(m, out);
                out.writeUint16(this.width);
                out.writeUint16(this.height);
                out.writeByte(this.flags);
                this.data.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.hotSpot = new ChannelRegistry.ShortPointPayload();
                this.hotSpot.read(m, in);
                this.width = in.readUnsignedShort();
                this.height = in.readUnsignedShort();
                this.flags = (byte) in.readUnsignedByte();
                this.data = new ChannelRegistry.ConditionalPayload();
                this.data.read(m, in);
            }
        }

        /**
         * One 64-bit value carried as a BigInteger, 8 bytes.
         */
        public static class CursorBigIntMessage extends RecordHandle {
            public BigInteger value;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint64(this.value);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = in.readBigInteger64();
            }
        }

        /**
         * A 4-byte signed point and a flags byte, then a ConditionalPayload. The trailing payload
         * is the same as in CursorSetMessage, without width and height.
         */
        public static class CursorMoveMessage extends RecordHandle {
            public ChannelRegistry.ShortPointPayload position;
            public byte flags;
            public ChannelRegistry.ConditionalPayload data;

            @Override
            public void write(Record m, BufferWriter out) {
                this.position.write(m, out);
                out.writeByte(this.flags);
                this.data.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.position = new ChannelRegistry.ShortPointPayload();
                this.position.read(m, in);
                this.flags = (byte) in.readUnsignedByte();
                this.data = new ChannelRegistry.ConditionalPayload();
                this.data.read(m, in);
            }
        }

        /**
         * Only a signed 16-bit point pair, 4 bytes.
         */
        public static class CursorHideMessage extends RecordHandle {
            public ChannelRegistry.ShortPointPayload position;

            @Override
            public void write(Record m, BufferWriter out) {
                this.position.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.position = new ChannelRegistry.ShortPointPayload();
                this.position.read(m, in);
            }
        }

        /**
         * Two uint16 coordinates, each 0 to 65535. ShortPointPayload, by contrast, reads its
         * coordinates as signed.
         */
        public static class CursorPositionMessage extends RecordHandle {
            public int x;
            public int y;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.x);
                out.writeUint16(this.y);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.x = in.readUnsignedShort();
                this.y = in.readUnsignedShort();
            }
        }
    }

    /**
     * Factory for playback messages. Ids 101 to 103 use the classes below and 104 has no body. Ids
     * 105 to 108 reuse the shared ByteArray, ByteValue, Timestamp and SerialNumber messages
     * defined near the end of the outer class.
     */
    public static class PlaybackChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.PlaybackChannelMessages.PlaybackDataMessage();
            case 102:
                return new ChannelRegistry.PlaybackChannelMessages.PlaybackStartMessage();
            case 103:
                return new ChannelRegistry.PlaybackChannelMessages.PlaybackStopMessage();
            case 104:
                return new ChannelRegistry.EmptyMessage();
            case 105:
                return new ChannelRegistry.ByteArrayMessage();
            case 106:
                return new ChannelRegistry.ByteValueMessage();
            case 107:
                return new ChannelRegistry.TimestampMessage();
            case 108:
                return new ChannelRegistry.SerialNumberMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * A uint32 time, then a data view built from the stream with no length argument. How much
         * it covers is left to ByteBufferView, and no inline field follows it.
         */
        public static class PlaybackDataMessage extends RecordHandle {
            public long time;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                this.data = new ByteBufferView(in);
            }
        }

        /**
         * A uint32 time and a uint16 format, then a view built without a length, as in
         * PlaybackDataMessage.
         */
        public static class PlaybackStartMessage extends RecordHandle {
            public long time;
            public int format;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeUint16(this.format);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                this.format = in.readUnsignedShort();
                this.data = new ByteBufferView(in);
            }
        }

        /**
         * 14 bytes: a uint32 time, a uint16 format, then start and end as uint32.
         */
        public static class PlaybackStopMessage extends RecordHandle {
            public long time;
            public int format;
            public long start;
            public long end;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeUint16(this.format);
                out.writeUint32(this.start);
                out.writeUint32(this.end);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                this.format = in.readUnsignedShort();
                this.start = in.readUnsignedInt();
                this.end = in.readUnsignedInt();
            }
        }
    }

    /**
     * Factory for record messages. Id 101 starts and 102 has no body. Ids 103 to 106 reuse the
     * same shared messages that the playback factory maps at 105 to 108.
     */
    public static class RecordChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.RecordChannelMessages.RecordStartMessage();
            case 102:
                return new ChannelRegistry.EmptyMessage();
            case 103:
                return new ChannelRegistry.ByteArrayMessage();
            case 104:
                return new ChannelRegistry.ByteValueMessage();
            case 105:
                return new ChannelRegistry.TimestampMessage();
            case 106:
                return new ChannelRegistry.SerialNumberMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * Same layout as PlaybackStartMessage: time, format, then a view built without a length.
         */
        public static class RecordDataMessage extends RecordHandle {
            public long time;
            public int format;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeUint16(this.format);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                this.format = in.readUnsignedShort();
                this.data = new ByteBufferView(in);
            }
        }

        /**
         * 10 bytes: a uint32 time, a uint16 format and a uint32 channels.
         */
        public static class RecordStartMessage extends RecordHandle {
            public long time;
            public int format;
            public long channels;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeUint16(this.format);
                out.writeUint32(this.channels);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                this.format = in.readUnsignedShort();
                this.channels = in.readUnsignedInt();
            }
        }

        /**
         * Same layout as PlaybackDataMessage: a time, then a view built without a length.
         */
        public static class RecordSampleMessage extends RecordHandle {
            public long time;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                this.data = new ByteBufferView(in);
            }
        }

        /**
         * One uint32 time, 4 bytes.
         */
        public static class RecordStopMessage extends RecordHandle {
            public long time;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
            }
        }
    }

    /**
     * Factory for tunnel messages. Each id from 101 to 108 has its own class below.
     */
    public static class TunnelChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.TunnelChannelMessages.TunnelConnectMessage();
            case 102:
                return new ChannelRegistry.TunnelChannelMessages.TunnelDataMessage();
            case 103:
                return new ChannelRegistry.TunnelChannelMessages.TunnelAddressMessage();
            case 104:
                return new ChannelRegistry.TunnelChannelMessages.TunnelResultMessage();
            case 105:
                return new ChannelRegistry.TunnelChannelMessages.TunnelPortMessage();
            case 106:
                return new ChannelRegistry.TunnelChannelMessages.TunnelFlagsMessage();
            case 107:
                return new ChannelRegistry.TunnelChannelMessages.TunnelCloseMessage();
            case 108:
                return new ChannelRegistry.TunnelChannelMessages.TunnelAcceptMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * A uint16 type then a uint32 connectionId, 6 bytes.
         */
        public static class TunnelAcceptMessage extends RecordHandle {
            public int type;
            public long connectionId;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.type);
                out.writeUint32(this.connectionId);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.type = in.readUnsignedShort();
                this.connectionId = in.readUnsignedInt();
            }
        }

        /**
         * A uint16 flags, then a view built without a length.
         */
        public static class TunnelFlagsMessage extends RecordHandle {
            public int flags;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.flags);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.flags = in.readUnsignedShort();
                this.data = new ByteBufferView(in);
            }
        }

        /**
         * One uint16 port, 0 to 65535.
         */
        public static class TunnelPortMessage extends RecordHandle {
            public int port;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.port);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.port = in.readUnsignedShort();
            }
        }

        /**
         * One uint16 result, 2 bytes.
         */
        public static class TunnelResultMessage extends RecordHandle {
            public int result;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.result);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.result = in.readUnsignedShort();
            }
        }

        /**
         * A uint16 family followed by two uint32 values, 10 bytes.
         */
        public static class TunnelAddressMessage extends RecordHandle {
            public int family;
            public long addressA;
            public long addressB;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.family);
                out.writeUint32(this.addressA);
                out.writeUint32(this.addressB);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.family = in.readUnsignedShort();
                this.addressA = in.readUnsignedInt();
                this.addressB = in.readUnsignedInt();
            }
        }

        /**
         * connectionId is a uint16 here, so read yields 0 to 65535. TunnelDataMessage and
         * TunnelAcceptMessage carry their connection ids as uint32.
         */
        public static class TunnelCloseMessage extends RecordHandle {
            public int connectionId;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.connectionId);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.connectionId = in.readUnsignedShort();
            }
        }

        /**
         * A uint32 connectionId, then an OptionalDataPayload. That payload reads 2 bytes when its
         * type is not 1 and 6 when it is.
         */
        public static class TunnelDataMessage extends RecordHandle {
            public long connectionId;
            public ChannelRegistry.OptionalDataPayload payload;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.connectionId);
                this.payload.write(m, out);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.connectionId = in.readUnsignedInt();
                this.payload = new ChannelRegistry.OptionalDataPayload();
                this.payload.read(m, in);
            }
        }

        /**
         * A uint16 port followed by a uint32 address, 6 bytes.
         */
        public static class TunnelConnectMessage extends RecordHandle {
            public int port;
            public long address;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint16(this.port);
                out.writeUint32(this.address);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.port = in.readUnsignedShort();
                this.address = in.readUnsignedInt();
            }
        }
    }

    /**
     * Factory for smartcard messages. Only 101 is decided here; every other id goes to
     * ChannelMessageFactory.
     */
    public static class SmartcardChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.SmartcardChannelMessages.SmartcardDataMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * Three uint32 values, 12 bytes, then a view built without a length.
         */
        public static class SmartcardDataMessage extends RecordHandle {
            public long timeA;
            public long timeB;
            public long timeC;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.timeA);
                out.writeUint32(this.timeB);
                out.writeUint32(this.timeC);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.timeA = in.readUnsignedInt();
                this.timeB = in.readUnsignedInt();
                this.timeC = in.readUnsignedInt();
                this.data = new ByteBufferView(in);
            }
        }
    }

    /**
     * Adds no ids of its own, because the switch holds only a default. Every id goes to
     * DefaultChannelMessages (101 as raw data), then to ChannelMessageFactory (1 to 9), and
     * otherwise ends as null.
     */
    public static class UsbredirChannelMessages extends ChannelRegistry.DefaultChannelMessages {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            default:
                return super.create(m);
            }
        }
    }

    /**
     * Handles 201 and 202, then defers to DefaultChannelMessages, so 101 also yields raw data on
     * this channel.
     */
    public static class PortChannelMessages extends ChannelRegistry.DefaultChannelMessages {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 201:
                return new ChannelRegistry.PortChannelMessages.PortDataMessage();
            case 202:
                return new ChannelRegistry.PortChannelMessages.PortFlagMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * One flags byte, read unsigned and stored signed.
         */
        public static class PortFlagMessage extends RecordHandle {
            public byte flags;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeByte(this.flags);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.flags = (byte) in.readUnsignedByte();
            }
        }

        /**
         * A uint32 time, an int offset slot for data, then a format byte: 9 inline bytes. data is
         * the only block stored out of line.
         */
        public static class PortDataMessage extends RecordHandle {
            public long time;
            public ByteBufferView data;
            public byte format;

            @Override
            public void write(final Record m, BufferWriter out) {
                out.writeUint32(this.time);
                if (this.data == null) {
                    out.writeInt(0);
                } else {
                    m.addPending(out, new PayloadWriter() {
                        @Override
                        public void write(BufferWriter out) {
                            out.writeBuffer(PortDataMessage.this.data);
                        }
                    });
                }

                // The format byte follows the offset slot inline whether or not data was null. The
                // reader relies on that fixed position.
                out.writeByte(this.format);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                // A non-zero value is added to the record header size to locate the block, as in
                // the other offset fields of this class.
                int at = in.readInt();
                if (at == 0) {
                    this.data = null;
                } else {
                    int p = in.getPosition();
                    in.setPosition(m.getHeaderSize() + at);
                    this.data = new ByteBufferView(in, (int) this.time);
                    // Restoring the saved position lets format be read from the inline area right
                    // after the offset, not from inside the block.
                    in.setPosition(p);
                }

                this.format = (byte) in.readUnsignedByte();
            }
        }
    }

    /**
     * Factory for telemetry messages. Id 101 carries one signed int.
     */
    public static class TelemetryChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.TelemetryChannelMessages.TelemetryValueMessage();
            default:
                return super.create(m);
            }
        }

        /**
         * One signed 32-bit int, read and written with readInt and writeInt, so negative values
         * pass through unchanged.
         */
        public static class TelemetryValueMessage extends RecordHandle {
            public int value;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeInt(this.value);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = in.readInt();
            }
        }
    }

    /**
     * Ids 101 to 105 all keep their bodies as unparsed raw bytes.
     */
    public static class CloudChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.RawDataMessage();
            case 102:
                return new ChannelRegistry.RawDataMessage();
            case 103:
                return new ChannelRegistry.RawDataMessage();
            case 104:
                return new ChannelRegistry.RawDataMessage();
            case 105:
                return new ChannelRegistry.RawDataMessage();
            default:
                return super.create(m);
            }
        }
    }

    /**
     * Only 101 is decided here, as raw bytes; other ids go to ChannelMessageFactory.
     */
    public static class CameraChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.RawDataMessage();
            default:
                return super.create(m);
            }
        }
    }

    /**
     * A shared parent for factories that treat 101 as raw data before the common ids. It is
     * declared abstract, so only its subclasses are instantiated.
     */
    public abstract static class DefaultChannelMessages extends ChannelRegistry.ChannelMessageFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            case 101:
                return new ChannelRegistry.RawDataMessage();
            default:
                return super.create(m);
            }
        }
    }

    /**
     * The root of every factory chain. Ids 1 to 9 are common to all channels, and any other id
     * yields null, which is what a caller sees for a message id that no factory in the chain
     * knows.
     */
    public abstract static class ChannelMessageFactory implements ChildFactory {
        @Override
        public RecordHandle create(Record m) {
            switch (m.getId()) {
            // Ids 2 and 8 keep their bodies as raw bytes; the rest get typed handles.
            case 1:
                return new ChannelRegistry.ChannelMessageFactory.ChannelIdMessage();
            case 2:
                return new ChannelRegistry.RawDataMessage();
            case 3:
                return new ChannelRegistry.ChannelMessageFactory.ChannelPairMessage();
            case 4:
                return new ChannelRegistry.ChannelMessageFactory.BigIntDataMessage();
            case 5:
                return new ChannelRegistry.ChannelMessageFactory.ColorListMessage();
            case 6:
                return new ChannelRegistry.ChannelMessageFactory.BigIntValueMessage();
            case 7:
                return new ChannelRegistry.ChannelMessageFactory.BigIntRectMessage();
            case 8:
                return new ChannelRegistry.RawDataMessage();
            case 9:
                return new ChannelRegistry.ChannelMessageFactory.BigIntBlobMessage();
            default:
                return null;
            }
        }

        /**
         * One uint32 id, 4 bytes.
         */
        public static class ChannelIdMessage extends RecordHandle {
            public long id;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.id);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.id = in.readUnsignedInt();
            }
        }

        /**
         * Two uint32 values, 8 bytes.
         */
        public static class ChannelPairMessage extends RecordHandle {
            public long first;
            public long second;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.first);
                out.writeUint32(this.second);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.first = in.readUnsignedInt();
                this.second = in.readUnsignedInt();
            }
        }

        /**
         * A uint32 time and a 64-bit value as BigInteger, 12 fixed bytes. Then comes a view built
         * without a length.
         */
        public static class BigIntDataMessage extends RecordHandle {
            public long time;
            public BigInteger value;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeUint64(this.value);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                this.value = in.readBigInteger64();
                this.data = new ByteBufferView(in);
            }
        }

        /**
         * The kind byte is also the number of ten-byte ColorEntryPayload items that follow. kind 3
         * takes 1 + 30 = 31 bytes, and write needs colors to hold at least kind entries.
         */
        public static class ColorListMessage extends RecordHandle {
            public byte kind;
            public ChannelRegistry.ColorEntryPayload[] colors;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeByte(this.kind);

                for (int i = 0; i < this.kind; ++i) {
                    this.colors[i].write(m, out);
                }

            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.kind = (byte) in.readUnsignedByte();
                this.colors = new ChannelRegistry.ColorEntryPayload[this.kind];

                for (int i = 0; i < this.kind; ++i) {
                    this.colors[i] = new ChannelRegistry.ColorEntryPayload();
                    this.colors[i].read(m, in);
                }

            }
        }

        /**
         * The value comes first, then time. That is the reverse of BigIntDataMessage, and also 12
         * bytes.
         */
        public static class BigIntValueMessage extends RecordHandle {
            public BigInteger value;
            public long time;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint64(this.value);
                out.writeUint32(this.time);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = in.readBigInteger64();
                this.time = in.readUnsignedInt();
            }
        }

        /**
         * A 64-bit value and four uint32 fields make 24 bytes, followed by a data view.
         */
        public static class BigIntRectMessage extends RecordHandle {
            public BigInteger value;
            public long left;
            public long top;
            public long right;
            public long bottom;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint64(this.value);
                out.writeUint32(this.left);
                out.writeUint32(this.top);
                out.writeUint32(this.right);
                out.writeUint32(this.bottom);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = in.readBigInteger64();
                this.left = in.readUnsignedInt();
                this.top = in.readUnsignedInt();
                this.right = in.readUnsignedInt();
                this.bottom = in.readUnsignedInt();
                this.data = new ByteBufferView(in, (int) this.bottom);
            }
        }

        /**
         * A 64-bit value, then a view built without a length.
         */
        public static class BigIntBlobMessage extends RecordHandle {
            public BigInteger value;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint64(this.value);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.value = in.readBigInteger64();
                this.data = new ByteBufferView(in);
            }
        }

        /**
         * Overrides only write, emitting time and value (12 bytes). read is inherited from
         * BigIntDataMessage and so still builds the data view after those two fields.
         */
        public static class BigIntOnlyMessage extends ChannelRegistry.ChannelMessageFactory.BigIntDataMessage {
            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeUint64(this.value);
            }
        }

        /**
         * One uint32 time, 4 bytes.
         */
        public static class LongOnlyMessage extends RecordHandle {
            public long time;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
            }
        }

        /**
         * Same wire layout as BigIntDataMessage: a time, a 64-bit value, then a view built without
         * a length.
         */
        public static class LongBigIntBlobMessage extends RecordHandle {
            public long time;
            public BigInteger value;
            public ByteBufferView data;

            @Override
            public void write(Record m, BufferWriter out) {
                out.writeUint32(this.time);
                out.writeUint64(this.value);
                out.writeBuffer(this.data);
            }

            @Override
            public void read(Record m, LittleEndianBuffer in) {
                this.time = in.readUnsignedInt();
                this.value = in.readBigInteger64();
                this.data = new ByteBufferView(in);
            }
        }
    }

    /**
     * A uint16 type, with data present only for type 1. Read always takes exactly 4 bytes for that
     * data, while write emits whatever the view holds.
     */
    public static class OptionalDataPayload implements RecordCodec {
        public int type;
        public ByteBufferView data;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint16(this.type);
            if (this.type == 1) {
                out.writeBuffer(this.data);
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.type = in.readUnsignedShort();
            if (this.type == 1) {
                this.data = new ByteBufferView(in, 4);
            }

        }
    }

    /**
     * A uint16 type, then a 17-byte BigIntPayload for every type other than 1 (including 0), then
     * a view built without a length. Type 1 gives 2 bytes before the view, and any other type
     * gives 19.
     */
    public static class ConditionalPayload implements RecordCodec {
        public int type;
        public ChannelRegistry.BigIntPayload bigInt;
        public ByteBufferView data;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint16(this.type);
            // bigInt must be set whenever type is not 1, because write calls it without checking
            // for null.
            if (this.type != 1) {
                this.bigInt.write(m, out);
            }

            out.writeBuffer(this.data);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.type = in.readUnsignedShort();
            if (this.type != 1) {
                this.bigInt = new ChannelRegistry.BigIntPayload();
                this.bigInt.read(m, in);
            }

            this.data = new ByteBufferView(in);
        }
    }

    /**
     * 17 bytes: a 64-bit value, a flags byte and four uint16 edges.
     */
    public static class BigIntPayload implements RecordCodec {
        public BigInteger value;
        public byte flags;
        public int left;
        public int top;
        public int right;
        public int bottom;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint64(this.value);
            out.writeByte(this.flags);
            out.writeUint16(this.left);
            out.writeUint16(this.top);
            out.writeUint16(this.right);
            out.writeUint16(this.bottom);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.value = in.readBigInteger64();
            this.flags = (byte) in.readUnsignedByte();
            this.left = in.readUnsignedShort();
            this.top = in.readUnsignedShort();
            this.right = in.readUnsignedShort();
            this.bottom = in.readUnsignedShort();
        }
    }

    /**
     * 8 bytes: a uint16 index, a uint16 count and a uint32 value. count is only a field here; no
     * array follows it.
     */
    public static class IndexedPayload implements RecordCodec {
        public int index;
        public int count;
        public long value;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint16(this.index);
            out.writeUint16(this.count);
            out.writeUint32(this.value);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.index = in.readUnsignedShort();
            this.count = in.readUnsignedShort();
            this.value = in.readUnsignedInt();
        }
    }

    /**
     * A uint32 flags and an offset to a MessageBody, then optional parts chosen by the flags, and
     * finally two 4-byte points. The flags come first because they decide how much of the inline
     * area belongs to this payload.
     */
    public static class SurfaceCommandPayload implements RecordCodec {
        public long flags;
        public ChannelRegistry.MessageBody body;
        public ChannelRegistry.MessageBody extraBody;
        public ChannelRegistry.MatrixPayload matrixA;
        public ChannelRegistry.MatrixPayload matrixB;
        public ChannelRegistry.ShortPointPayload origin;
        public ChannelRegistry.ShortPointPayload extent;

        @Override
        public void write(final Record m, BufferWriter out) {
            out.writeUint32(this.flags);
            if (this.body == null) {
                out.writeInt(0);
            } else {
                // The deferred writer passes the same Record into MessageBody.write. Blocks nested
                // inside the body can therefore queue on the same record.
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        SurfaceCommandPayload.this.body.write(m, out);
                    }
                });
            }

            if ((int) this.flags == 524288) {
                if (this.extraBody == null) {
                    out.writeInt(0);
                } else {
                    m.addPending(out, new PayloadWriter() {
                        @Override
                        public void write(BufferWriter out) {
                            SurfaceCommandPayload.this.extraBody.write(m, out);
                        }
                    });
                }
            }

            if ((int) this.flags == 1048576) {
                this.matrixA.write(m, out);
            }

            if ((int) this.flags == 2097152) {
                this.matrixB.write(m, out);
            }

            // origin and extent close the payload in every case, after whichever optional parts
            // were written.
            this.origin.write(m, out);
            this.extent.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.flags = in.readUnsignedInt();
            int at = in.readInt();
            if (at == 0) {
                this.body = null;
            } else {
                int p = in.getPosition();
                // The body is read at header size plus offset. Any offsets inside it are again
                // counted from the record header, not from the start of this block.
                in.setPosition(m.getHeaderSize() + at);
                this.body = new ChannelRegistry.MessageBody();
                this.body.read(m, in);
                in.setPosition(p);
            }

            // On read, each optional part is tested as its own bit, so several can be present
            // together. Flags 0x180000 (1572864) read an extra offset and matrixA but not matrixB,
            // adding 4 + 24 = 28 inline bytes.
            if ((this.flags & 524288L) != 0L) {
                at = in.readInt();
                if (at == 0) {
                    this.extraBody = null;
                } else {
                    int p = in.getPosition();
                    in.setPosition(m.getHeaderSize() + at);
                    this.extraBody = new ChannelRegistry.MessageBody();
                    this.extraBody.read(m, in);
                    in.setPosition(p);
                }
            }

            // matrixA and matrixB sit inline at 24 bytes each. body and extraBody, by contrast,
            // are reached through offsets.
            if ((this.flags & 1048576L) != 0L) {
                this.matrixA = new ChannelRegistry.MatrixPayload();
                this.matrixA.read(m, in);
            }

            if ((this.flags & 2097152L) != 0L) {
                this.matrixB = new ChannelRegistry.MatrixPayload();
                this.matrixB.read(m, in);
            }

            // Both points are read after the optional parts, so where they sit depends on the
            // flags. With no optional bits set they start 8 bytes into the payload.
            this.origin = new ChannelRegistry.ShortPointPayload();
            this.origin.read(m, in);
            this.extent = new ChannelRegistry.ShortPointPayload();
            this.extent.read(m, in);
        }
    }

    /**
     * Two bytes, an offset to a MessageBody and a 16-byte rectangle: 22 inline bytes.
     */
    public static class ContextPayload implements RecordCodec {
        public byte type;
        public byte flags;
        public ChannelRegistry.MessageBody body;
        public ChannelRegistry.RectPayload rect;

        @Override
        public void write(final Record m, BufferWriter out) {
            out.writeByte(this.type);
            out.writeByte(this.flags);
            if (this.body == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        ContextPayload.this.body.write(m, out);
                    }
                });
            }

            this.rect.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.type = (byte) in.readUnsignedByte();
            this.flags = (byte) in.readUnsignedByte();
            int at = in.readInt();
            if (at == 0) {
                this.body = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.body = new ChannelRegistry.MessageBody();
                this.body.read(m, in);
                // The position is restored so that rect is read from the inline area right after
                // the offset.
                in.setPosition(p);
            }

            this.rect = new ChannelRegistry.RectPayload();
            this.rect.read(m, in);
        }
    }

    /**
     * An offset to a MessageBody, a 16-byte rectangle and two uint32 values: 28 inline bytes.
     */
    public static class TransformPayload implements RecordCodec {
        public ChannelRegistry.MessageBody body;
        public ChannelRegistry.RectPayload rect;
        public long x;
        public long y;

        @Override
        public void write(final Record m, BufferWriter out) {
            if (this.body == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        TransformPayload.this.body.write(m, out);
                    }
                });
            }

            this.rect.write(m, out);
            out.writeUint32(this.x);
            out.writeUint32(this.y);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            int at = in.readInt();
            if (at == 0) {
                this.body = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.body = new ChannelRegistry.MessageBody();
                this.body.read(m, in);
                // Restoring the position before reading rect keeps the inline fields contiguous,
                // however large the referenced body is.
                in.setPosition(p);
            }

            this.rect = new ChannelRegistry.RectPayload();
            this.rect.read(m, in);
            this.x = in.readUnsignedInt();
            this.y = in.readUnsignedInt();
        }
    }

    /**
     * 20 inline bytes: uint16 width and height, then for data and for mask a uint32 length
     * followed by an int offset. The pixel and mask bytes live out of line and are sized by those
     * lengths, not by width and height.
     */
    public static class ImageBlobPayload implements RecordCodec {
        public int width;
        public int height;
        public long dataLength;
        public ByteBufferView data;
        public long maskLength;
        public ByteBufferView mask;

        @Override
        public void write(final Record m, BufferWriter out) {
            out.writeUint16(this.width);
            out.writeUint16(this.height);
            out.writeUint32(this.dataLength);
            if (this.data == null) {
                out.writeInt(0);
            } else {
                // The deferred writer copies the data view. dataLength was already written inline,
                // so it must equal the view's size.
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        out.writeBuffer(ImageBlobPayload.this.data);
                    }
                });
            }

            out.writeUint32(this.maskLength);
            if (this.mask == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        out.writeBuffer(ImageBlobPayload.this.mask);
                    }
                });
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.width = in.readUnsignedShort();
            this.height = in.readUnsignedShort();
            this.dataLength = in.readUnsignedInt();
            int at = in.readInt();
            if (at == 0) {
                this.data = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                // The view spans dataLength bytes starting at header size plus offset. For
                // example, header 18, offset 100 and dataLength 64 cover positions 118 to 181.
                this.data = new ByteBufferView(in, (int) this.dataLength);
                in.setPosition(p);
            }

            // maskLength is read from the restored inline position. The mask block is independent
            // of data, so either one can be absent while the other is present.
            this.maskLength = in.readUnsignedInt();
            at = in.readInt();
            if (at == 0) {
                this.mask = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.mask = new ByteBufferView(in, (int) this.maskLength);
                in.setPosition(p);
            }

        }
    }

    /**
     * An offset to a tile ArrayPayload, a rectangle, two OptionalRefPayloads and a uint16 origin
     * pair. The inline length varies with the type bytes of the two references.
     */
    public static class ClipPayload implements RecordCodec {
        public ChannelRegistry.ArrayPayload array;
        public ChannelRegistry.RectPayload rect;
        public ChannelRegistry.OptionalRefPayload clipRef;
        public ChannelRegistry.OptionalRefPayload maskRef;
        public int originX;
        public int originY;

        @Override
        public void write(final Record m, BufferWriter out) {
            if (this.array == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        ClipPayload.this.array.write(m, out);
                    }
                });
            }

            this.rect.write(m, out);
            this.clipRef.write(m, out);
            this.maskRef.write(m, out);
            out.writeUint16(this.originX);
            out.writeUint16(this.originY);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            int at = in.readInt();
            if (at == 0) {
                this.array = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.array = new ChannelRegistry.ArrayPayload();
                this.array.read(m, in);
                // The restore matters here because the tile array can span many bytes. The
                // rectangle that follows lives right after the 4-byte offset.
                in.setPosition(p);
            }

            this.rect = new ChannelRegistry.RectPayload();
            this.rect.read(m, in);
            this.clipRef = new ChannelRegistry.OptionalRefPayload();
            this.clipRef.read(m, in);
            this.maskRef = new ChannelRegistry.OptionalRefPayload();
            this.maskRef.read(m, in);
            this.originX = in.readUnsignedShort();
            this.originY = in.readUnsignedShort();
        }
    }

    /**
     * An offset to a point list, an inline PaletteColorsPayload, an OptionalRefPayload, then
     * uint16 mode and flags.
     */
    public static class FillPayload implements RecordCodec {
        public ChannelRegistry.PointListPayload points;
        public ChannelRegistry.PaletteColorsPayload palette;
        public ChannelRegistry.OptionalRefPayload ref;
        public int mode;
        public int flags;

        @Override
        public void write(final Record m, BufferWriter out) {
            if (this.points == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        FillPayload.this.points.write(m, out);
                    }
                });
            }

            this.palette.write(m, out);
            this.ref.write(m, out);
            out.writeUint16(this.mode);
            out.writeUint16(this.flags);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            int at = in.readInt();
            if (at == 0) {
                this.points = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.points = new ChannelRegistry.PointListPayload();
                this.points.read(m, in);
                // After the point list is read, the position returns to just past the offset so
                // that the palette type byte is read inline.
                in.setPosition(p);
            }

            this.palette = new ChannelRegistry.PaletteColorsPayload();
            this.palette.read(m, in);
            this.ref = new ChannelRegistry.OptionalRefPayload();
            this.ref.read(m, in);
            this.mode = in.readUnsignedShort();
            this.flags = in.readUnsignedShort();
        }
    }

    /**
     * An offset to a MessageBody, a rectangle, an OptionalRefPayload, style and hatch bytes, and a
     * ReferencePayload that carries its own offset. One brush can therefore point at two
     * out-of-line bodies.
     */
    public static class BrushPayload implements RecordCodec {
        public ChannelRegistry.MessageBody body;
        public ChannelRegistry.RectPayload rect;
        public ChannelRegistry.OptionalRefPayload ref;
        public byte style;
        public byte hatch;
        public ChannelRegistry.ReferencePayload reference;

        @Override
        public void write(final Record m, BufferWriter out) {
            if (this.body == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        BrushPayload.this.body.write(m, out);
                    }
                });
            }

            this.rect.write(m, out);
            this.ref.write(m, out);
            out.writeByte(this.style);
            out.writeByte(this.hatch);
            this.reference.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            int at = in.readInt();
            if (at == 0) {
                this.body = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.body = new ChannelRegistry.MessageBody();
                this.body.read(m, in);
                in.setPosition(p);
            }

            this.rect = new ChannelRegistry.RectPayload();
            this.rect.read(m, in);
            this.ref = new ChannelRegistry.OptionalRefPayload();
            this.ref.read(m, in);
            this.style = (byte) in.readUnsignedByte();
            this.hatch = (byte) in.readUnsignedByte();
            this.reference = new ChannelRegistry.ReferencePayload();
            this.reference.read(m, in);
        }
    }

    /**
     * A single ReferencePayload; the wrapper adds no bytes of its own.
     */
    public static class ImageRefPayload implements RecordCodec {
        public ChannelRegistry.ReferencePayload reference;

        @Override
        public void write(Record m, BufferWriter out) {
            this.reference.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.reference = new ChannelRegistry.ReferencePayload();
            this.reference.read(m, in);
        }
    }

    /**
     * The same single-ReferencePayload layout as ImageRefPayload.
     */
    public static class BrushRefPayload implements RecordCodec {
        public ChannelRegistry.ReferencePayload reference;

        @Override
        public void write(Record m, BufferWriter out) {
            this.reference.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.reference = new ChannelRegistry.ReferencePayload();
            this.reference.read(m, in);
        }
    }

    /**
     * The same single-ReferencePayload layout as the other two reference wrappers.
     */
    public static class MaskRefPayload implements RecordCodec {
        public ChannelRegistry.ReferencePayload reference;

        @Override
        public void write(Record m, BufferWriter out) {
            this.reference.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.reference = new ChannelRegistry.ReferencePayload();
            this.reference.read(m, in);
        }
    }

    /**
     * An offset to a MessageBody, a 16-byte rectangle, uint16 flags and a kind byte: 23 inline
     * bytes. The ReferencePayload that follows adds 13 more, 36 in all.
     */
    public static class CopyPayload implements RecordCodec {
        public ChannelRegistry.MessageBody body;
        public ChannelRegistry.RectPayload rect;
        public int flags;
        public byte kind;
        public ChannelRegistry.ReferencePayload reference;

        @Override
        public void write(final Record m, BufferWriter out) {
            if (this.body == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        CopyPayload.this.body.write(m, out);
                    }
                });
            }

            this.rect.write(m, out);
            out.writeUint16(this.flags);
            out.writeByte(this.kind);
            this.reference.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            int at = in.readInt();
            if (at == 0) {
                this.body = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.body = new ChannelRegistry.MessageBody();
                this.body.read(m, in);
                in.setPosition(p);
            }

            this.rect = new ChannelRegistry.RectPayload();
            this.rect.read(m, in);
            this.flags = in.readUnsignedShort();
            this.kind = (byte) in.readUnsignedByte();
            this.reference = new ChannelRegistry.ReferencePayload();
            this.reference.read(m, in);
        }
    }

    /**
     * Like CopyPayload, with an OptionalRefPayload after the rectangle. That adds 1 byte for an
     * optional-reference type of 0, 5 for type 1 and 13 for type 2.
     */
    public static class DrawPayload implements RecordCodec {
        public ChannelRegistry.MessageBody body;
        public ChannelRegistry.RectPayload rect;
        public ChannelRegistry.OptionalRefPayload ref;
        public int mode;
        public byte kind;
        public ChannelRegistry.ReferencePayload reference;

        @Override
        public void write(final Record m, BufferWriter out) {
            if (this.body == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        DrawPayload.this.body.write(m, out);
                    }
                });
            }

            this.rect.write(m, out);
            this.ref.write(m, out);
            out.writeUint16(this.mode);
            out.writeByte(this.kind);
            this.reference.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            int at = in.readInt();
            if (at == 0) {
                this.body = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.body = new ChannelRegistry.MessageBody();
                this.body.read(m, in);
                in.setPosition(p);
            }

            this.rect = new ChannelRegistry.RectPayload();
            this.rect.read(m, in);
            this.ref = new ChannelRegistry.OptionalRefPayload();
            this.ref.read(m, in);
            this.mode = in.readUnsignedShort();
            this.kind = (byte) in.readUnsignedByte();
            this.reference = new ChannelRegistry.ReferencePayload();
            this.reference.read(m, in);
        }
    }

    /**
     * Entirely inline except for the ReferencePayload's own offset: an optional reference, a
     * uint16 mode, then the reference.
     */
    public static class ShapePayload implements RecordCodec {
        public ChannelRegistry.OptionalRefPayload ref;
        public int mode;
        public ChannelRegistry.ReferencePayload reference;

        @Override
        public void write(Record m, BufferWriter out) {
            this.ref.write(m, out);
            out.writeUint16(this.mode);
            this.reference.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.ref = new ChannelRegistry.OptionalRefPayload();
            this.ref.read(m, in);
            this.mode = in.readUnsignedShort();
            this.reference = new ChannelRegistry.ReferencePayload();
            this.reference.read(m, in);
        }
    }

    /**
     * Seven uint32 fields, 28 bytes, in the order x0, y0, x1, y1, x2, y2, x3.
     */
    public static class PointsPayload implements RecordCodec {
        public long x0;
        public long y0;
        public long x1;
        public long y1;
        public long x2;
        public long y2;
        public long x3;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.x0);
            out.writeUint32(this.y0);
            out.writeUint32(this.x1);
            out.writeUint32(this.y1);
            out.writeUint32(this.x2);
            out.writeUint32(this.y2);
            out.writeUint32(this.x3);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.x0 = in.readUnsignedInt();
            this.y0 = in.readUnsignedInt();
            this.x1 = in.readUnsignedInt();
            this.y1 = in.readUnsignedInt();
            this.x2 = in.readUnsignedInt();
            this.y2 = in.readUnsignedInt();
            this.x3 = in.readUnsignedInt();
        }
    }

    /**
     * An 18-byte ObjectHeader followed by one of several bodies. On read only the field matching
     * header.type is filled; on write only that field is used.
     */
    public static class MessageBody implements RecordCodec {
        public ChannelRegistry.ObjectHeader header;
        public ChannelRegistry.ExtendedPayload extended;
        public ChannelRegistry.BlobPayload blob;
        public ChannelRegistry.BlobPayload idBlob;
        public ChannelRegistry.BlobPayload sizedBlob;
        public ChannelRegistry.PatternPayload pattern;
        public ChannelRegistry.ChunkPayload chunk;
        public ChannelRegistry.ImagePayload image;
        public ChannelRegistry.PointerPayload pointer;

        @Override
        public void write(Record m, BufferWriter out) {
            // header must be set, and for a handled type so must the matching body field, since
            // write calls both without null checks.
            this.header.write(m, out);
            // the header type selects which body follows it
            switch (this.header.type) {
            case 0:
                this.extended.write(m, out);
                break;
            case 1:
                this.blob.write(m, out);
                break;
            case 100:
                this.pattern.write(m, out);
                break;
            case 101:
            case 102:
                this.idBlob.write(m, out);
                break;
            case 104:
                this.pointer.write(m, out);
                break;
            case 105:
                this.sizedBlob.write(m, out);
                break;
            case 107:
                this.chunk.write(m, out);
                break;
            case 108:
                this.image.write(m, out);
                break;
            default:
                break;
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.header = new ChannelRegistry.ObjectHeader();
            this.header.read(m, in);
            // Types 101 and 102 share the idBlob field. Types such as 2, 103, 106 or 109 carry no
            // body at all. A type byte from 128 to 255 is stored negative and so always lands in
            // the default branch.
            switch (this.header.type) {
            case 0:
                this.extended = new ChannelRegistry.ExtendedPayload();
                this.extended.read(m, in);
                break;
            case 1:
                this.blob = new ChannelRegistry.BlobPayload();
                this.blob.read(m, in);
                break;
            case 100:
                this.pattern = new ChannelRegistry.PatternPayload();
                this.pattern.read(m, in);
                break;
            case 101:
            case 102:
                this.idBlob = new ChannelRegistry.BlobPayload();
                this.idBlob.read(m, in);
                break;
            case 104:
                this.pointer = new ChannelRegistry.PointerPayload();
                this.pointer.read(m, in);
                break;
            case 105:
                this.sizedBlob = new ChannelRegistry.BlobPayload();
                this.sizedBlob.read(m, in);
                break;
            case 107:
                this.chunk = new ChannelRegistry.ChunkPayload();
                this.chunk.read(m, in);
                break;
            case 108:
                this.image = new ChannelRegistry.ImagePayload();
                this.image.read(m, in);
                break;
            default:
                break;
            }

        }
    }

    /**
     * 18 bytes: a 64-bit id, type and flags bytes, and uint32 size and position. size and position
     * are kept as read; each body codec sizes itself from its own fields.
     */
    public static class ObjectHeader implements RecordCodec {
        public BigInteger id;
        public byte type;
        public byte flags;
        public long size;
        public long position;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint64(this.id);
            out.writeByte(this.type);
            out.writeByte(this.flags);
            out.writeUint32(this.size);
            out.writeUint32(this.position);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.id = in.readBigInteger64();
            this.type = (byte) in.readUnsignedByte();
            this.flags = (byte) in.readUnsignedByte();
            this.size = in.readUnsignedInt();
            this.position = in.readUnsignedInt();
        }
    }

    /**
     * One uint32 value, 4 bytes.
     */
    public static class PointerPayload implements RecordCodec {
        public long pointer;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.pointer);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.pointer = in.readUnsignedInt();
        }
    }

    /**
     * A format byte, uint32 flags and size (9 bytes), then size bytes inline.
     */
    public static class ImagePayload implements RecordCodec {
        public byte format;
        public long flags;
        public long size;
        public ByteBufferView data;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.format);
            out.writeUint32(this.flags);
            out.writeUint32(this.size);
            out.writeBuffer(this.data);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.format = (byte) in.readUnsignedByte();
            this.flags = in.readUnsignedInt();
            this.size = in.readUnsignedInt();
            this.data = new ByteBufferView(in, (int) this.size);
        }
    }

    /**
     * A uint32 offset and size, then size bytes inline. The offset field here is plain data and
     * read does not seek with it.
     */
    public static class ChunkPayload implements RecordCodec {
        public long offset;
        public long size;
        public ByteBufferView data;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.offset);
            out.writeUint32(this.size);
            out.writeBuffer(this.data);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.offset = in.readUnsignedInt();
            this.size = in.readUnsignedInt();
            this.data = new ByteBufferView(in, (int) this.size);
        }
    }

    /**
     * A type byte and a uint32 dataLength, then either an inline 64-bit value (type 2) or an
     * offset to a ColorRowPayload (any other type), then dataLength bytes inline.
     */
    public static class PatternPayload implements RecordCodec {
        public byte type;
        public long dataLength;
        public BigInteger value;
        public ChannelRegistry.ColorRowPayload row;
        public ByteBufferView data;

        @Override
        public void write(final Record m, BufferWriter out) {
            out.writeByte(this.type);
            out.writeUint32(this.dataLength);
            if (this.type != 2) {
                if (this.row == null) {
                    out.writeInt(0);
                } else {
                    m.addPending(out, new PayloadWriter() {
                        @Override
                        public void write(BufferWriter out) {
                            PatternPayload.this.row.write(m, out);
                        }
                    });
                }
            } else {
                out.writeUint64(this.value);
            }

            out.writeBuffer(this.data);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.type = (byte) in.readUnsignedByte();
            this.dataLength = in.readUnsignedInt();
            // Type 2 consumes 8 inline bytes for the value. Any other type consumes 4 for the
            // offset, even when that offset is zero.
            if (this.type != 2) {
                int at = in.readInt();
                if (at == 0) {
                    this.row = null;
                } else {
                    int p = in.getPosition();
                    in.setPosition(m.getHeaderSize() + at);
                    this.row = new ChannelRegistry.ColorRowPayload();
                    this.row.read(m, in);
                    in.setPosition(p);
                }
            } else {
                this.value = in.readBigInteger64();
            }

            // The data view starts right after whichever branch ran. That is why the offset branch
            // restores the position before this line.
            this.data = new ByteBufferView(in, (int) this.dataLength);
        }
    }

    /**
     * A uint32 size, then size bytes inline.
     */
    public static class BlobPayload implements RecordCodec {
        public long size;
        public ByteBufferView data;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.size);
            out.writeBuffer(this.data);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.size = in.readUnsignedInt();
            this.data = new ByteBufferView(in, (int) this.size);
        }
    }

    /**
     * Kind and format bytes, then three uint32 values. Next comes an inline 64-bit value when
     * format is 2 or a palette offset otherwise, and then pixel data inline.
     */
    public static class ExtendedPayload implements RecordCodec {
        public byte kind;
        public byte format;
        public long width;
        public long height;
        public long bitsPerPixel;
        public BigInteger bigValue;
        public ChannelRegistry.ColorRowPayload palette;
        public ByteBufferView data;

        @Override
        public void write(final Record m, BufferWriter out) {
            out.writeByte(this.kind);
            out.writeByte(this.format);
            out.writeUint32(this.width);
            out.writeUint32(this.height);
            out.writeUint32(this.bitsPerPixel);
            // Write takes the same branch as read. For format 2 it sends the 64-bit value; for any
            // other format it sends the palette offset slot.
            if (this.format != 2) {
                if (this.palette == null) {
                    out.writeInt(0);
                } else {
                    m.addPending(out, new PayloadWriter() {
                        @Override
                        public void write(BufferWriter out) {
                            ExtendedPayload.this.palette.write(m, out);
                        }
                    });
                }
            } else {
                out.writeUint64(this.bigValue);
            }

            out.writeBuffer(this.data);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.kind = (byte) in.readUnsignedByte();
            this.format = (byte) in.readUnsignedByte();
            this.width = in.readUnsignedInt();
            this.height = in.readUnsignedInt();
            this.bitsPerPixel = in.readUnsignedInt();
            if (this.format != 2) {
                int at = in.readInt();
                if (at == 0) {
                    this.palette = null;
                } else {
                    int p = in.getPosition();
                    in.setPosition(m.getHeaderSize() + at);
                    this.palette = new ChannelRegistry.ColorRowPayload();
                    this.palette.read(m, in);
                    in.setPosition(p);
                }
            } else {
                this.bigValue = in.readBigInteger64();
            }

            // The data length comes from rowBytes rather than from a size field on the wire.
            this.data = new ByteBufferView(in, this.rowBytes());
        }

        /**
         * Computes (bitsPerPixel × 8 + 7) / 8 × height in long arithmetic, then narrows to int.
         * bitsPerPixel 3 and height 10 give (24 + 7) / 8 = 3, times 10 = 30 bytes.
         */
        public int rowBytes() {
            return (int) ((this.bitsPerPixel * 8L + 7L) / 8L * this.height);
        }
    }

    /**
     * A 64-bit value, a uint16 count, then count uint32 values. Count 3 takes 8 + 2 + 12 = 22
     * bytes.
     */
    public static class ColorRowPayload implements RecordCodec {
        public BigInteger value;
        public int count;
        public long[] values;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint64(this.value);
            out.writeUint16(this.count);

            // The loop runs to count, so values must hold at least count entries.
            for (int i = 0; i < this.count; ++i) {
                out.writeUint32(this.values[i]);
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.value = in.readBigInteger64();
            this.count = in.readUnsignedShort();
            this.values = new long[this.count];

            for (int i = 0; i < this.count; ++i) {
                this.values[i] = in.readUnsignedInt();
            }

        }
    }

    /**
     * An index byte, then a 64-bit colour, 9 bytes.
     */
    public static class IndexedColorPayload implements RecordCodec {
        public byte index;
        public BigInteger color;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.index);
            out.writeUint64(this.color);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.index = (byte) in.readUnsignedByte();
            this.color = in.readBigInteger64();
        }
    }

    /**
     * A uint32 id, a 16-byte rectangle, then an ExtraPayload. That is 21 bytes when no rectangle
     * list follows, or 25 plus 16 per rectangle when one does.
     */
    public static class RenderHeaderPayload implements RecordCodec {
        public long id;
        public ChannelRegistry.RectPayload rect;
        public ChannelRegistry.ExtraPayload extra;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.id);
            this.rect.write(m, out);
            this.extra.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.id = in.readUnsignedInt();
            this.rect = new ChannelRegistry.RectPayload();
            this.rect.read(m, in);
            this.extra = new ChannelRegistry.ExtraPayload();
            this.extra.read(m, in);
        }
    }

    /**
     * A type byte, with a RectListPayload only for type 1. rects stays null for any other type.
     */
    public static class ExtraPayload implements RecordCodec {
        public byte type;
        public ChannelRegistry.RectListPayload rects;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.type);
            // rects must be set when type is 1, since write calls it without a null check.
            if (this.type == 1) {
                this.rects.write(m, out);
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.type = (byte) in.readUnsignedByte();
            if (this.type == 1) {
                this.rects = new ChannelRegistry.RectListPayload();
                this.rects.read(m, in);
            }

        }
    }

    /**
     * A uint32 count, then count PointRowPayload rows, each sized by its own count.
     */
    public static class PointListPayload implements RecordCodec {
        public long count;
        public ChannelRegistry.PointRowPayload[] rows;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.count);

            for (int i = 0; i < (int) this.count; ++i) {
                this.rows[i].write(m, out);
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.count = in.readUnsignedInt();
            this.rows = new ChannelRegistry.PointRowPayload[(int) this.count];

            for (int i = 0; i < (int) this.count; ++i) {
                this.rows[i] = new ChannelRegistry.PointRowPayload();
                this.rows[i].read(m, in);
            }

        }
    }

    /**
     * A flags byte, a uint32 count, then count eight-byte points. Count 2 takes 1 + 4 + 16 = 21
     * bytes.
     */
    public static class PointRowPayload implements RecordCodec {
        public byte flags;
        public long count;
        public ChannelRegistry.PointPayload[] points;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.flags);
            out.writeUint32(this.count);

            for (int i = 0; i < (int) this.count; ++i) {
                this.points[i].write(m, out);
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.flags = (byte) in.readUnsignedByte();
            this.count = in.readUnsignedInt();
            this.points = new ChannelRegistry.PointPayload[(int) this.count];

            for (int i = 0; i < (int) this.count; ++i) {
                this.points[i] = new ChannelRegistry.PointPayload();
                this.points[i].read(m, in);
            }

        }
    }

    /**
     * A uint32 count, then count 16-byte rectangles. Count 2 takes 4 + 32 = 36 bytes.
     */
    public static class RectListPayload implements RecordCodec {
        public long count;
        public ChannelRegistry.RectPayload[] rects;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.count);

            for (int i = 0; i < (int) this.count; ++i) {
                this.rects[i].write(m, out);
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.count = in.readUnsignedInt();
            this.rects = new ChannelRegistry.RectPayload[(int) this.count];

            for (int i = 0; i < (int) this.count; ++i) {
                this.rects[i] = new ChannelRegistry.RectPayload();
                this.rects[i].read(m, in);
            }

        }
    }

    /**
     * Two bytes, each read unsigned and stored signed.
     */
    public static class RgbPayload implements RecordCodec {
        public byte first;
        public byte second;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.first);
            out.writeByte(this.second);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.first = (byte) in.readUnsignedByte();
            this.second = (byte) in.readUnsignedByte();
        }
    }

    /**
     * Format and depth bytes, then a 64-bit value, 10 bytes.
     */
    public static class ColorEntryPayload implements RecordCodec {
        public byte format;
        public byte depth;
        public BigInteger value;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.format);
            out.writeByte(this.depth);
            out.writeUint64(this.value);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.format = (byte) in.readUnsignedByte();
            this.depth = (byte) in.readUnsignedByte();
            this.value = in.readBigInteger64();
        }
    }

    /**
     * Six uint32 fields, 24 bytes, in the order m11, m12, m21, m22, dx, dy.
     */
    public static class MatrixPayload implements RecordCodec {
        public long m11;
        public long m12;
        public long m21;
        public long m22;
        public long dx;
        public long dy;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.m11);
            out.writeUint32(this.m12);
            out.writeUint32(this.m21);
            out.writeUint32(this.m22);
            out.writeUint32(this.dx);
            out.writeUint32(this.dy);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.m11 = in.readUnsignedInt();
            this.m12 = in.readUnsignedInt();
            this.m21 = in.readUnsignedInt();
            this.m22 = in.readUnsignedInt();
            this.dx = in.readUnsignedInt();
            this.dy = in.readUnsignedInt();
        }
    }

    /**
     * Four signed 32-bit ints, 16 bytes. They are read with readInt, so negative coordinates are
     * kept.
     */
    public static class RectPayload implements RecordCodec {
        public int left;
        public int top;
        public int right;
        public int bottom;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeInt(this.left);
            out.writeInt(this.top);
            out.writeInt(this.right);
            out.writeInt(this.bottom);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.left = in.readInt();
            this.top = in.readInt();
            this.right = in.readInt();
            this.bottom = in.readInt();
        }
    }

    /**
     * Two signed ints, 8 bytes.
     */
    public static class PointPayload implements RecordCodec {
        public int x;
        public int y;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeInt(this.x);
            out.writeInt(this.y);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.x = in.readInt();
            this.y = in.readInt();
        }
    }

    /**
     * Two signed 16-bit values, 4 bytes, each -32768 to 32767.
     */
    public static class ShortPointPayload implements RecordCodec {
        public short x;
        public short y;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeShort(this.x);
            out.writeShort(this.y);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.x = in.readShort();
            this.y = in.readShort();
        }
    }

    /**
     * Two signed ints, 8 bytes. This type also serves as the two corners of a BitmapTile.
     */
    public static class SizePayload implements RecordCodec {
        public int width;
        public int height;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeInt(this.width);
            out.writeInt(this.height);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.width = in.readInt();
            this.height = in.readInt();
        }
    }

    /**
     * Two uint32 values, 8 bytes.
     */
    public static class PairPayload implements RecordCodec {
        public long first;
        public long second;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.first);
            out.writeUint32(this.second);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.first = in.readUnsignedInt();
            this.second = in.readUnsignedInt();
        }
    }

    /**
     * A uint16 count and a type byte, then count tiles. The tile class, and so each tile's pixel
     * length on read, depends on the type.
     */
    public static class ArrayPayload implements RecordCodec {
        public int count;
        public byte type;
        public ChannelRegistry.BitmapTile[] items;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint16(this.count);
            out.writeByte(this.type);
            int i;
            // Every case writes tiles the same way, through BitmapTile.write, which neither
            // subclass overrides. The pixel bytes sent are whatever each tile's view holds. Types
            // other than 1, 2 and 4 write no tiles even when count is non-zero.
            switch (this.type) {
            case 1:
                for (i = 0; i < this.count; ++i) {
                    this.items[i].write(m, out);
                }
                break;
            case 2:
                for (i = 0; i < this.count; ++i) {
                    this.items[i].write(m, out);
                }
                break;
            case 4:
                for (i = 0; i < this.count; ++i) {
                    this.items[i].write(m, out);
                }
                break;
            default:
                break;
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            // count is read before the type because it comes first on the wire. It is only used
            // once the type selects a tile class.
            this.count = in.readUnsignedShort();
            this.type = (byte) in.readUnsignedByte();
            int i;
            // the type selects bits per pixel of the tiles: 1, 4 or 8
            switch (this.type) {
            case 1:
                this.items = new ChannelRegistry.BitmapTile[this.count];

                for (i = 0; i < this.count; ++i) {
                    this.items[i] = new ChannelRegistry.BitmapTile();
                    this.items[i].read(m, in);
                }
                break;
            case 2:
                // The array's runtime type is NibbleTile[]. Storing a plain BitmapTile into it
                // would throw ArrayStoreException, and the loop only stores NibbleTile.
                this.items = new ChannelRegistry.NibbleTile[this.count];

                for (i = 0; i < this.count; ++i) {
                    this.items[i] = new ChannelRegistry.NibbleTile();
                    this.items[i].read(m, in);
                }
                break;
            case 4:
                this.items = new ChannelRegistry.ByteTile[this.count];

                for (i = 0; i < this.count; ++i) {
                    this.items[i] = new ChannelRegistry.ByteTile();
                    this.items[i].read(m, in);
                }
                break;
            // For any other type, items stays null and no tile bytes are consumed, even though
            // count was already read.
            default:
                break;
            }

        }
    }

    /**
     * Two SizePayload corners (8 + 8) and uint16 width and height make 20 bytes. The pixel bytes
     * follow, and their count comes from rowBytes.
     */
    public static class BitmapTile implements RecordCodec {
        public ChannelRegistry.SizePayload topLeft;
        public ChannelRegistry.SizePayload bottomRight;
        public int width;
        public int height;
        public ByteBufferView pixels;

        @Override
        public void write(Record m, BufferWriter out) {
            this.topLeft.write(m, out);
            this.bottomRight.write(m, out);
            out.writeUint16(this.width);
            out.writeUint16(this.height);
            out.writeBuffer(this.pixels);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.topLeft = new ChannelRegistry.SizePayload();
            this.topLeft.read(m, in);
            this.bottomRight = new ChannelRegistry.SizePayload();
            this.bottomRight.read(m, in);
            this.width = in.readUnsignedShort();
            this.height = in.readUnsignedShort();
            // rowBytes is an overridable method. A NibbleTile or ByteTile created by ArrayPayload
            // therefore gets its own pixel length through this same read.
            this.pixels = new ByteBufferView(in, this.rowBytes());
        }

        /**
         * One bit per pixel, each row rounded up to whole bytes. Width 10 and height 4 give (10 +
         * 7) / 8 = 2 bytes per row, 8 bytes in all.
         */
        public int rowBytes() {
            return (this.width + 7) / 8 * this.height;
        }
    }

    public static class ByteTile extends ChannelRegistry.BitmapTile {
        @Override
        public int rowBytes() {
            // Eight bits per pixel. Width 10 and height 4 give (80 + 7) / 8 = 10 bytes per row, 40
            // in all.
            return (this.width * 8 + 7) / 8 * this.height;
        }
    }

    public static class NibbleTile extends ChannelRegistry.BitmapTile {
        @Override
        public int rowBytes() {
            // Four bits per pixel. Width 10 and height 4 give (40 + 7) / 8 = 5 bytes per row, 20
            // in all. An odd width such as 5 still rounds up: (20 + 7) / 8 = 3.
            return (this.width * 4 + 7) / 8 * this.height;
        }
    }

    /**
     * A type byte. Only type 8 adds a count byte and an offset to count int colours, so any other
     * type is a single byte.
     */
    public static class PaletteColorsPayload implements RecordCodec {
        public byte type;
        public byte count;
        public int[] colors;

        @Override
        public void write(final Record m, BufferWriter out) {
            out.writeByte(this.type);
            if (this.type == 8) {
                out.writeByte(this.count);
            }

            // The same type test guards the offset slot. For type 8 the count byte and the offset
            // always appear together, count first.
            if (this.type == 8) {
                if (this.colors == null) {
                    out.writeInt(0);
                } else {
                    m.addPending(out, new PayloadWriter() {
                        @Override
                        public void write(BufferWriter out) {
                            // The deferred writer emits count ints from colors, so colors must
                            // hold at least count values.
                            for (int i = 0; i < PaletteColorsPayload.this.count; ++i) {
                                out.writeInt(PaletteColorsPayload.this.colors[i]);
                            }

                        }
                    });
                }
            }
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.type = (byte) in.readUnsignedByte();
            if (this.type == 8) {
                this.count = (byte) in.readUnsignedByte();
            }

            if (this.type == 8) {
                int at = in.readInt();
                if (at == 0) {
                    this.colors = null;
                } else {
                    int p = in.getPosition();
                    in.setPosition(m.getHeaderSize() + at);
                    // The colour array is sized by the count read inline before the offset. The
                    // colours themselves are read at header size plus offset.
                    this.colors = new int[this.count];

                    for (int i = 0; i < (int) this.count; ++i) {
                        this.colors[i] = in.readInt();
                    }

                    in.setPosition(p);
                }
            }
        }
    }

    /**
     * A kind byte, an 8-byte SizePayload and an offset to a MessageBody: 13 inline bytes.
     */
    public static class ReferencePayload implements RecordCodec {
        public byte kind;
        public ChannelRegistry.SizePayload size;
        public ChannelRegistry.MessageBody body;

        @Override
        public void write(final Record m, BufferWriter out) {
            out.writeByte(this.kind);
            this.size.write(m, out);
            if (this.body == null) {
                out.writeInt(0);
            } else {
                // The same record is passed to MessageBody.write, so blocks nested in the
                // referenced body also queue on this record. Every offset, however deeply nested,
                // is still counted from the record header.
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        ReferencePayload.this.body.write(m, out);
                    }
                });
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.kind = (byte) in.readUnsignedByte();
            this.size = new ChannelRegistry.SizePayload();
            this.size.read(m, in);
            int at = in.readInt();
            if (at == 0) {
                this.body = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.body = new ChannelRegistry.MessageBody();
                this.body.read(m, in);
                in.setPosition(p);
            }

        }
    }

    /**
     * A type byte, then a uint32 for type 1, a RefPayload for type 2, or nothing for any other
     * type: 5, 13 or 1 bytes.
     */
    public static class OptionalRefPayload implements RecordCodec {
        public byte type;
        public long value;
        public ChannelRegistry.RefPayload ref;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.type);
            switch (this.type) {
            case 1:
                out.writeUint32(this.value);
                break;
            case 2:
                // ref must be set when type is 2, since write calls it without a null check.
                this.ref.write(m, out);
                break;
            default:
                break;
            }
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.type = (byte) in.readUnsignedByte();
            switch (this.type) {
            case 1:
                this.value = in.readUnsignedInt();
                break;
            case 2:
                this.ref = new ChannelRegistry.RefPayload();
                this.ref.read(m, in);
                break;
            default:
                break;
            }
        }
    }

    /**
     * An offset to a MessageBody, then an 8-byte SizePayload, 12 bytes.
     */
    public static class RefPayload implements RecordCodec {
        public ChannelRegistry.MessageBody body;
        public ChannelRegistry.SizePayload size;

        @Override
        public void write(final Record m, BufferWriter out) {
            if (this.body == null) {
                out.writeInt(0);
            } else {
                m.addPending(out, new PayloadWriter() {
                    @Override
                    public void write(BufferWriter out) {
                        RefPayload.this.body.write(m, out);
                    }
                });
            }

            this.size.write(m, out);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            int at = in.readInt();
            if (at == 0) {
                this.body = null;
            } else {
                int p = in.getPosition();
                in.setPosition(m.getHeaderSize() + at);
                this.body = new ChannelRegistry.MessageBody();
                this.body.read(m, in);
                in.setPosition(p);
            }

            // size is read after the position is restored, so it comes from the 4 bytes right
            // after the offset slot.
            this.size = new ChannelRegistry.SizePayload();
            this.size.read(m, in);
        }
    }

    /**
     * Keeps a body unparsed as a view built from the stream without a length. Factories use it
     * wherever an id's contents are not decoded.
     */
    public static class RawDataMessage extends RecordHandle {
        public ByteBufferView data;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeBuffer(this.data);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.data = new ByteBufferView(in);
        }
    }

    /**
     * A single byte, read unsigned and stored signed.
     */
    public static class ByteValueMessage extends RecordHandle {
        public byte value;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.value);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.value = (byte) in.readUnsignedByte();
        }
    }

    /**
     * A count byte, then count uint16 values. Count 3 takes 1 + 6 = 7 bytes, and write needs
     * values to hold at least count entries.
     */
    public static class ByteArrayMessage extends RecordHandle {
        public byte count;
        public int[] values;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeByte(this.count);

            for (int i = 0; i < this.count; ++i) {
                out.writeUint16(this.values[i]);
            }

        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.count = (byte) in.readUnsignedByte();
            this.values = new int[this.count];

            for (int i = 0; i < this.count; ++i) {
                this.values[i] = in.readUnsignedShort();
            }

        }
    }

    /**
     * One uint32 time, 4 bytes.
     */
    public static class TimestampMessage extends RecordHandle {
        public long time;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.time);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.time = in.readUnsignedInt();
        }
    }

    /**
     * One uint32 serial, 4 bytes.
     */
    public static class SerialNumberMessage extends RecordHandle {
        public long serial;

        @Override
        public void write(Record m, BufferWriter out) {
            out.writeUint32(this.serial);
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
            this.serial = in.readUnsignedInt();
        }
    }

    /**
     * Reads and writes nothing. The ids mapped to it contribute no body bytes, and the buffer
     * position is left unchanged.
     */
    public static class EmptyMessage extends RecordHandle {
        @Override
        public void write(Record m, BufferWriter out) {
        }

        @Override
        public void read(Record m, LittleEndianBuffer in) {
        }
    }
}
