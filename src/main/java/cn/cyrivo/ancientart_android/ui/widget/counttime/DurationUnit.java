/*
 * Splits a millisecond duration into clock-style fields, each method returning only its own part,
 * not a running total. For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
 */
package cn.cyrivo.ancientart_android.ui.widget.counttime;

/**
 * 时间单位
 */
public enum DurationUnit {
    MILLISECONDS {
        public long toSeconds(long value) {
            // The chained remainders strip whole days, hours and minutes, leaving 0 to 59.
            return value%MILLIS_PER_DAY%MILLIS_PER_HOUR%MILLIS_PER_MINUTE/MILLIS_PER_SECOND;
        }
        public long toMinutes(long value) {
            return value%MILLIS_PER_DAY%MILLIS_PER_HOUR/MILLIS_PER_MINUTE;
        }
        public long toHours(long value) {
            return value%MILLIS_PER_DAY/ MILLIS_PER_HOUR;
        }
        public long toDays(long value){
            return value/MILLIS_PER_DAY;
        }
    };
    /**
     * These are compile-time constants, so the constant body above can use them even though they
     * are declared after it.
     */
    static final long MILLIS_PER_SECOND = 1000L;
    static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND*60;
    static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE*60;
    static final long MILLIS_PER_DAY = MILLIS_PER_HOUR*24;

    /**
     * The base versions throw; MILLISECONDS, the only constant, overrides all four.
     */
    public long toSeconds(long sourceDuration) { throw new AbstractMethodError(); }
    public long toMinutes(long sourceDuration) { throw new AbstractMethodError(); }
    public long toHours(long sourceDuration) { throw new AbstractMethodError(); }
    public long toDays(long sourceDuration) { throw new AbstractMethodError(); }
}
