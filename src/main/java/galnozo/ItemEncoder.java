/*
 * Packs a list of segments into a ZXing BitArray by writing data character values as 12-bit codes
 * in order. It writes the second character of the first segment, then the first character of each
 * later segment, then that segment's second character when it is present.
 */
package galnozo;

import com.google.zxing.common.BitArray;

import java.util.List;

public final class ItemEncoder {

    public static BitArray encode(List<Segment> items) {
        // Every segment gives two codes except the first, which gives one, hence 2n-1, and a
        // missing second character in the last segment removes one more. Example: 3 segments whose
        // last has no second character give 4 codes and 48 bits.
        int codeCount = (items.size() << 1) - 1;
        if (items.get(items.size() - 1).getSecond() == null) {
            codeCount--;
        }

        BitArray row = new BitArray(codeCount * 12);
        int offset = 0;

        // Each code takes 12 bits, written most significant bit first.
        int firstCode = items.get(0).getSecond().getValue();
        for (int b = 11; b >= 0; b--) {
            if ((firstCode & (1 << b)) != 0) {
                row.set(offset);
            }
            offset++;
        }

        for (int i = 1; i < items.size(); i++) {
            Segment seg = items.get(i);
            int code = seg.getFirst().getValue();
            for (int b = 11; b >= 0; b--) {
                if ((code & (1 << b)) != 0) {
                    row.set(offset);
                }
                offset++;
            }

            if (seg.getSecond() != null) {
                int second = seg.getSecond().getValue();
                for (int b = 11; b >= 0; b--) {
                    if ((second & (1 << b)) != 0) {
                        row.set(offset);
                    }
                    offset++;
                }
            }
        }

        return row;
    }
}
