/*
 * Drives the home area's main paths on Robolectric against the shared `server` data. The paths are
 * the home tab's billboard, shortcut tiles, article list and paging; the article screen; a search
 * of each kind with its kept history; and the detail screen for three kinds of goods, with its
 * more menu and service call. Each test builds an activity, then uses waitFor until the
 * asynchronous answers have filled the views. It then checks view text or, through started, the
 * intent a click launched. The first test grows the server's article array and takes the added
 * entries out again in its finally block, so later tests see the data as it was.
 */
package com.zentevo.phonetribe.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.activity.AdrImageLinkActivity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;
import com.zentevo.phonetribe.ui.activity.InfoDetailActivity;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.activity.MainSearchActivity;
import com.zentevo.phonetribe.ui.activity.RecycleActivity;
import com.zentevo.phonetribe.ui.activity.RentActivity;
import com.zentevo.phonetribe.ui.activity.SelectRecyclePhoneTypeActivity;
import com.zentevo.phonetribe.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home jobs against the stand-in: the home tab, an article, the search kinds, the product details.
 */
public class HomeJobsTest extends HomeTest {

    @Test
    public void homeTabShowsAdsArticlesTilesAndPages() {
        // Appends 20 copies of the article at index 1, each with a new id, so the list spans more
        // than one page. The first load shows 20 rows and reaching the bottom loads the rest, up
        // to articles.size().
        JsonArray articles = server.data.getAsJsonObject("home").getAsJsonArray("articles");
        JsonArray fresh = new JsonArray();
        for (int i = 0; i < 20; i++) {
            // deepCopy keeps the id change off the original article at index 1.
            JsonObject article = articles.get(1).getAsJsonObject().deepCopy();
            article.addProperty("id", server.newId());
            fresh.add(article);
        }
        articles.addAll(fresh);
        // The finally block removes the copies even when an assertion fails, so the shared data
        // stays as it was for other tests.
        try {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity a = screen.get();
            ListView list = (ListView) a.findViewById(R.id.fragment_sy_listview_data);
            // The billboard and tiles live in the list's header, so the adapter's view at position
            // 0 is that header row.
            View header = list.getAdapter().getView(0, null, list);
            ViewGroup board = (ViewGroup) header.findViewById(R.id.view_custom_header_billboard);
            // The header's ads arrive in a separate answer from the articles, so the wait needs
            // both the 20 rows and the billboard's second child holding 2 children.
            waitFor(() -> rows(list) == 20 && ((ViewGroup) board.getChildAt(1)).getChildCount() == 2);
            board.getChildAt(0).performClick();
            assertEquals("http://127.0.0.1/ad/rent", started(a, AdrImageLinkActivity.class).getStringExtra("Link"));
            // The click is repeated inside the wait because the special icon starts nothing until
            // its link has loaded; the loop ends on the first click that starts an activity.
            waitFor(() -> {
                header.findViewById(R.id.view_custom_header_special_icon).performClick();
                return shadowOf(a).peekNextStartedActivity() != null;
            });
            assertEquals("http://127.0.0.1/ad/special", started(a, AdrImageLinkActivity.class).getStringExtra("Link"));
            header.findViewById(R.id.id_tab_rent).performClick();
            started(a, RentActivity.class);
            header.findViewById(R.id.id_tab_recycle).performClick();
            started(a, RecycleActivity.class);
            a.findViewById(R.id.fragment_sy_search_edit).performClick();
            started(a, MainSearchActivity.class);
            // With no member signed in, this button leads to the login screen.
            a.findViewById(R.id.fragment_sy_view_custom_btn).performClick();
            started(a, LoginActivity.class);
            // Position getHeaderViewsCount() is the first article row below the header, which is
            // article a1.
            list.performItemClick(null, list.getHeaderViewsCount(), 0);
            assertEquals("a1", started(a, InfoDetailActivity.class).getStringExtra("ArticleId"));

            // A full page lets the bottom load the next; the short one ends paging until a
            // pull-down starts again from page 1.
            scrollToBottom(list);
            // The page loaded from the bottom brings the list up to every article the server
            // holds.
            waitFor(() -> rows(list) == articles.size());
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) a.findViewById(R.id.fragment_sy_swipeLayout);
            // The refresh listener is read by reflection from SwipeRefreshLayout's private
            // mListener field and called directly, as a pull-down would; the list drops back to
            // the 20 rows of page 1.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
            waitFor(() -> rows(list) == 20);
            scrollToBottom(list);
            waitFor(() -> rows(list) == articles.size());

            // Leaving while the next page is on its way: its late answer finds no list to fill
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
            // answered() runs before the scroll and again after destroy. The scroll sends a page
            // request, the screen is torn down through pause, stop and destroy, and that request's
            // answer comes back to a destroyed screen. The test passes when nothing throws.
            waitFor(() -> rows(list) == 20);
            answered();
            scrollToBottom(list);
            screen.pause().stop().destroy();
            answered();
        } finally {
            // Each copy carries its own id, so remove(JsonElement) matches exactly that copy and
            // leaves the original articles in place.
            for (int i = 0; i < fresh.size(); i++) {
                articles.remove(fresh.get(i));
            }
        }
    }

    @Test
    public void articleScreenShowsTheArticle() {
        // The article screen loads by the ArticleId extra; the wait on a non-empty title covers
        // the asynchronous answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailActivity.class).putExtra("ArticleId", "a2");
        InfoDetailActivity a = Robolectric.buildActivity(InfoDetailActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.info_detail_title).length() > 0);
        assertEquals("租手机和买手机怎么选", text(a, R.id.info_detail_title));
        assertEquals("2016-04-02 14:00:00", text(a, R.id.info_detail_time));
        // trim() drops whitespace around the rendered content before the comparison.
        assertEquals("短期使用租机更划算。", text(a, R.id.info_detail_content).trim());
    }

    @Test
    public void searchEachKindKeepsAndClearsHistoryAndEmptyKeywordCloses() {
        MainSearchActivity a = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        ListView results = (ListView) a.findViewById(R.id.search_result);
        // 综合 (the kind shown first) and 美容 send no request: the wait closes at once
        for (int kind : new int[] {0, 4}) {
            search(a, kind, "回收");
            // No wait precedes this check: for kinds 0 and 4 the dialog must already be closed
            // right after the search, because no request is sent.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Each row holds: the kind's spinner index, the keyword, the view id in the first result
        // row, its expected text, the activity a tap starts, the extra name, and the extra's
        // expected value.
        Object[][] searches = {
                {1, "回收", R.id.item_hot_information_title, "旧手机回收前要做的五件事", InfoDetailActivity.class, "ArticleId", "a1"},
                {2, "星辰", R.id.item_activity_rent_search_list_mRentPrice, "¥139.00", DetailActivity.class, "BaseUrl", "r1"},
                {3, "星辰", R.id.item_type_list_name, "星辰 X5", SelectRecyclePhoneTypeActivity.class, "arg", "b1"},
                {5, "X3", R.id.item_activity_rent_search_list_title, "星辰 X3 次新机", DetailActivity.class, "BaseUrl", "s2"},
                {6, "钢化", R.id.item_activity_rent_search_list_title, "钢化膜", DetailActivity.class, "BaseUrl", "p2"}};
        for (Object[] s : searches) {
            // Each search sets a new adapter, so the previous one lets the wait tell this search's
            // results from the last search's.
            Object before = results.getAdapter();
            search(a, (Integer) s[0], (String) s[1]);
            waitFor(() -> results.getAdapter() != before && results.getVisibility() == View.VISIBLE);
            View row = results.getAdapter().getView(0, null, results);
            assertEquals(s[3], text(row, (Integer) s[2]));
            // A row with no click of its own goes to the list's item click, as a tap does
            if (!row.performClick()) {
                results.performItemClick(row, 0, 0);
            }
            // The extra named in the row must carry the id of the first result.
            assertEquals(s[6], started(a, (Class<?>) s[4]).getStringExtra((String) s[5]));
        }
        // The history lists each keyword once, newest first, each followed by a comma. 回收 was
        // searched under three kinds and 星辰 under two, yet each appears only once.
        assertEquals("钢化,X3,星辰,回收,", SPUtils.newInstance(a).getSearchHistory());

        ((TextView) a.findViewById(R.id.main_search_edit)).setText("");
        ListView history = (ListView) a.findViewById(R.id.content_main_search_historyList);
        assertEquals(View.VISIBLE, a.findViewById(R.id.content_main_search_historyLinear).getVisibility());
        assertEquals("钢化", history.getAdapter().getItem(0));
        a.findViewById(R.id.clear_history).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.newInstance(a).getSearchHistory());
        assertTrue(history.getAdapter().isEmpty());

        // The helper search uses this same button to search; with an empty keyword it closes the
        // screen instead.
        a.findViewById(R.id.content_main_search_cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailShowsEachKindWithMoreMenuAndServiceCall() {
        // detail(tag1, id) opens the detail screen with the kind in tag1 and the goods id in
        // BaseUrl; kind 1 here is a rent phone.
        DetailActivity rent = detail(1, "r1");
        View v = rent.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.detail_name).length() > 0);
        assertEquals("星辰 X5/64G 全网通", text(v, R.id.detail_name));
        assertEquals("¥99.00-129.00", text(v, R.id.detail_price));
        assertEquals("¥139.00-169.00", text(v, R.id.detail_start_price));
        assertEquals("¥1000.00-1500.00", text(v, R.id.detail_ya_price));
        // Three counter views are joined with single spaces and compared in one assertion, so the
        // labels and the values are checked together.
        assertEquals("机型被租量: 56 评论数: 2 库存: 8", text(v, R.id.detail_product_haved_output) + " "
                + text(v, R.id.detail_product_comment_num) + " " + text(v, R.id.detail_product_num));
        assertEquals("5.5英寸屏，64G存储。", text(v, R.id.product_detail_text).trim());
        ListView comments = (ListView) v.findViewById(R.id.user_comment_list);
        waitFor(() -> comments.getAdapter() != null);
        assertEquals("机器很新，发货快。", text(comments.getAdapter().getView(0, null, comments), R.id.item_content_detail_comment_content));

        DetailActivity second = detail(2, "s1");
        View s = second.getWindow().getDecorView();
        waitFor(() -> text(s, R.id.detail_name).length() > 0);
        // The kind-2 offer shows its price, its old price and a countdown split over three views,
        // joined here with colons.
        assertEquals("¥1899.00 价格:2399.00 02:15:40", text(s, R.id.active_leaner_month_peice) + " "
                + text(s, R.id.active_leaner_month_oldpeice) + " " + text(s, R.id.active_time_1) + ":"
                + text(s, R.id.active_time_2) + ":" + text(s, R.id.active_time_3));
        assertEquals("销量: 12   评论数: 4 库存: 3", text(s, R.id.detail_product_haved_output) + " "
                + text(s, R.id.detail_product_comment_num) + " " + text(s, R.id.detail_product_num));

        DetailActivity part = detail(3, "p1");
        View p = part.getWindow().getDecorView();
        waitFor(() -> text(p, R.id.detail_name).length() > 0);
        assertEquals("快充充电器/18W ¥59.00 库存: 80", text(p, R.id.detail_name) + " "
                + text(p, R.id.active_leaner_month_peice) + " " + text(p, R.id.detail_product_num));

        // Item 1 of the more menu leads home; the tap starts MainActivity and finishes the detail
        // screen.
        ListView menu = moreMenu(part);
        assertEquals("首页", text(menu.getAdapter().getView(1, null, menu), R.id.item_show_more_name));
        menu.performItemClick(null, 1, 1);
        started(part, MainActivity.class);
        assertTrue(part.isFinishing());

        // The service number arrives asynchronously, so the test waits for the started intent.
        // That intent is an ACTION_CALL with a tel: URI, and the same number is kept through
        // SPUtils.getInstance.
        second.findViewById(R.id.tv_contact_service).performClick();
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        Intent call = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());
        assertEquals("4000000001", SPUtils.getInstance(second).getServiceTel());
    }
}
