/*
 * Maps playback times to byte positions from two parallel arrays and answers each seek with the
 * entries that bracket the requested time. The constructor copies the arrays and adds a zero entry
 * when needed. getSeekPoints binary-searches the times to pick one point or two.
 */
package unnamed;

public final class ChunkSeekMap implements SeekMap {
    public final LongList positions;
    public final LongList timesUs;
    public final long durationUs;

    public ChunkSeekMap(long durationUs, long[] positionArray, long[] timeArray) {
        int length = positionArray.length;
        int timesLength = timeArray.length;
        // Positions and times pair up by index, so arrays of unequal length fail here.
        AppUtils.checkState(length == timesLength);
        // Example: times [500, 1000] with positions [10, 20] become times [0, 500, 1000] and
        // positions [0, 10, 20], so a seek before the first entry still has a point to start from.
        if (timesLength > 0 && timeArray[0] > 0L) {
            // Prepend an entry at time zero, position zero.
            int size = timesLength + 1;
            this.positions = new LongList(size, 1);
            this.timesUs = new LongList(size, 1);
            this.positions.add(0L);
            this.timesUs.add(0L);
        } else {
            this.positions = new LongList(timesLength, 1);
            this.timesUs = new LongList(timesLength, 1);
        }
        this.positions.addAll(positionArray);
        this.timesUs.addAll(timeArray);
        this.durationUs = durationUs;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        if (this.timesUs.size > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        LongList longList = this.timesUs;
        int size = longList.size;
        if (size == 0) {
            SeekPoint seekPoint = SeekPoint.START;
            return new SeekPoints(seekPoint, seekPoint);
        }
        int i = TimeMath.sdkInt;
        // Binary search for the last index whose time is below j.
        int high = size - 1;
        int index = 0;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            if (longList.get(mid) < j) {
                low = mid + 1;
                continue;
            }
            high = mid - 1;
        }
        int next = high + 1;
        if (next < longList.size && longList.get(next) == j) {
            index = next;
        } else if (high != -1) {
            index = high;
        }
        long timeUs = longList.get(index);
        SeekPoint seekPoint2 = new SeekPoint(timeUs, this.positions.get(index));
        // Example with times [0, 500, 1000]: j = 700 picks index 1 and returns (500, 1000); j =
        // 500 matches index 1 exactly and returns it twice; j = 2000 stops at the last entry and
        // returns it twice.
        if (timeUs != j && index != longList.size - 1) {
            index++;
            SeekPoint seekPoint3 = new SeekPoint(longList.get(index), this.positions.get(index));
            return new SeekPoints(seekPoint2, seekPoint3);
        }
        return new SeekPoints(seekPoint2, seekPoint2);
    }
}
