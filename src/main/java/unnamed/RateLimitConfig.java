/*
 * Holds a rate as a number of tokens per period of a TimeUnit and converts that rate to tokens per
 * second.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Configuration for rate limiter.
 */
public class RateLimitConfig {

    /**
     * Number of allowed request for period.
     */
    public long tokens;

    /**
     * number of period
     */
    public long period;

    /**
     * Period unit type
     */
    public TimeUnit unit;

    public RateLimitConfig(long tokens, long period, TimeUnit unit){
        this.tokens = tokens;
        this.period = period;
        this.unit = unit;
    }


    public double getTokensPerSeconds(){
        double tokensPerSeconds ;

        // Sub-second units scale tokens/period up by units per second: 100 tokens per 500
        // MILLISECONDS gives 0.2 × 1000 = 200. Other units divide by the period in seconds: 60
        // tokens per 1 MINUTES gives 60 / 60 = 1.0. A null unit throws NullPointerException at the
        // switch.
        switch (this.unit) {
            case NANOSECONDS:
                tokensPerSeconds = ((double)this.tokens /this.period) * TimeUnit.SECONDS.toNanos(1);
                break;
            case MICROSECONDS:
                tokensPerSeconds = ((double)this.tokens /this.period) * TimeUnit.SECONDS.toMicros(1);
                break;
            case MILLISECONDS:
                tokensPerSeconds = ((double)this.tokens /this.period) * TimeUnit.SECONDS.toMillis(1);
                break;
            default:
                tokensPerSeconds = ((double)this.tokens /this.unit.toSeconds(this.period));
                break;
        }

        return tokensPerSeconds;
    }
}
