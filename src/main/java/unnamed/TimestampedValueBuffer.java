/*
 * Accumulates per-key flags, latest timestamps and timestamp series for one named entry, and
 * serialises them into a PropertyResults message. update merges one PropertyRecord into the bit
 * sets and maps. toProto reads them back out, together with the given key and the enabled state.
 * Timestamps are divided by 1000 as update stores them. parent and name are consulted only in
 * update, to decide whether series times are deduplicated.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TimestampedValueBuffer {

    public final ConfigHost parent;

    public String name;
    public boolean enabled;

    public ResultsData payload;

    public BitSet flags;
    public BitSet flagMask;

    public Map<Integer, Long> lastTimes;
    public Map<Integer, List<Long>> timeSeries;

    /**
     * Restores a buffer with enabled false. lastTimes is kept as passed, while each timeSeries
     * value becomes a one-element list in a new map, so later update calls can append to it.
     */
    public TimestampedValueBuffer(ConfigHost parent, String name, ResultsData payload, BitSet flags, BitSet flagMask, Map lastTimes, Map timeSeries) {
        this.parent = parent;
        this.name = name;
        this.flags = flags;
        this.flagMask = flagMask;
        this.lastTimes = lastTimes;
        this.timeSeries = new ArrayMap();
        if (timeSeries != null) {
            for (Integer i : (Integer[]) timeSeries.keySet().toArray(new Integer[0])) {
                List arrayList = new ArrayList();
                arrayList.add(timeSeries.get(i));
                this.timeSeries.put(i, arrayList);
            }
        }
        this.enabled = false;
        this.payload = payload;
    }
    /**
     * Starts enabled, with fresh bit sets and maps, so update can write into them directly.
     */
    public TimestampedValueBuffer(ConfigHost parent, String name) {
        this.parent = parent;
        this.name = name;
        this.enabled = true;
        this.flags = new BitSet();
        this.flagMask = new BitSet();
        this.lastTimes = new ArrayMap();
        this.timeSeries = new ArrayMap();
    }

    @NonNull
    public final PropertyResults toProto(int propertyKey) {

        @NonNull
        PropertyResults.Builder proto = PropertyResults.zzb();
        proto.zza(propertyKey);
        proto.zza(this.enabled);

        if (this.payload != null) {
            proto.zza(this.payload);
        }

        ResultsData.Builder valueProto
                = ResultsData.zze()
                    .zzb(BitSetConverter.toLongList(this.flags))
                    .zzd(BitSetConverter.toLongList(this.flagMask))
                ;

        // A null lastTimes gives no list, and then no last-time entries are set on the message at
        // all.
        ArrayList<TimestampEntry> lastTimesList
                = this.lastTimes == null
                ? null
                : new ArrayList<>(this.lastTimes.size())
                ;

        if (this.lastTimes != null) {
            for (Integer num : this.lastTimes.keySet()) {
                int key = num;
                Long time = this.lastTimes.get(num);
                // Keys mapped to null are skipped rather than written with a zero time.
                if (time != null) {
                    TimestampEntry entry
                            = (TimestampEntry) TimestampEntry.zzc()
                            .zza(key)
                            .zza(time.longValue())
                            .zzah();
                    lastTimesList.add(entry);
                }
            }
        }

        if (lastTimesList != null) {
            valueProto.zza(lastTimesList);
        }

        List<TimestampSeries> timeSeriesSet;
        if (this.timeSeries == null) {
            timeSeriesSet = Collections.emptyList();
        } else {
            timeSeriesSet = new ArrayList<>(this.timeSeries.size());
            for (Integer num2 : this.timeSeries.keySet()) {
                TimestampSeries.Builder timeSeriesProto = TimestampSeries.zzc().zza(num2.intValue());
                List<Long> times = this.timeSeries.get(num2);
                if (times != null) {
                    // Sorts the stored list in place, so the buffer's own series stays sorted
                    // after serialising.
                    Collections.sort(times);
                    timeSeriesProto.zza(times);
                }
                timeSeriesSet.add((TimestampSeries) timeSeriesProto.zzah());
            }
        }

        valueProto.zzc(timeSeriesSet);
        proto.zza(valueProto);
        return (PropertyResults) proto.zzah();

    }

    /**
     * Updates the buffered flags and timestamps from the given record.
     */
    public final void update(@NonNull PropertyRecord field) {
        // Flags and mask are set only when the record carries a value for them; a null leaves the
        // existing bit unchanged.
        int propertyKey = field.getPropertyKey();
        if (field.maskValue != null) {
            flagMask.set(propertyKey, field.maskValue.booleanValue());
        }
        if (field.flagValue != null) {
            flags.set(propertyKey, field.flagValue.booleanValue());
        }
        if (field.lastTime != null) {
            Long currentTime = (Long) lastTimes.get(propertyKey);
            // Integer division drops the remainder, so 1234567 becomes 1234. The stored time only
            // moves forward: an older or equal record is ignored.
            long newTime = field.lastTime / 1000;
            if (currentTime == null || newTime > currentTime) {
                lastTimes.put(propertyKey, newTime);
            }
        }
        if (field.seriesTime != null) {
            List<Long> times = (List) timeSeries.get(propertyKey);
            if (times == null) {
                times = new ArrayList<>();
                timeSeries.put(propertyKey, times);
            }
            // A clearing record empties the series before its own time is added, leaving only that
            // time.
            if (field.clearsSeries()) {
                times.clear();
            }
            if (FeatureFlags.zza() && parent.zze().zzf(name, ConfigFlags.zzbi) && field.clearsDeduplicatedSeries()) {
                times.clear();
            }
            // When FeatureFlags.zza() and the parent's zzbi check for this name both pass, a time
            // is added only if it is not already present; otherwise duplicates are appended.
            if (FeatureFlags.zza() && parent.zze().zzf(name, ConfigFlags.zzbi)) {
                long millis = field.seriesTime / 1000;
                if (!times.contains(millis)) {
                    times.add(millis);
                    return;
                }
                return;
            }
            times.add(field.seriesTime / 1000);
        }
    }

}
