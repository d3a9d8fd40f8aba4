/*
 * Keeps running statistics over a stream of doubles: last value, mean, a smoothed value, min and
 * max with the zero-based position where each was first reached, population standard deviation and
 * sum. Every point updates the totals at once, so each getter reflects all points added so far.
 * Each point records the time it was added; the creation time is fixed in the constructor.
 */
package app.diag;

import android.text.format.Time;

public class RollingStats {
    private int count;
    private Time created;
    private int maxIndex;
    private int minIndex;
    private String name;
    private Time time;
    private double last = 0.0d;
    private double mean = 0.0d;
    private double smoothed = 0.0d;
    private double min = 0.0d;
    private double max = 0.0d;
    private double stdDev = 0.0d;
    private double sum = 0.0d;
    private double sumSquares = 0.0d;

    public RollingStats(String name) {
        this.name = name;
        Time time = new Time();
        this.created = time;
        time.setToNow();
    }

    /**
     * Stamps the point with the current time.
     */
    public void add(double point) {
        Time time = new Time();
        time.setToNow();
        add(point, time);
    }

    public void add(double point, Time time) {
        this.last = point;
        this.time = time;
        int i = this.count;
        // The first point sets every statistic directly, with zero deviation and both indices at
        // 0.
        if (i == 0) {
            this.mean = point;
            this.smoothed = point;
            this.min = point;
            this.max = point;
            this.stdDev = 0.0d;
            this.minIndex = 0;
            this.maxIndex = 0;
            this.count = 1;
            this.sum = point;
            this.sumSquares = point * point;
            return;
        }
        // i is the point count before this one, so it is the new point's zero-based position; ties
        // keep the earlier index.
        if (point < this.min) {
            this.min = point;
            this.minIndex = i;
        } else if (point > this.max) {
            this.max = point;
            this.maxIndex = i;
        }
        // Both mean and deviation come from the running sum and sum of squares. Example: points 2
        // and 4 give sum 6, squares 20, count 2, mean 3 and deviation sqrt(40 - 36) / 2 = 1.
        this.sum += point;
        this.sumSquares += point * point;
        int newCount = this.count + 1;
        this.count = newCount;
        this.mean = this.sum / newCount;
        // Weights the old smoothed value 2/3 and the new point 1/3: smoothed 9 and point 3 give
        // (18 + 3) / 3 = 7.
        this.smoothed = ((2.0d * this.smoothed) + point) / 3.0d;
        // Population standard deviation from the running sums.
        this.stdDev = Math.sqrt((this.sumSquares * this.count) - (this.sum * this.sum)) / this.count;
    }

    public double getMean() {
        return this.mean;
    }

    public int getCount() {
        return this.count;
    }

    public int getMaxIndex() {
        return this.maxIndex;
    }

    public int getMinIndex() {
        return this.minIndex;
    }

    public Time getTime() {
        return this.time;
    }

    public double getMax() {
        return this.max;
    }

    public double getMin() {
        return this.min;
    }

    public String getName() {
        return this.name;
    }

    public Time getCreatedTime() {
        return this.created;
    }

    public double getStdDev() {
        return this.stdDev;
    }

    public double getSum() {
        return this.sum;
    }
}
