package parcel.buffer

import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class ParcelableBuffer(val buffer: ByteBuffer) : BaseBuffer(buffer), Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (this is SharedBuffer) {
			dest.writeByte(1) // is SHARED memory
			return
		}

		dest.writeByte(0) // is regular JVM memory

		dest.writeInt(byteBuffer.position())
		dest.writeInt(byteBuffer.limit())
		if (byteBuffer.isDirect) {
			dest.writeByte(1) // is DIRECT
		} else {
			dest.writeByte(0) // not DIRECT
		}
		val data = byteBuffer.duplicate()
		data.position(0)
		data.limit(byteBuffer.limit())

		val pfd = ParcelFileDescriptor.createReliablePipe()
		val read = pfd[0]
		val write = pfd[1]
		read.writeToParcel(dest, 0)

		// write the buffer into the pipe from a background coroutine
		val input = CoroutineScope(Dispatchers.IO + CoroutineName("IPC Write Channel Jvm Buffer"))
		input.launch {
			try {
				FileOutputStream(write.fileDescriptor).channel.use {
					it.write(data)
				}
			} finally {
				write.close()
				read.close()
				input.cancel()
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<ParcelableBuffer> {
		override fun createFromParcel(parcel: Parcel): ParcelableBuffer {
			val pos = parcel.dataPosition()

			// check if is this a SHARED memory buffer
			if (parcel.readByte() == 1.toByte()) {
				parcel.setDataPosition(pos)
				return SharedBuffer.CREATOR.createFromParcel(parcel)
			}

			val position = parcel.readInt()
			val limit =  parcel.readInt()

			val buf = if (parcel.readByte() == 1.toByte()) {
				ByteBuffer.allocateDirect(limit)
			} else {
				ByteBuffer.allocate(limit)
			}

			// make sure readable is closed
			ParcelFileDescriptor.CREATOR.createFromParcel(parcel).use {
				FileInputStream(it.fileDescriptor).channel.use { channel ->
					// a pipe read returns only what is buffered, so read until full or end of stream
					while (buf.hasRemaining() && channel.read(buf) >= 0) {
					}
				}
			}

			buf.position(position)
			buf.limit(limit)

			return ParcelableBuffer(buf)
		}

		override fun newArray(size: Int): Array<ParcelableBuffer?> {
			return arrayOfNulls(size)
		}
	}
}
