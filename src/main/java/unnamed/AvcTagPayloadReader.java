/*
 * Reads one video tag in two steps: parseHeader splits the first byte into a frame type (high
 * nibble) and a format (low nibble), then parsePayload handles the body. The body starts with a
 * packet type byte and a signed 24-bit time offset. Packet type 0 is decoder configuration, parsed
 * once into a TrackFormat; type 1 holds length-prefixed NAL units that are rewritten with 4-byte
 * start codes and written as one sample. parseHeader must run before parsePayload for each tag,
 * since the payload step reads the frame type it stores.
 */
package unnamed;

public final class AvcTagPayloadReader extends ListenerSetBase {
    public final ParsableByteArray nalLengthScratch;
    /**
     * Byte width of each NAL length prefix, taken from the configuration; frame data is only read
     * once hasSpsConfig is true, so it is set by then.
     */
    public int nalLengthSize;
    public final ParsableByteArray nalStartCodeScratch;
    /**
     * Set after the first sample is written; until then only tags with frameType 1 produce output.
     */
    public boolean hasOutputKeyframe;
    public boolean hasSpsConfig;
    /**
     * Frame type from the last parseHeader call; e.g. header byte 0x17 gives 1 here and format 7.
     */
    public int frameType;

    public AvcTagPayloadReader(TrackOutput trackOutput) {
        super(trackOutput);
        this.nalStartCodeScratch = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
        this.nalLengthScratch = new ParsableByteArray(4);
    }

    @Override // unnamed.ListenerSetBase
    public final boolean parseHeader(ParsableByteArray data) throws MediaParserException {
        int header = data.readUnsignedByte();
        int type = header >> 4;
        int videoFormat = header & 15;
        // Only format 7 is accepted and any other value throws; the return is false only when the
        // frame type is 5.
        if (videoFormat == 7) {
            this.frameType = type;
            return type != 5;
        }
        throw new MediaParserException(ErrorReporter.format("Video format not supported: ", videoFormat));
    }

    @Override // unnamed.ListenerSetBase
    public final boolean parsePayload(long timeUs, ParsableByteArray data) throws ParserException {
        int packetType = data.readUnsignedByte();
        byte[] bytes = data.data;
        int position = data.position;
        // The three offset bytes form a big-endian signed 24-bit value: shifting the first byte to
        // the top and back by 8 carries its sign bit along. E.g. FF FF FE gives 0xFFFF0000 |
        // 0xFF00 | 0xFE = -2.
        int highBits = ((bytes[position] & 255) << 24) >> 8;
        int middleBits = (bytes[position + 1] & 255) << 8;
        // The position is advanced by hand because the three bytes were read straight from the
        // backing array.
        data.position = position + 3;
        long timeOffset = highBits | middleBits | (bytes[position + 2] & 255);

        Object out = this.output;
        if (packetType == 0) {
            // Only the first configuration packet is used; later ones fall through and return
            // false.
            if (!this.hasSpsConfig) {
                // The remaining bytes are copied into a fresh array so AvcConfig parses them from
                // offset 0.
                byte[] configBytes = new byte[data.bytesLeft()];
                ParsableByteArray configData = new ParsableByteArray(configBytes);
                data.readBytes(configBytes, 0, data.bytesLeft());
                AvcConfig parse = AvcConfig.parse(configData);
                this.nalLengthSize = parse.nalUnitLengthFieldLength;
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.setSampleMimeType("video/avc");
                formatBuilder.codecs = parse.codecs;
                formatBuilder.width = parse.width;
                formatBuilder.height = parse.height;
                formatBuilder.pixelWidthHeightRatio = parse.pixelWidthHeightRatio;
                formatBuilder.initializationData = parse.initializationData;
                TrackFormat format = new TrackFormat(formatBuilder);
                ((TrackOutput) out).format(format);
                this.hasSpsConfig = true;
                return false;
            }
        } else if (packetType == 1) {
            // Frame data is ignored until a configuration has set nalLengthSize and the format.
            if (this.hasSpsConfig) {
                int flags = this.frameType == 1 ? 1 : 0;
                if (this.hasOutputKeyframe || flags != 0) {
                    ParsableByteArray lengthData = this.nalLengthScratch;
                    byte[] lengthBytes = lengthData.data;
                    // The length field is right-aligned in the 4-byte scratch with zeros ahead of
                    // it: a 2-byte field gives lengthOffset 2, so each read fills bytes 2 and 3
                    // while bytes 0 and 1 stay zero.
                    lengthBytes[0] = 0;
                    lengthBytes[1] = 0;
                    lengthBytes[2] = 0;
                    int lengthOffset = 4 - this.nalLengthSize;
                    int sampleSize = 0;
                    while (data.bytesLeft() > 0) {
                        data.readBytes(lengthData.data, lengthOffset, this.nalLengthSize);
                        lengthData.setPosition(0);
                        int nalLength = lengthData.z();
                        ParsableByteArray startCode = this.nalStartCodeScratch;
                        // The start code scratch is rewound each time so every NAL unit gets all
                        // four of its bytes ahead of it; sampleSize counts those 4 plus the NAL
                        // body.
                        startCode.setPosition(0);
                        ((TrackOutput) out).sampleData(4, startCode);
                        sampleSize += 4;
                        ((TrackOutput) out).sampleData(nalLength, data);
                        sampleSize += nalLength;
                    }
                    ((TrackOutput) out).sampleMetadata(timeOffset * 1000 + timeUs, flags, sampleSize, 0, null);
                    this.hasOutputKeyframe = true;
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }
}
