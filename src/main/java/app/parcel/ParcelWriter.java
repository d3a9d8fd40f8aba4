/*
 * Writes values into an Android Parcel in a tagged field format. Each field starts with a header
 * int whose low 16 bits hold the field id and whose high 16 bits hold the payload size. Fixed-size
 * values put 4 or 8 in that high half directly. Variable-length values instead write 0xFFFF there,
 * followed by a placeholder length int and the payload, and then go back to patch the real length.
 * A whole object is framed the same way: call beginObjectHeader first, write the fields, then pass
 * its returned position to finishObjectHeader. For null values, the writeNull flag decides between
 * a zero-size header and writing nothing.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
    /**
     * Passes 20293 as the id of the enclosing block; keep the returned start for
     * finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return writeHeaderPlaceholder(parcel, 20293);
    }

    /**
     * start must be the value beginObjectHeader returned on this same parcel; any other value
     * makes finishBlock overwrite an unrelated int.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        finishBlock(parcel, start);
    }

    /**
     * A boolean is stored as an int, 1 or 0, under a size-4 header; for example, fieldId 3 gives
     * header 3 | 4<<16 = 0x00040003.
     */
    public static void writeBoolean(Parcel parcel, int fieldId, boolean value) {
        writeTag(parcel, fieldId, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * If value is null and writeNull is false, nothing at all is written for the field; if
     * writeNull is true, a size-0 header marks an explicit null.
     */
    public static void writeBooleanObject(Parcel parcel, int fieldId, Boolean value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        writeTag(parcel, fieldId, 4);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        // The bundle's length is unknown until it is written, so it goes between the placeholder
        // and finishBlock, which patches in the byte count.
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeBundle(bundle);
        finishBlock(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int fieldId, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeByteArray(bytes);
        finishBlock(parcel, start);
    }

    /**
     * A double takes 8 bytes, so fieldId 5 gets header 5 | 8<<16 = 0x00080005.
     */
    public static void writeDouble(Parcel parcel, int fieldId, double value) {
        writeTag(parcel, fieldId, 8);
        parcel.writeDouble(value);
    }

    public static void writeDoubleObject(Parcel parcel, int fieldId, Double value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        writeTag(parcel, fieldId, 8);
        parcel.writeDouble(value.doubleValue());
    }

    public static void writeFloat(Parcel parcel, int fieldId, float value) {
        writeTag(parcel, fieldId, 4);
        parcel.writeFloat(value);
    }

    /**
     * Uses the same null handling as the other writers; a non-null array, even an empty one, still
     * gets a length-patched block.
     */
    public static void writeFloatArray(Parcel parcel, int fieldId, float[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeFloatArray(values);
        finishBlock(parcel, start);
    }

    public static void writeFloatObject(Parcel parcel, int fieldId, Float value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        writeTag(parcel, fieldId, 4);
        parcel.writeFloat(value.floatValue());
    }

    /**
     * The binder goes inside a length-patched block like the other variable-size payloads.
     */
    public static void writeBinder(Parcel parcel, int fieldId, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        finishBlock(parcel, start);
    }

    public static void writeInt(Parcel parcel, int fieldId, int value) {
        writeTag(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int fieldId, int[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeIntArray(values);
        finishBlock(parcel, start);
    }

    /**
     * Longs, like doubles, use a fixed size-8 header with no length placeholder.
     */
    public static void writeLong(Parcel parcel, int fieldId, long value) {
        writeTag(parcel, fieldId, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int fieldId, Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        writeTag(parcel, fieldId, 8);
        parcel.writeLong(value.longValue());
    }

    /**
     * The parcelable writes itself at the current position using the given flags, and its size is
     * known only afterwards, hence the placeholder.
     */
    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        finishBlock(parcel, start);
    }

    public static void writeString(Parcel parcel, int fieldId, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeString(value);
        finishBlock(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int fieldId, String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeStringArray(values);
        finishBlock(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int fieldId, List list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeStringList(list);
        finishBlock(parcel, start);
    }

    /**
     * After the count, each null element is a single 0 int, and each other element is its byte
     * length followed by its payload; for example, [a, null] writes 2, then a's length and bytes,
     * then 0.
     */
    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] parcelables, int flags, boolean writeNull) {
        if (parcelables == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableBlock(parcel, parcelable, flags);
            }
        }
        finishBlock(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, except that elements are always written with flags 0.
     */
    public static void writeParcelableList(Parcel parcel, int fieldId, List list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(parcel, fieldId, 0);
                return;
            }
            return;
        }
        int start = writeHeaderPlaceholder(parcel, fieldId);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableBlock(parcel, parcelable, 0);
            }
        }
        finishBlock(parcel, start);
    }

    // Writes a header with a zero length placeholder and returns the position where the payload starts.
    private static int writeHeaderPlaceholder(Parcel parcel, int fieldId) {
        // -65536 is 0xFFFF0000, so the high half holds 0xFFFF instead of a size; fieldId must stay
        // within 0..65535 or it spills into that half.
        parcel.writeInt(-65536 | fieldId);
        parcel.writeInt(0);
        // The returned position is just past the length int, which is why finishBlock looks for it
        // at start - 4.
        return parcel.dataPosition();
    }

    // Goes back to the length placeholder before start and fills in the payload size.
    private static void finishBlock(Parcel parcel, int start) {
        // For example, with start 108 and a 12-byte payload, the position is 120, the int at 104
        // becomes 12, and writing resumes at 120.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        // Restoring the end position is required, or the next field would overwrite this block's
        // payload.
        parcel.setDataPosition(dataPosition);
    }

    // Packs the field id and the payload size into a single header int.
    private static void writeTag(Parcel parcel, int fieldId, int size) {
        // size must fit in 16 bits; callers here only pass 0, 4 or 8.
        parcel.writeInt(fieldId | (size << 16));
    }

    /**
     * Writes 1 as a placeholder, lets the parcelable write itself, then overwrites that int with
     * the payload byte count and moves back to the end; for example, a 24-byte payload leaves 24
     * where the 1 was.
     */
    private static void writeParcelableBlock(Parcel parcel, Parcelable parcelable, int flags) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int payloadStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int payloadEnd = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(payloadEnd - payloadStart);
        parcel.setDataPosition(payloadEnd);
    }
}
