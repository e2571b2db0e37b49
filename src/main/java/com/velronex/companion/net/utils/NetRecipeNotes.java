/*
 * Reads and adds recipe notes, and both operations are gated on UserManager's login state.
 */
package com.velronex.companion.net.utils;

import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.net.model.NoteAddModel;
import com.velronex.companion.net.model.NoteListModel;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;

import retrofit2.Call;

public class NetRecipeNotes {

    public static void getRecipeNotes(long recipeId, OnCallBack<NoteListModel.RecipeNotes> callBack) {
        if (!UserManager.getInstance().isLogin()) {
            // When logged out, answers at once on the calling thread with an empty content string
            // and a new empty RecipeNotes and makes no request. Callers therefore see an empty
            // list rather than an error.
            callBack.onResponse("", new NoteListModel.RecipeNotes());
            return;
        }

        String accessToken = UserManager.getInstance().getUserEntity().getAccessToken();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);

        net.getRecipeNotes(recipeId, "Bearer " + accessToken).enqueue(new NetCallBack<>(callBack));
    }


    public static final void addNote(long recipeId, long noteId, String title, String message, OnCallBack<NoteAddModel.RecipeNotes> callBack) {
        if (!UserManager.getInstance().isLogin()) {
            // When logged out, returns without a request and the callback is never called.
            return;
        }
        String token = UserManager.getInstance().getToken();
        // Authenticates with UserManager's token rather than the bearer access token used by
        // getRecipeNotes, and registers the call with insertCall.
        Call<NoteAddModel.Response> call = NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class).addRecipeNotes(recipeId, noteId, token, new NoteAddModel.Request(title, message));
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

}
