package galnozo;

import java.util.Objects;

/**
 * Holds two ingredient codes and a measure; the second code may be null, which hasNoSecond
 * reports.
 */
public final class Segment {
    public final codeword.Ingredient first;
    public final codeword.Ingredient second;
    public final codeword.Measure detail;

    public Segment(codeword.Ingredient first, codeword.Ingredient second, codeword.Measure detail) {
        this.first = first;
        this.second = second;
        this.detail = detail;
    }

    public codeword.Measure getDetail() {
        return detail;
    }

    public codeword.Ingredient getFirst() {
        return first;
    }

    public codeword.Ingredient getSecond() {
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
        // Objects.equals accepts null fields, so two segments without a second are equal when the
        // other fields match.
        return Objects.equals(first, seg.first)
               && Objects.equals(second, seg.second)
               && Objects.equals(detail, seg.detail);
    }

    @Override
    public int hashCode() {
        // The hash XORs the same three fields that equals compares, which keeps the two
        // consistent.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(detail);
    }

    @Override
    public String toString() {
        // A null detail prints as "null" instead of calling getValue on it.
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
