/*
 * Collects up to ten keyframe points, each an integer time with x, y and value floats, and turns
 * them into an InterpolatedCurve. addPoint fills the parallel times and values arrays at index
 * count and raises mode to the largest point type seen. build then sorts the points by time with
 * PointSorter, keeps one point per distinct time, scales the times by 0.01 and passes them to
 * InterpolatedCurve.create, so at least one addPoint must come first. waveform maps a position
 * measured in cycles to a periodic shape chosen by mode.
 */
package app.curve;

import java.text.DecimalFormat;
import java.text.Format;

public abstract class WaveCurve {
    protected static float TWO_PI = (float) (Math.PI * 2);
    protected int mode = 0; // waveform shape, see waveform()
    protected int[] times = new int[10];
    protected float[][] values = new float[10][3];
    protected float[] defaults = new float[3];
    protected String label;
    protected boolean dirty = false;
    protected float cachedValue = Float.NaN;
    protected InterpolatedCurve curve;
    protected long duration;
    public WaveCurve() {
    }

    /**
     * Position is in cycles, so each shape repeats every 1.0. Triangle gives 1 at 0, 0 at 0.25 and
     * -1 at 0.5; sawtooth gives 0 at 0 and 0.5 at 0.25; squared triangle stays within 0..1, giving
     * 0 at 0 and 1 at 0.25.
     */
    protected float waveform(float position) {
        float t;
        switch (mode) {
            case 1: // square
                return (float) Math.signum(Math.sin(position * TWO_PI));
            case 2: // triangle
                t = Math.abs((position * 4) % 4 - 2);
                return t - 1;
            case 3: // sawtooth
                t = 2 * position + 1;
                t = t % 2;
                return t - 1;
            case 4: // reverse sawtooth
                t = 2 * position + 1;
                return 1 - t % 2;
            case 5: // cosine
                return (float) Math.cos(position * TWO_PI);
            case 6: // squared triangle
                t = Math.abs((position * 4) % 4 - 2);
                t = 1 - t;
                return 1 - t * t;
            default: // sine
                return (float) Math.sin(position * TWO_PI);
        }
    }


    protected int count;
    public void addPoint(int time, float x, float y, int type, float value) {
        times[count] = time;
        values[count][0] = x;
        values[count][1] = y;
        values[count][2] = value;
        // A point's type can only raise the shape: adding types 2 then 1 leaves mode at 2.
        mode = Math.max(mode, type);
        count++;
    }

    protected void setDuration(long time){
        this.duration = time;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sorting runs in place on the fields, so after build the points stay reordered by time. When
     * several points share a time, only the first after sorting is kept; the sort is not stable,
     * so which one survives does not follow insertion order.
     */
    public void build(int curveType) {
        if (count == 0) {
            System.err.println("Error no points added to " + label);
            return;
        }
        PointSorter.sort(times, values, 0, count-1);
        int unique = 1;
        for (int i=1;i<count;i++) {
            if (times[i] != times[i-1]) unique++;
        }
        if (unique == 0) unique = 1;
        double[] timePoints = new  double[unique];
        // This local array shadows the field, so the source rows are read through this.values.
        double[][] values = new  double[unique][3];
        int i = 0, j = 0;
        for (i=0;i<count;i++) {
            if (i > 0 && times[i] == times[i-1]) {
                continue;
            }
            // Times are scaled to hundredths, e.g. a point added at 250 lands at 2.5.
            timePoints[j] = times[i] * 0.01d;
            values[j][0] = this.values[i][0] ;
            values[j][1] = this.values[i][1];
            values[j][2] = this.values[i][2];
            j++;
        }

        curve = InterpolatedCurve.create(curveType, timePoints, values);
    }

    @Override
    public String toString() {
        String str = label;
        Format formatter = new DecimalFormat("##.##");
        for (int i = 0; i < count; i++) {
            str += "[" + times[i] + " , " + formatter.format(values[i][0]) + " , "
                    + formatter.format(values[i][1]) + " , " + formatter.format(values[i][2]) + "] ";
        }
        return str ;
    }

    protected static class PointSorter {

        /**
         * Iterative quicksort: each (low, high) pair popped from the explicit stack is partitioned
         * and its two sides pushed back, and every key swap moves the matching values row with it.
         */
        static void sort(int[] keys, float[][] values, int lowIndex, int highIndex) {
            int[] stack = new int[keys.length + 10];

            int top = -1;
            stack[++top] = lowIndex;
            stack[++top] = highIndex;

            while (top >= 0) {
                int h = stack[top--];
                int l = stack[top--];

                int p = partition(keys, values, l, h);

                if (p - 1 > l) {
                    stack[++top] = l;
                    stack[++top] = p - 1;
                }

                if (p + 1 < h) {
                    stack[++top] = p + 1;
                    stack[++top] = h;
                }
            }
        }

        private static int partition(int[] keys, float[][] values, int lowIndex, int highIndex) {
            int pivot = keys[highIndex];

            int i = lowIndex;
            for (int j = lowIndex; j < highIndex; j++) {
                if (keys[j] <= pivot) {
                    swap(keys, values, i, j);
                    i++;
                }
            }

            swap(keys, values, i, highIndex);

            return i;
        }

        private static void swap(int[] keys, float[][] values, int i, int j) {

            int k = keys[i];
            keys[i] = keys[j];
            keys[j] = k;

            float[] t = values[i];
            values[i] = values[j];
            values[j] = t;
        }
    }

}
