/*
 * Holds two ZXing RSS data characters and a finder pattern, and the second character may be null.
 * Equality compares all three fields null-safely, and the hash XORs their hashes. The text form
 * prints the pattern's value, or null when there is no pattern.
 */
package galnozo;

import java.util.Objects;

public final class Segment {
    public final com.google.zxing.oned.rss.DataCharacter first;
    public final com.google.zxing.oned.rss.DataCharacter second;
    public final com.google.zxing.oned.rss.FinderPattern detail;

    public Segment(com.google.zxing.oned.rss.DataCharacter first, com.google.zxing.oned.rss.DataCharacter second, com.google.zxing.oned.rss.FinderPattern detail) {
        this.first = first;
        this.second = second;
        this.detail = detail;
    }

    public com.google.zxing.oned.rss.FinderPattern getDetail() {
        return detail;
    }

    public com.google.zxing.oned.rss.DataCharacter getFirst() {
        return first;
    }

    public com.google.zxing.oned.rss.DataCharacter getSecond() {
        return second;
    }

    public boolean hasNoSecond() {
        return second == null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Segment)) {
            return false;
        }
        Segment seg = (Segment)other;
        // Objects.equals treats two nulls as equal, so two segments that both lack a second
        // character or a pattern can still match.
        return Objects.equals(first, seg.first)
               && Objects.equals(second, seg.second)
               && Objects.equals(detail, seg.detail);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps null to 0, so a missing field leaves the XOR of the other two
        // unchanged.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(detail);
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("[ ")
            .append(first)
            .append(" , ")
            .append(second)
            .append(" : ")
            .append(detail == null ? "null" : detail.getValue())
            .append(" ]")
            .toString();
    }
}
