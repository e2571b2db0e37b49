/*
 * Holds the atomic wip counter that QueueDrainSubscriber uses to serialize emission.
 */
package flowable;

import java.util.concurrent.atomic.AtomicInteger;

public class WipCounter extends BaseCounter{
    public final AtomicInteger wip = new AtomicInteger();
}
