/*
 * Reads a packetized audio stream in stages. readFrame turns the first packet after a reset into
 * the stream header and output format. A packet whose first byte masked with 0x7F is 3 becomes a
 * seek table that rebuilds the header and creates a seeker. Reading stops at the first packet
 * starting with 0xFF, which hands back the seeker with that frame's offset. readHeaderTimestamp
 * reads a value from such frames, and onReset with true clears the stored header and seeker so the
 * cycle starts over.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbd;

import java.util.Arrays;

public final class AudioHeaderReader extends PacketReader {
    public StreamInfo header;
    public StreamSeeker seekState;

    @Override
    public final long readHeaderTimestamp(ParsableByteArray parsableByteArray) {
        int getMSB;
        byte[] bArr = parsableByteArray.data;
        if (bArr[0] != -1) {
            return -1L;
        }
        // Takes the high nibble of byte 2, so 0x69 gives 6. For 6 or 7 the reader first moves past
        // 4 bytes and an encoded long, and only then does the helper read its value.
        int i = (bArr[2] & 255) >> 4;
        if (i == 6) {
            parsableByteArray.skipBytes(4);
            parsableByteArray.readEncodedLong();
        } else if (i == 7) {
            parsableByteArray.skipBytes(4);
            parsableByteArray.readEncodedLong();
        }
        getMSB = LocalBroadcaster.readBlockSize(i, parsableByteArray);
        // Rewinds the packet so later readers see it from its start.
        parsableByteArray.setPosition(0);
        return getMSB;
    }

    @Override
    public final void onReset(boolean z) {
        super.onReset(z);
        if (z) {
            this.header = null;
            this.seekState = null;
        }
    }

    /**
     * Returns true while more setup packets are expected and false once the first 0xFF frame
     * arrives. Packets that match no case are skipped by returning true.
     */
    @Override
    public final boolean readFrame(ParsableByteArray parsableByteArray, long j, DataPair setup) {
        byte[] bArr = parsableByteArray.data;
        StreamInfo current = this.header;
        if (current == null) {
            this.header = new StreamInfo(17, bArr);
            // The format is built from the bytes from index 9 up to the packet limit.
            setup.first = this.header.buildFormat(Arrays.copyOfRange(bArr, 9, parsableByteArray.limit), null);
            return true;
        }
        byte b = bArr[0];
        if ((b & Byte.MAX_VALUE) == 3) {
            DataPair seekTable = FlacParser.readSeekTable(parsableByteArray);
            zzbd metadata = current.metadata;
            // Copies every field of the current header and replaces only the seek table, keeping
            // the existing metadata.
            StreamInfo updated = new StreamInfo(current.minBlockSize, current.maxBlockSize, current.minFrameSize, current.maxFrameSize, current.sampleRate, current.channels, current.bitsPerSample, current.totalSamples, seekTable, metadata);
            this.header = updated;
            this.seekState = new StreamSeeker(updated, seekTable);
            return true;
        }
        if (b != -1) {
            return true;
        }
        StreamSeeker seeker = this.seekState;
        if (seeker != null) {
            // Stamps the seeker with the offset passed in for this frame before handing it out.
            seeker.firstFrameOffset = j;
            setup.second = seeker;
        }
        ((TrackFormat) setup.first).getClass();
        return false;
    }

    public AudioHeaderReader(int i) {
        super(i);
    }
}
