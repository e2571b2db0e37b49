/*
 * Finds the title, a horizontal list and its scroll indicator, and wires a MagazineAdapter whose
 * item clicks go to openMagazine. bind copies the section's trendData magazines and caps them.
 * openMagazine either asks the home activity to refresh its first tab or starts the detail screen
 * itself with the context. Clicks are wired once in the constructor, so the listener given to bind
 * plays no part here.
 */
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
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.MagazineDetailActivity;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.entity.magazine.MagazineViewAllEntity;
import com.velronex.companion.widget.ScrollViewIndicator;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ViewHolderBase;
import app.adapter2.MagazineAdapter;
import app.constants.RecipeKeys;
import app.home.HomeFeedAdapter;
import app.util.JsonUtils;
import section.SectionItem;
import sso.SsoLoginPresenter;

/**
 * Home feed row of the magazines: a horizontal list of at most six cards and, when there are
 * more, a view-all card that opens the magazine list; a tap on a card opens its detail screen.
 */
public class MagazinesViewHolder extends ViewHolderBase<SectionItem> {
    public final Context context;
    public final MagazineAdapter magazineAdapter;

    public MagazinesViewHolder(Context context, View itemView, ViewModelStoreOwner owner, SsoLoginPresenter presenter) {
        super(itemView);
        this.context = context;
        CommonTextView titleView = itemView.findViewById(R.id.fragment_home_magazines_title_tv);
        titleView.setText(R.string.magazine);
        RecyclerView recyclerView = itemView.findViewById(R.id.fragment_home_magazines_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ScrollViewIndicator scrollIndicator = itemView.findViewById(R.id.fragment_home_magazines_scrollView_indicator);
        // The indicator follows this list's scroll position.
        scrollIndicator.bindRecyclerView(recyclerView);
        magazineAdapter = new MagazineAdapter(context, owner, presenter);
        // The adapter is given the magazine label string as its category.
        magazineAdapter.setCategory(context.getString(R.string.magazine));
        magazineAdapter.setOnItemClickListener(this::openMagazine);
        recyclerView.setAdapter(magazineAdapter);
    }

    @Override
    public void bind(SectionItem item, HomeFeedAdapter.RecipeActionListener listener) {
        // A null trendData gives an empty list; otherwise the magazines are copied, so trimming
        // leaves the section's own list untouched.
        List<MagazineEntity> magazines = item.trendData == null ? new ArrayList<>() : new ArrayList<>(item.trendData.magazines);
        // Nine magazines become the first six plus a view-all entry, seven cards; six or fewer are
        // shown unchanged.
        if (magazines.size() > 6) {
            // subList is a view of the copy, so it is copied again before the view-all entry is
            // added.
            magazines = new ArrayList<>(magazines.subList(0, 6));
            magazines.add(new MagazineViewAllEntity());
        }
        // Unlike the latest recipes row, no scroll back to the first card follows the update.
        magazineAdapter.submitList(magazines);
    }

    public final void openMagazine(int position, MagazineEntity magazine) {
        // The view-all card never opens a detail screen: it refreshes the first tab only when the
        // context is a HomeActivity, and otherwise does nothing.
        if (magazine instanceof MagazineViewAllEntity) {
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).refreshFirstTab();
            }
            return;
        }
        Bundle bundle = new Bundle();
        // The whole magazine is put as a JSON string under magazineEntityKey.
        bundle.putString(RecipeKeys.magazineEntityKey, JsonUtils.toJson2(magazine));
        Intent intent = new Intent(context, MagazineDetailActivity.class);
        intent.putExtras(bundle);
        // The screen is started straight from the context, not handed to a feed listener.
        context.startActivity(intent);
    }
}
