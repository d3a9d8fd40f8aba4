/*
 * Tracks queue-size updates per key and logs one warning when a queue keeps growing without
 * draining. recordValue takes absolute sizes and recordDelta takes changes. Both update shared
 * WriteStats kept in a map and then call checkStalled.
 */
package app.net;

import java.util.HashMap;

import app.diag.DebugLog;

public abstract class QueueWatcher {

	static int updateCount;
	private static HashMap statsByKey = new HashMap();

	static {
		updateCount = 0;
	}

	/**
	 * Warns when there are more than 4 growth updates in a row, or more than 1000 ms since growth
	 * began. Once reported is true, no further warning is logged until a new growth run starts.
	 */
	private static void checkStalled(String key, WriteStats stats) {
		int stall_cnt = 4;
		int stall_time = 1000;
		if (stats.growthCount == 0 || stats.stallStartTime == 0) {
			stats.reported = false;
		} else if (stats.growthCount == 1 && stats.previousValue == 0) {
			stats.reported = false;
		} else {
			boolean stalled = stats.growthCount > stall_cnt;
			// The time is measured from the first growth of the current run. For example, a run
			// starting at t=1000 with an update at t=2100 gives 1100, which warns even at a count
			// of 2.
			long time = stats.lastUpdateTime - stats.stallStartTime;
			if (stalled || time > stall_time) {
				if (!stats.reported) {
					DebugLog.warn("QueueWatcher", "%s write queue stalled? %d " + "output queue updates" +
							" over %s " + "milliseconds without a successful write", key, stats.growthCount, time);
					stats.reported = true;
				}
			}
		}
	}

	/**
	 * Creates a zeroed entry on first use. The map lookup and insert happen under the map's lock.
	 */
	private static WriteStats getStats(String key) {
		WriteStats stats;
		synchronized (statsByKey) {
			stats = (WriteStats) statsByKey.get(key);
			if (stats == null) {
				stats = new WriteStats();
				statsByKey.put(key, stats);
				stats.previousValue = 0;
				stats.currentValue = 0;
				stats.lastUpdateTime = 0;
				stats.growthCount = 0;
				stats.reported = false;
			}
			return stats;
		}
		
	}

	/**
	 * Dropping the entry makes the next update for this key start from zero with a fresh run.
	 */
	public static void reset(String key) {
		synchronized (statsByKey) {
			statsByKey.remove(key);
		}
	}

	public static void recordValue(String key, int value) {
		WriteStats stats = getStats(key);
		stats.previousValue = stats.currentValue;
		final int previousValue = stats.previousValue;
		stats.currentValue = value;
		long now = System.currentTimeMillis();
		stats.lastUpdateTime = now;
		if (value > previousValue) {
			if (++stats.growthCount == 1) {
				// The clock starts only when a run begins, so later growth keeps the original
				// start time.
				stats.stallStartTime = now;
			}
		} else {
			stats.growthCount = 0;
			stats.stallStartTime = now;
		}

		QueueWatcher.checkStalled(key, stats);
	}

	/**
	 * The value is a change, not a size. Any positive delta counts as growth, and zero or a
	 * negative delta ends the run.
	 */
	public static void recordDelta(String key, int value) {
		WriteStats stats = getStats(key);
		stats.previousValue = stats.currentValue;
		final int previousValue = stats.previousValue;
		stats.currentValue = previousValue + value;
		long now = System.currentTimeMillis();
		stats.lastUpdateTime = now;
		if (value > 0) {
			if (++stats.growthCount == 1) {
				stats.stallStartTime = now;
			}
		} else {
			stats.growthCount = 0;
			stats.stallStartTime = now;
		}

		QueueWatcher.checkStalled(key, stats);
	}

	private static class WriteStats {
		int previousValue;
		int currentValue;
		long lastUpdateTime;
		int growthCount;
		public long stallStartTime;
		public boolean reported;
	}

}
