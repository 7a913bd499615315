// Stand-in for Kotlin's DurationUnit: each constant holds its TimeUnit.
package time;

import java.util.concurrent.TimeUnit;

public enum TimeUnitInfo {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS;

    public final TimeUnit timeUnit = TimeUnit.valueOf(name());
}
