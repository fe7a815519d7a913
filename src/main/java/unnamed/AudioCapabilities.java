/*
 * Probes the platform AudioTrack for direct playback support in two ways: the largest usable
 * channel count for one encoding, and the list of encodings that play directly. Both pass the
 * holder's platform attributes to AudioTrack.isDirectPlaybackSupported. The encoding list is
 * driven by the shared EncodingTables.ENCODINGS map.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.Iterator;

public abstract class AudioCapabilities {
    public static int getMaxDirectChannels(int encoding, int sampleRate, AudioAttributesHolder audioAttributes) {
        // Counts down from 10 and returns the first count whose mask is supported. A count that
        // maps to mask 0 is skipped, and 0 means no count passed; if 10 through 7 fail and 6
        // passes, the result is 6.
        int i = 10;
        while (i > 0) {
            int channelMask = TimeMath.channelCountToMask(i);
            if (channelMask == 0) {
                i--;
            } else if (AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channelMask).build(), (AudioAttributes) audioAttributes.getPlatformAttributes().attributes)) {
                return i;
            } else {
                i--;
            }
        }
        return 0;
    }

    public static ReadOnlyList getDirectPlaybackEncodings(AudioAttributesHolder audioAttributes) {
        ListBuilder builder = new ListBuilder();
        PackedMap encodings = EncodingTables.ENCODINGS;
        PackedKeySet keySet = encodings.keySet;
        // The key set is built on first use and cached on the shared map, so later calls reuse it.
        if (keySet == null) {
            Object[] entries = encodings.entries;
            int size = encodings.size;
            PackedEntryList entryList = new PackedEntryList(0, size, entries);
            keySet = new PackedKeySet(encodings, entryList);
            encodings.keySet = keySet;
        }
        Iterator iterator = keySet.keyIterator();
        while (iterator.hasNext()) {
            int intValue = ((Integer) iterator.next()).intValue();
            int minSdk = TimeMath.minSdkForEncoding(intValue);
            // Encodings whose minimum SDK is above TimeMath.sdkInt are skipped without probing;
            // the rest are tested at 48000 Hz with channel mask 12.
            if (TimeMath.sdkInt >= minSdk && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12).setEncoding(intValue).setSampleRate(48000).build(), (AudioAttributes) audioAttributes.getPlatformAttributes().attributes)) {
                builder.add(intValue);
            }
        }
        // Encoding 2 is appended after the probed ones without any check.
        builder.add(2);
        return builder.build();
    }
}
