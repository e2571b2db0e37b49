/*
 * Supplies the behavior entity objects that the component injects into payload entities, each
 * provider creating a new instance with its no-argument constructor. The methods carry no scope,
 * so every injection point receives its own object and no state is shared between payloads.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.Module;
import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

/**
 * The provider methods are instance methods, so the factory classes hold a BehaviorModule and call
 * through it.
 */
@Module
public class BehaviorModule {
    @Provides
    public BehaviorDeviceEntity provideBehaviorDeviceEntity() {
        return new BehaviorDeviceEntity();
    }

    @Provides
    public BehaviorDeviceInfoEntity provideBehaviorDeviceInfoEntity() {
        return new BehaviorDeviceInfoEntity();
    }

    @Provides
    public BehaviorPeriodEntity provideBehaviorPeriodEntity() {
        return new BehaviorPeriodEntity();
    }

    @Provides
    public BehaviorComponentEntity provideBehaviorComponentEntity() {
        return new BehaviorComponentEntity();
    }

    /**
     * Returns a new empty HashSet on every request; nothing in this module adds elements to it,
     * including the single BehaviorMessageEntity binding below.
     */
    @Provides
    public Set<BehaviorMessageEntity> provideBehaviorMessageEntities() {
        return new HashSet<>();
    }

    /**
     * Independent of the set binding: requesting one message entity does not touch any set.
     */
    @Provides
    public BehaviorMessageEntity provideBehaviorMessageEntity() {
        return new BehaviorMessageEntity();
    }

    @Provides
    public BehaviorPostBaseEntity provideBehaviorPostBaseEntity() {
        return new BehaviorPostBaseEntity();
    }

    @Provides
    public BehaviorPostRecipeEntity provideBehaviorPostRecipeEntity() {
        return new BehaviorPostRecipeEntity();
    }

    @Provides
    public BehaviorPostRecipeReviewEntity provideBehaviorPostRecipeReviewEntity() {
        return new BehaviorPostRecipeReviewEntity();
    }

    @Provides
    public BehaviorRecipeEntity provideBehaviorRecipeEntity() {
        return new BehaviorRecipeEntity();
    }

    @Provides
    public BehaviorPostAuthorEntity provideBehaviorPostAuthorEntity() {
        return new BehaviorPostAuthorEntity();
    }

    @Provides
    public BehaviorUserEntity provideBehaviorUserEntity() {
        return new BehaviorUserEntity();
    }

    @Provides
    public BehaviorUserNameEntity provideBehaviorUserNameEntity() {
        return new BehaviorUserNameEntity();
    }

    @Provides
    public BehaviorUserUpdateEntity provideBehaviorUserUpdateEntity() {
        return new BehaviorUserUpdateEntity();
    }
}
