package flowable;

/**
 * Root of the counter chain (BaseCounter, WipCounter, DrainBase); holds no state of its own.
 */
public class BaseCounter {
}
