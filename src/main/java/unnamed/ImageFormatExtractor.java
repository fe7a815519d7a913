/*
 * Detects and reads one still-image container chosen by type. Types 0 and unknown values give the
 * wrapped HeaderExtractor "image/avif", type 1 "image/heif" and type 2 "image/webp". init, read
 * and seek pass straight to that extractor in every branch. sniff compares fixed four-byte words
 * at offsets that depend on the type.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ImageFormatExtractor implements Extractor {
  public final int type;
  /**
   * Four-byte buffer shared by every sniff step; it is reset to 4 bytes before each peek.
   */
  public final ParsableByteArray scratch;
  public final HeaderExtractor extractor;

  public ImageFormatExtractor(int type) {
    this.type = type;
    switch (type) {
      case 0:
        this.scratch = new ParsableByteArray(4);
        this.extractor = new HeaderExtractor(-1, "image/avif", -1);
        return;
      case 1:
        this.scratch = new ParsableByteArray(4);
        this.extractor = new HeaderExtractor(-1, "image/heif", -1);
        return;
      case 2:
        this.scratch = new ParsableByteArray(4);
        this.extractor = new HeaderExtractor(-1, "image/webp", -1);
        return;
      default:
        this.scratch = new ParsableByteArray(4);
        this.extractor = new HeaderExtractor(-1, "image/avif", -1);
    }
  }

  public final Extractor unwrap() {
    return this;
  }

  /**
   * Returns EmptyList.INSTANCE for every type.
   */
  public final List getSupportedTypes() {
    ListHolder iterator;
    switch (this.type) {
      case 0:
        iterator = ImmutableList.emptyIterator;
        return EmptyList.INSTANCE;
      case 1:
        iterator = ImmutableList.emptyIterator;
        return EmptyList.INSTANCE;
      default:
        iterator = ImmutableList.emptyIterator;
        return EmptyList.INSTANCE;
    }
  }

  public final void init(ExtractorOutput output) {
    switch (this.type) {
      case 0:
        this.extractor.init(output);
        return;
      case 1:
        this.extractor.init(output);
        return;
      default:
        this.extractor.init(output);
    }
  }

  public final int read(ExtractorPosition position, SampleHolder holder) throws IOException {
    switch (this.type) {
      case 0:
        return this.extractor.readSample(position, holder);
      case 1:
        return this.extractor.readSample(position, holder);
      default:
        return this.extractor.readSample(position, holder);
    }
  }

  public final void seek(long position, long timeUs) {
    switch (this.type) {
      case 0:
        this.extractor.seek(position, timeUs);
        return;
      case 1:
        this.extractor.seek(position, timeUs);
        return;
      default:
        this.extractor.seek(position, timeUs);
    }
  }

  /**
   * Returns true only when both four-byte words match. A first mismatch returns false without
   * peeking at the second word.
   */
  public final boolean sniff(ExtractorPosition position) {
    ParsableByteArray buffer = this.scratch;
    switch (this.type) {
      // Counting from where peeking starts, bytes 0 to 3 are skipped, bytes 4 to 7 are compared
      // with the first constant and bytes 8 to 11 with the second.
      case 0:
        // "ftyp" box with the "avif" brand
        ((ExtractorInputImpl)position).advancePeekPosition(4, false);
        buffer.reset(4);
        ((ExtractorInputImpl)position).peekFully(buffer.data, 0, 4, false);
        if (buffer.readInt() == 1718909296) {
          buffer.reset(4);
          ((ExtractorInputImpl)position).peekFully(buffer.data, 0, 4, false);
          if (buffer.readInt() == 1635150182) {
            return true;
          }
        }

        return false;
      // Same layout as type 0, with a different second constant.
      case 1:
        // "ftyp" box with the "heic" brand
        ((ExtractorInputImpl)position).advancePeekPosition(4, false);
        buffer.reset(4);
        ((ExtractorInputImpl)position).peekFully(buffer.data, 0, 4, false);
        if (buffer.readInt() == 1718909296) {
          buffer.reset(4);
          ((ExtractorInputImpl)position).peekFully(buffer.data, 0, 4, false);
          if(buffer.readInt() == 1751476579) {
            return true;
          }
        }

        return false;
      // Here bytes 0 to 3 are compared first, bytes 4 to 7 are skipped and bytes 8 to 11 are
      // compared last.
      case 2:
        // "RIFF" header followed by "WEBP"
        buffer.reset(4);
        ((ExtractorInputImpl)position).peekFully(buffer.data, 0, 4, false);
        if (buffer.readInt() == 1380533830L) {
          ((ExtractorInputImpl)position).advancePeekPosition(4, false);
          buffer.reset(4);
          ((ExtractorInputImpl)position).peekFully(buffer.data, 0, 4, false);
          if (buffer.readInt() == 1464156752L) {
            return true;
          }
        }

        return false;
      default:
        buffer.reset(4);
        ((ExtractorInputImpl)position).peekFully(buffer.data, 0, 4, false);
        if (buffer.readInt() == 1380533830L) {
          ((ExtractorInputImpl)position).advancePeekPosition(4, false);
          buffer.reset(4);
          ((ExtractorInputImpl)position).peekFully(buffer.data, 0, 4, false);
          if (buffer.readInt() == 1464156752L) {
            return true;
          }
        }

        return false;
    }
  }
}
