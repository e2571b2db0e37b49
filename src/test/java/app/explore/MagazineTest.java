package app.explore;

import static app.explore.RecipeFeedTest.idle;
import static support.Standins.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.MagazineDetailActivity;
import com.velronex.companion.activity.recipe.MagazineVideoFullScreenActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.magazine.MagazineEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.auth.UserSession;
import app.constants.RecipeKeys;
import app.recipe.ui.MagazineHeaderViewHolder;
import app.recipe.ui.MagazineVideoViewHolder;
import app.recipe3.HomeFeedStore;
import app.util.PreferenceUtils;
import holders.MagazinesViewHolder;
import section.SectionItem;
import section.TrendSection;
import standin.server.StandinServer;
import support.Activities;
import support.Screens;
import support.Standins;

/**
 * The magazine: its row in the feed opens an article, whose bookmark the server keeps; the row's
 * view-all card opens the paged list of all magazines.
 */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest {
    private final Activities screens = new Activities();

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void startTheApp() {
        // These singletons outlive a single test, so clearing them makes each test start signed
        // out with an empty magazine list.
        UserSession.getInstance().getSessionField().set(null);
        HomeFeedStore.getInstance().getMagazines().setValue(new ArrayList<>());
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_skip_onboarding", true);
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    @Test
    public void aMagazineOfTheFeedOpensItsArticleWhoseBookmarkTheServerKeeps() throws Exception {
        Standins.signIn();
        CompanionApplication.getInstance().checkSkipOnboarding();
        MagazinesViewHolder row = magazineRow(screens.open(HomeActivity.class));
        RecyclerView cards = row.itemView.findViewById(com.velronex.companion.R.id.fragment_home_magazines_recyclerView);
        cards.getChildAt(0).performClick();
        // The article intent is taken from the home screen's shadow and opened through screens, so
        // closeAll also destroys the detail screen.
        Intent article = shadowOf((HomeActivity) row.context).getNextStartedActivity();
        MagazineDetailActivity detail = screens.open(MagazineDetailActivity.class, article);
        // Hummus appears only once the server's article content has been bound into the list.
        idleUntil(() -> Screens.texts(detail.recyclerView).contains("Hummus"));

        List<String> texts = Screens.texts(detail.recyclerView);
        // Passing the texts as the message prints the whole list if the check fails.
        assertTrue(texts.toString(), texts.containsAll(List.of("Dips for sharing", "Ready in a quarter of an hour",
                "Soak or tin", "Tinned chickpeas work as well as soaked ones.", "Seasonal")));
        // bookmarks() returns the server list as text, so this checks that magazine 203 is not yet
        // bookmarked.
        assertFalse(bookmarks().contains("203"));

        // Scrolled to, a tap on the section's video opens the full-screen magazine video with the video's id.
        View player = section(detail).binding.videoPlayer;
        // Scrolling the recycler until the player is on screen comes before the tap.
        player.requestRectangleOnScreen(new Rect(0, 0, player.getWidth(), player.getHeight()), true);
        Screens.tap(player);
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(MagazineVideoFullScreenActivity.class.getName(), video.getComponent().getClassName());
        // The extra carries the section's video id exactly as the server's article gives it.
        assertEquals("dIpS4sHaRe1", video.getStringExtra(RecipeKeys.magazineVideoIdKey));

        header(detail).binding.checkBox.performClick();
        // Polling the server state, not the checkbox, waits until the bookmark request has
        // actually been stored.
        idleUntil(() -> bookmarks().contains("203"));
        assertTrue(detail.magazine.getIsFavorite());

        idle();
        // The second click removes only 203; 201, which was bookmarked before the test, stays, as
        // the last assertion checks.
        header(detail).binding.checkBox.performClick();
        idleUntil(() -> !bookmarks().contains("203"));
        assertFalse(detail.magazine.getIsFavorite());
        assertTrue(bookmarks().contains("201"));
    }

    @Test
    public void loggedOutTheBookmarkAsksToLogInAndKeepsNothing() throws Exception {
        CompanionApplication.getInstance().checkSkipOnboarding();
        MagazinesViewHolder row = magazineRow(screens.open(HomeActivity.class));
        // openMagazine is called directly with the first item, so the test needs no laid-out card
        // to click.
        row.openMagazine(0, row.magazineAdapter.getCurrentList().get(0));
        MagazineDetailActivity detail = screens.open(MagazineDetailActivity.class,
                shadowOf((HomeActivity) row.context).getNextStartedActivity());
        idle();

        header(detail).binding.checkBox.performClick();
        idle();
        // Signed out, the bookmark click shows a membership prompt instead of saving anything.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Become a member now to add magazine to favourite"));
        assertFalse(detail.magazine.getIsFavorite());
        // "[201]" is the server's starting list, so nothing was added or removed.
        assertEquals("[201]", bookmarks());
    }

    @Test
    public void theViewAllCardOfALongRowOpensThePagedMagazineList() throws Exception {
        CompanionApplication.getInstance().checkSkipOnboarding();
        HomeActivity home = screens.open(HomeActivity.class);
        MagazinesViewHolder row = magazineRow(home);
        // A row of seven magazines shows six and the view-all card.
        List<MagazineEntity> seven = new ArrayList<>();
        // i % 3 reuses the three loaded magazines as 0,1,2,0,1,2,0, which gives seven entries.
        for (int i = 0; i < 7; i++) {
            seven.add(HomeFeedStore.getInstance().getMagazines().getValue().get(i % 3));
        }
        row.bind(new SectionItem(3, new TrendSection(seven)), null);
        // Seven adapter items are the six shown magazines plus the view-all card, so position 6
        // below is that card.
        idleUntil(() -> row.magazineAdapter.getItemCount() == 7);
        row.openMagazine(6, row.magazineAdapter.getCurrentList().get(6));

        RecipeHomeFragment tab = (RecipeHomeFragment) home.pagerAdapter.getItem(0);
        // The paged list opens inside the first tab as homeFragment; the wait covers its creation,
        // its adapter and the arrival of the first page's three magazines.
        idleUntil(() -> tab.homeFragment != null && tab.homeFragment.adapter != null
                && tab.homeFragment.adapter.getItemCount() == 3
                && Screens.texts(tab.homeFragment.recyclerView).containsAll(List.of("Dips for sharing", "Baking basics")));
        MagazineListViewAllFragment list = tab.homeFragment;
        assertEquals("Magazine", list.titleView.getTvTitle().getText().toString());
        // After the first load the page index is 2, the page the next load-more asks for.
        assertEquals(2, list.pageInfo.getCurrentPageIndex());

        // The refresh layout's load-more: page 2 is empty, the list stays.
        list.loadNextPage();
        // pageState reaching 2 marks that page 2's request has finished; because that page is
        // empty, the item count and the page index stay unchanged.
        idleUntil(() -> list.pageState.getValue() != null && list.pageState.getValue() == 2);
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(2, list.pageInfo.getCurrentPageIndex());
    }

    private static MagazinesViewHolder magazineRow(HomeActivity home) throws InterruptedException {
        RecipeListFragment feed = (RecipeListFragment) home.pagerAdapter.getItem(0)
                .getChildFragmentManager().getFragments().get(0);
        // The one-element array lets the lambda hand out the holder it finds, since a lambda can
        // only read effectively final locals.
        MagazinesViewHolder[] row = new MagazinesViewHolder[1];
        idleUntil(() -> {
            for (int i = 0; i < feed.recyclerView.getChildCount(); i++) {
                Object holder = feed.recyclerView.getChildViewHolder(feed.recyclerView.getChildAt(i));
                // Only a row whose adapter already holds three magazines counts, so this wait also
                // covers the magazines' load.
                if (holder instanceof MagazinesViewHolder && ((MagazinesViewHolder) holder).magazineAdapter.getItemCount() == 3) {
                    row[0] = (MagazinesViewHolder) holder;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static MagazineVideoViewHolder section(MagazineDetailActivity detail) {
        return (MagazineVideoViewHolder) detail.recyclerView.findViewHolderForAdapterPosition(1);
    }

    private static MagazineHeaderViewHolder header(MagazineDetailActivity detail) {
        return (MagazineHeaderViewHolder) detail.recyclerView.findViewHolderForAdapterPosition(0);
    }

    /** The ids of the magazines the server keeps bookmarked for the seed's user. */
    private static String bookmarks() {
        // The server's list is compared as its string form, such as "[201]".
        return StandinServer.get().state().userData(Standins.EMAIL).get("magazineBookmarks").toString();
    }
}
