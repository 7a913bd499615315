// Stand-in for the emoji metadata reader: finds the 'Emji' data of the font's OpenType 'meta' table.
package metadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public class MetadataReader {
    /**
     * Returns the raw 'Emji' bytes, where emoji2's MetadataListReader parses them into a
     * MetadataList.
     */
    public static ByteBuffer read(MappedByteBuffer font) throws IOException {
        int tables = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            if (font.getInt(record) != 0x6D657461) continue;
            int meta = font.getInt(record + 8), maps = font.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + 12 * j;
                if (font.getInt(map) == 0x456D6A69) {
                    ByteBuffer data = font.duplicate();
                    data.position(meta + font.getInt(map + 4));
                    data.limit(data.position() + font.getInt(map + 8));
                    return data.slice();
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
