package unnamed;

/**
 * Provides helper functions for interpolations / easing
 */
public abstract class Interpolator {

    public static final Object LOCK = new Object();


    /**
     * Interpolates between a beginning value and an end value.
     *
     * @param from  the start value that should be returned for the time==0
     * @param to    the end value that should be returned for time >= maxTime
     * @param time  the current time
     * @param maxTime the maximum time
     * @param mode  the interpolation mode.
     * @return the interpolated value at the given time.
     */
    public static int interpolate(int from, int to, long time, long maxTime,
                                  int mode) {
        // Time at or past maxTime gives to, and zero or negative time gives from. The divisions
        // below therefore only run with 0 < time < maxTime.
        if (time >= maxTime) {
            return to;
        } else if (time <= 0) {
            return from;
        } else {
            int diff = to - from;
            int value;
            long factor;
            switch (mode) {
                case 0: // sine
                    // Maps time onto 0..250, for example 50 of 100 gives 125. The result is
                    // divided by 1000.
                    factor = time * 250 / maxTime;
                    value = diff * FixedMath.fastSin((int) factor) / 1000;
                    value += from;
                    return value;
                case 1: // linear
                    // For example, from 10 to 30 at time 1 of 4 gives 10 + 1*20/4 = 15.
                    value = (int) (from + (time * diff / maxTime));
                    return value;
                case 3:
                case 2:
                    if (mode == 3) {
                        time = (maxTime - time) * (maxTime - time);
                    } else {
                        time *= time;
                    }
                    maxTime *= maxTime;
                    value = (int) (diff * (time ) / maxTime);
                    if (mode == 3) {
                        value = (to - value);
                    } else {
                        value += from;
                    }
                    return value;
                case 4:
                    // Quadratic ease scaled by 1000. For example, 50 of 100 gives 250, and with
                    // diff 200 the result is from + 50.
                    value = (int) ((1000 * (time * time) / (maxTime * maxTime)));
                    value = (int) ((long) value * diff / 1000);
                    return from + value;
                case 5:
                    // Mirrored curve. For example, 50 of 100 gives 1000 - 250 = 750, and with diff
                    // 200 the result is from + 150.
                    time = maxTime - time;
                    value = (int) (1000 * (time * time) / (maxTime * maxTime));
                    value = (int) ((1000L - value) * diff / 1000);
                    return from + value;
                default:
                    // An unknown mode only throws when time lies strictly between 0 and maxTime.
                    throw new IllegalArgumentException();
            }
        }
    }

}
