/*
 * Keeps a synchronized pool of LittleEndianBuffer objects in a TreeMap from capacity to a list of
 * idle buffers. obtain takes a buffer from the list for the exact size, or else from the next
 * larger capacity, and trims its limit to the request. It allocates a new buffer only when no list
 * fits. recycle clears a buffer and files it under its capacity.
 */
package app.net;

import java.util.LinkedList;
import java.util.TreeMap;

import app.diag.DebugLog;

/**
 * Pool of LittleEndianBuffer objects, grouped by capacity.
 */
public class BufferPool {
	static final BufferPool INSTANCE = new BufferPool();
	public static final BufferPool getInstance() { return INSTANCE; }
	private static int reused = 0;
	private static int trimmed = 0;
	private static int allocated = 0;
	private static int sizeBucket = 0;
	TreeMap buckets = new TreeMap<>();


	public synchronized void releaseAll() {
		for (Object ikey : buckets.keySet()) {
			Integer key = (Integer)ikey;
			LinkedList bucket = (LinkedList)buckets.get(key);
			if (bucket != null) {
				for (Object bb : bucket) {
					((LittleEndianBuffer) bb).clear2();
				}
				bucket.clear();
			}
		}
		buckets.clear();
	}

	public synchronized LittleEndianBuffer obtain(int size) {
		Integer key = size;
    LinkedList bucket = (LinkedList)buckets.get(key);
    if (bucket == null) {
			// See if there is a larger one that can be used.
			key = (Integer)buckets.higherKey(size);
			if (key != null) bucket = (LinkedList)buckets.get(key);
    }

		if (bucket == null) {
			 // New allocation.
			 LittleEndianBuffer le = new LittleEndianBuffer(size);
			 allocated++;
			 return le;
		}
		LittleEndianBuffer l = (LittleEndianBuffer)( bucket.pollFirst() );
		if (bucket.isEmpty()) { // This should be after the pollFirst call above.
			 // Empty lists are dropped, so a missing key means no idle buffer of that capacity,
			 // which the lookups above rely on.
			 buckets.remove(key);
		}

		if (l != null) {
			// Limit beyond the requested size?  Reduce limit.
			if (l.getLimit() > size) {
				l.setLimit(size);
				trimmed++;
			}
			reused++;
		}
		else {
			l = new LittleEndianBuffer(size);
			DebugLog.debug("BufferPool", "Poolmap entry for %d is null - shouldn't happen", key);
			allocated++;
		}
		return l;
	}

	public synchronized void recycle(LittleEndianBuffer b) {

		b.clear2();

		LinkedList bucket = (LinkedList)buckets.get(b.capacity());
		if (bucket == null) {
			 bucket = new LinkedList();
			 bucket.add(b);
			 buckets.put(b.capacity(), bucket);
		}
		else {
			 bucket.add(b);
		}

    if (((reused + allocated) / 100) != sizeBucket ) {
			 sizeBucket = (reused + allocated) / 100;
    }

	}


  	
}
