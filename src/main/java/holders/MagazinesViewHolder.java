package holders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrodor.library.common.widget.text.CommonTextView;
import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.MagazineDetailActivity;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.widget.ScrollViewIndicator;

import java.util.ArrayList;

import app.adapter.ViewHolderBase;
import app.adapter2.MagazineAdapter2;
import app.constants.RecipeKeys;
import app.home.HomeFeedAdapter;
import app.util.JsonUtils;
import section.SectionItem;
import sso.SsoLoginPresenter;

/**
 * Home feed row of the magazines: a horizontal list; a tap opens the magazine's detail screen.
 */
public class MagazinesViewHolder extends ViewHolderBase<SectionItem> {
    public final Context context;
    public final MagazineAdapter2 magazineAdapter;

    public MagazinesViewHolder(Context context, View itemView, ViewModelStoreOwner owner, SsoLoginPresenter presenter) {
        super(itemView);
        this.context = context;
        CommonTextView titleView = itemView.findViewById(R.id.fragment_home_magazines_title_tv);
        titleView.setText(R.string.magazine);
        RecyclerView recyclerView = itemView.findViewById(R.id.fragment_home_magazines_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ScrollViewIndicator scrollIndicator = itemView.findViewById(R.id.fragment_home_magazines_scrollView_indicator);
        scrollIndicator.bindRecyclerView(recyclerView);
        magazineAdapter = new MagazineAdapter2(context, owner, presenter);
        magazineAdapter.setOnItemClickListener(this::openMagazine);
        recyclerView.setAdapter(magazineAdapter);
    }

    @Override
    public void bind(SectionItem item, HomeFeedAdapter.RecipeActionListener listener) {
        magazineAdapter.submitList(item.trendData == null ? new ArrayList<>() : new ArrayList<>(item.trendData.magazines));
    }

    public final void openMagazine(int position, MagazineEntity magazine) {
        Bundle bundle = new Bundle();
        bundle.putString(RecipeKeys.magazineEntityKey, JsonUtils.toJson2(magazine));
        Intent intent = new Intent(context, MagazineDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
