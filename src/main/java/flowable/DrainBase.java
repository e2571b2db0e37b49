/*
 * Adds no members; gives queue-drain observers the wip counter inherited from WipCounter.
 */
package flowable;

public class DrainBase extends WipCounter{
}
