package unnamed;

/** Keeps track of a running mean across multiple samples. */
public class RunningMean {
    /** The current sample sum. */
    public float sum;
    /** The current number of samples. */
    public int count;
    public void add(float value) {
        sum = sum + value;
        count++;
        // Halving keeps the mean. For example, sum 10 and count 4 become 5 and 2, and the mean
        // stays 2.5.
        if (count == Integer.MAX_VALUE) {
            // Halve both values so that we can continue tracking.
            sum /= 2.f;
            count /= 2;
        }
    }

    public float getMean() {
        // An empty tracker returns 0 instead of NaN from 0/0.
        if (count == 0) {
            return 0f;
        }
        return sum / count;
    }

}
