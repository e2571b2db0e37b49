/*
 * Fills the three injected fields of a PayloadMessageUserCommentEntity from providers: the user
 * and device fields declared in the base entity, through PayloadBaseEntity_MembersInjector, and
 * the post field declared here.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorPostAuthorEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserNameEntity;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayloadMessageUserCommentEntity_MembersInjector implements MembersInjector<PayloadMessageUserCommentEntity> {
    private final Provider<BehaviorUserNameEntity> userProvider;
    private final Provider<BehaviorDeviceEntity> deviceProvider;
    private final Provider<BehaviorPostAuthorEntity> postProvider;

    public PayloadMessageUserCommentEntity_MembersInjector(Provider<BehaviorUserNameEntity> userProvider, Provider<BehaviorDeviceEntity> deviceProvider, Provider<BehaviorPostAuthorEntity> postProvider) {
        this.userProvider = userProvider;
        this.deviceProvider = deviceProvider;
        this.postProvider = postProvider;
    }

    public static MembersInjector<PayloadMessageUserCommentEntity> create(Provider<BehaviorUserNameEntity> userProvider, Provider<BehaviorDeviceEntity> deviceProvider, Provider<BehaviorPostAuthorEntity> postProvider) {
        return new PayloadMessageUserCommentEntity_MembersInjector(userProvider, deviceProvider, postProvider);
    }

    @Override
    public void injectMembers(PayloadMessageUserCommentEntity instance) {
        // Each provider's get() is called once per injectMembers call, in the order user, device,
        // post; if one of them throws, the fields after it stay unset.
        PayloadBaseEntity_MembersInjector.injectUser(instance, this.userProvider.get());
        PayloadBaseEntity_MembersInjector.injectDevice(instance, this.deviceProvider.get());
        injectPost(instance, this.postProvider.get());
    }

    /**
     * Static so callers can set post on its own; it writes the protected field directly, which
     * works because this class shares the entity's package.
     */
    public static void injectPost(PayloadMessageUserCommentEntity instance, BehaviorPostAuthorEntity post) {
        instance.post = post;
    }
}
