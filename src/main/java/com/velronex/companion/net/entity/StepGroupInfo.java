package com.velronex.companion.net.entity;

import java.util.List;

/**
 * A group of recipe steps, shown in order.
 */
public class StepGroupInfo {
    private String name;
    private int order;
    private List<StepInfo> steps;

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public List<StepInfo> getSteps() {
        return steps;
    }
}
