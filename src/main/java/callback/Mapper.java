package callback;

/**
 * Maps a value of one type to a value of another.
 */
public interface Mapper<T, R> {
    R apply(T t);
}
