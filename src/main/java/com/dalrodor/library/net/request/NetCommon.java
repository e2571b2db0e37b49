/*
 * Fetches the tutorial video list with no authentication arguments, and NetCallBack adapts the
 * BaseResponse-wrapped call to an OnCallBack of TutorialListEntity.
 */
package com.dalrodor.library.net.request;

import com.dalrodor.library.net.CommonNetServiceInterface;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.TutorialListEntity;
import com.dalrodor.library.net.listener.OnCallBack;

import retrofit2.Call;

public class NetCommon {

    public static void tutorialVideoList(final OnCallBack<TutorialListEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        Call<BaseResponse<TutorialListEntity>> call = service.getTutorialVideo();
        // The request runs asynchronously; tutorialVideoList returns before callBack is invoked.
        call.enqueue(new NetCallBack<>(callBack));
    }
}
