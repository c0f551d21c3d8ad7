/*
 * Reads and writes a visual sample entry box: a fixed 78-byte field block followed by child boxes.
 * parse fills the public fields from the block, then hands the rest of the content to
 * initContainer through a DataSource bounded at the box's end. getBox writes the header, the same
 * 78-byte layout built from the fields, then the children, and getSize must match those bytes. The
 * defaults let a new box be written without parsing.
 */
package mp4.sampleentry;

import com.googlecode.mp4parser.DataSource;
import com.coremedia.iso.BoxParser;
import com.coremedia.iso.IsoTypeWriter;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.util.CastUtils;

import app.selfie.liveness.ImageUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class VisualSampleEntry extends SampleEntryBox implements Container {
    public int width;
    public int height;
    public double horizResolution = 72;
    public double vertResolution = 72;
    public int frameCount = 1;
    public String compressorName = "";
    public int depth = 24;
    public long[] predefined = new long[3];

    public VisualSampleEntry() {
        super("avc1");
    }

    @Override
    public long getSize() {
        // 78 fixed bytes plus the children. For example, 100 bytes of children give 178, or 186
        // with an 8-byte header. The 16-byte form is used when largeBox is set or when 8 plus the
        // size reaches 2^32, since that header holds a 64-bit size.
        long size = getContainerSize() + 78L;
        // header is 8 bytes, or 16 for large boxes
        return size + (!largeBox && 8L + size < 4294967296L ? 8 : 16);
    }

    @Override
    public void parse(DataSource dataSource, ByteBuffer header, long contentSize, BoxParser boxParseContext) throws IOException {
        final long end = dataSource.position() + contentSize;

        // The whole fixed block is read in one go, and positioning at 6 skips its first six
        // reserved bytes.
        ByteBuffer buf = ByteBuffer.allocate(78);
        dataSource.read(buf);
        ((Buffer) buf).position(6);
        dataReferenceIndex = ImageUtils.readUInt16(buf);

        // Two 16-bit values are discarded; getBox writes zeros in their place.
        ImageUtils.readUInt16(buf);
        ImageUtils.readUInt16(buf);
        predefined[0] = ImageUtils.readUInt32(buf);
        predefined[1] = ImageUtils.readUInt32(buf);
        predefined[2] = ImageUtils.readUInt32(buf);

        // Offsets are width 24, height 26, resolutions 28 and 32, reserved 36, frameCount 40, name
        // length 42, name 43 to 73, and depth 74.
        width = ImageUtils.readUInt16(buf);
        height = ImageUtils.readUInt16(buf);
        // 16.16 fixed point: a raw 4718592 reads as 72.0.
        horizResolution = ImageUtils.readFixed1616(buf);
        vertResolution = ImageUtils.readFixed1616(buf);
        ImageUtils.readUInt32(buf);
        frameCount = ImageUtils.readUInt16(buf);
        // get returns a signed byte, so adding 256 turns -1 into 255. The cap of 31 keeps the name
        // inside its 31-byte area.
        int compressornameLength = buf.get();
        if (compressornameLength < 0) compressornameLength += 256;
        if (compressornameLength > 31) compressornameLength = 31;
        byte[] compressorNameBytes = new byte[compressornameLength];
        buf.get(compressorNameBytes);
        compressorName = ImageUtils.toUtf8String(compressorNameBytes);
        // Consumes the unused part of the name area, so depth is always read at offset 74.
        if (compressornameLength < 31) buf.get(new byte[31 - compressornameLength]);
        depth = ImageUtils.readUInt16(buf);

        // The last 16-bit value is discarded; getBox always writes 65535 there.
        ImageUtils.readUInt16(buf);
        // The children get contentSize minus 78 bytes through a wrapper whose reads stop at end.
        initContainer(new DataSource() {
            @Override
            public int read(ByteBuffer byteBuffer) throws IOException {
                // Reaching end is reported as end of stream.
                if (end == dataSource.position()) {
                    return -1;
                }
                // A request larger than what is left is served through a buffer sized to the
                // remainder. With 100 bytes of room and 40 left, 40 bytes are read and 40 is
                // returned.
                if (byteBuffer.remaining() > (end - dataSource.position())) {
                    ByteBuffer buffer = ByteBuffer.allocate(CastUtils.l2i(end - dataSource.position()));
                    dataSource.read(buffer);
                    byteBuffer.put((ByteBuffer) ((Buffer) buffer).rewind());
                    return buffer.capacity();
                } else {
                    return dataSource.read(byteBuffer);
                }
            }

            @Override
            public ByteBuffer map(long startPosition, long size) throws IOException {
                return dataSource.map(startPosition, size);
            }

            @Override
            public void position(long spos) throws IOException {
                dataSource.position(spos);
            }

            @Override
            public long size() throws IOException {
                // Reports the absolute end position as the size, so the child parser sees the
                // box's end.
                return end;
            }

            @Override
            public void close() throws IOException {
                dataSource.close();
            }

            @Override
            public long position() throws IOException {
                return dataSource.position();
            }

            @Override
            public long transferTo(long position, long length, WritableByteChannel target) throws IOException {
                return dataSource.transferTo(position, length, target);
            }
        }, contentSize - 78, boxParseContext);
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        // allocate zero-fills the buffer, so the six reserved bytes skipped at 0 to 5 are written
        // as zeros.
        ByteBuffer byteBuffer = ByteBuffer.allocate(78);
        ((Buffer) byteBuffer).position(6);
        IsoTypeWriter.writeUInt16(byteBuffer, dataReferenceIndex);

        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        // The casts keep the low 32 bits, so unsigned values read by parse round-trip unchanged.
        byteBuffer.putInt((int) predefined[0]);
        byteBuffer.putInt((int) predefined[1]);
        byteBuffer.putInt((int) predefined[2]);

        IsoTypeWriter.writeUInt16(byteBuffer, width);
        IsoTypeWriter.writeUInt16(byteBuffer, height);
        IsoTypeWriter.writeFixedPoint1616(byteBuffer, horizResolution);
        IsoTypeWriter.writeFixedPoint1616(byteBuffer, vertResolution);
        byteBuffer.putInt((int) 0L);//reserved
        IsoTypeWriter.writeUInt16(byteBuffer, frameCount);
        // The length byte and the copied name bytes are both capped at 31, matching parse, so
        // longer names are truncated.
        byteBuffer.put((byte) Math.min(ImageUtils.utf8Length(compressorName), 31));
        byteBuffer.put(ImageUtils.toUtf8Bytes(compressorName), 0, Math.min(ImageUtils.utf8Length(compressorName), 31));
        // Pads the name area with zeros up to 31 bytes. A 4-byte name is followed by 27 zeros, and
        // names of 31 bytes or more get no padding.
        int l = ImageUtils.utf8Length(compressorName);
        while (l < 31) {
            l++;
            byteBuffer.put((byte) 0);
        }
        IsoTypeWriter.writeUInt16(byteBuffer, depth);
        IsoTypeWriter.writeUInt16(byteBuffer, 65535);
        // Rewind is needed because the position sits at 78 after the last write; otherwise nothing
        // would be written.
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        writeContainer(writableByteChannel);
    }

    /**
     * Keeps the same layout for a box type other than "avc1".
     */
    public VisualSampleEntry(String type) {
        super(type);
    }
}
