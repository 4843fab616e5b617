/*
 * Checks the edge rules under the home paths on Robolectric, using the same helpers as the jobs
 * tests. To make a request fail, a test replaces the server's handler for a path with answer(path,
 * handler) and later restores the handler saved from server.handler. Most checks wait for a toast
 * text, a view's visibility or a row count, then assert on views or on started intents. The detail
 * and article tests open screens with ids the server does not know and expect the server's message
 * as a toast.
 */
package com.zentevo.phonetribe.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.zentevo.phonetribe.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.activity.DetailActivity;
import com.zentevo.phonetribe.ui.activity.InfoDetailActivity;
import com.zentevo.phonetribe.ui.activity.LoginActivity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.activity.MainSearchActivity;
import com.zentevo.phonetribe.ui.adapters.ArticleSearchAdapter;
import com.zentevo.phonetribe.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ApiServer;

/**
 * The rules the home jobs rest on: matching, paging ends, counters, refusals, plain prices,
 * the home tab's failures, the more menu's login rule and the kept service number.
 */
public class HomeRulesTest extends HomeTest {

    @Test
    public void searchMatchesTheKeywordCountsRightAndPagesOnlyRecyclingToAShortPage() {
        // The WhatSearch extra opens the screen already set to kind 6.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("WhatSearch", 6);
        MainSearchActivity a = Robolectric.buildActivity(MainSearchActivity.class, intent).setup().get();
        ListView results = (ListView) a.findViewById(R.id.search_result);
        View none = a.findViewById(R.id.tv_search_null);
        // A keyword with no match shows the empty view instead of the result list.
        search(a, 6, "无此配件");
        waitFor(() -> none.getVisibility() == View.VISIBLE);

        search(a, 6, "钢化");
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        View row = results.getAdapter().getView(0, null, results);
        // The labels carry two spaces before the number, so the comparison keeps them.
        assertEquals("销量:  520", text(row, R.id.item_activity_rent_search_list_rentNum));
        assertEquals("评论:  88", text(row, R.id.item_activity_rent_search_list_comment));

        // Only recycling pages: the end of the articles loads nothing more
        search(a, 1, "回收");
        // The results list is already visible from the previous search, so the wait keys on the
        // adapter's class instead.
        waitFor(() -> results.getAdapter() instanceof ArticleSearchAdapter);
        scrollToBottom(results);
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next check cannot pass on this same toast.
        ShadowToast.reset();

        search(a, 3, "星辰");
        // The recycle search answers with 2 rows, fewer than a page, so reaching the bottom ends
        // paging with the same toast.
        waitFor(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() == 2);
        scrollToBottom(results);
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTabClosesItsWaitOnAFailureSkipsItsHeaderAndEmptiesOnARefusedRefresh() {
        // The real handler is saved so it can be put back once the failure has been shown.
        ApiServer.Handler articles = server.handler("content/getArticleList");
        // A handler that throws makes the request fail; the tab must show its network toast and
        // close its wait dialog.
        answer("content/getArticleList", f -> {
            throw new IllegalStateException("no network");
        });
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForToast("加载失败,请检查你的网络!");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        answer("content/getArticleList", articles);
        ListView list = (ListView) a.findViewById(R.id.fragment_sy_listview_data);
        // The refresh listener is taken by reflection from the layout's mListener field and called
        // as a pull-down would be.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(
                a.findViewById(R.id.fragment_sy_swipeLayout), "mListener");
        refresh.onRefresh();
        waitFor(() -> rows(list) > 0);
        // A tap on the header row opens no article
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(a).getNextStartedActivity());

        // A refresh the server refuses empties the list shown at once
        answer("content/getArticleList", f -> ApiServer.fail("系统维护中"));
        answer("content/getRecycleAdrData", f -> ApiServer.fail("系统维护中"));
        refresh.onRefresh();
        answered();
        // Only header views remain: the refused refresh cleared every article row.
        assertEquals(list.getHeaderViewsCount(), list.getCount());
    }

    @Test
    public void detailRefusesUnknownGoodsAndShowsPlainPrices() {
        // An id the server does not know brings the server-data error toast instead of a filled
        // screen.
        detail(1, "nope");
        waitFor(() -> "服务器返回数据异常".equals(ShadowToast.getTextOfLatestToast()));

        DetailActivity rent = detail(1, "r2");
        View r = rent.getWindow().getDecorView();
        waitFor(() -> text(r, R.id.detail_name).length() > 0);
        assertEquals("青柠 Note2 ¥79.00-99.00", text(r, R.id.detail_name) + " " + text(r, R.id.detail_price));
        // Goods r2 shows its price range, but the start-price view is hidden and the
        // empty-comments view is shown.
        assertEquals(View.GONE, r.findViewById(R.id.detail_start_price).getVisibility());
        waitFor(() -> r.findViewById(R.id.user_comment_null).getVisibility() == View.VISIBLE);

        DetailActivity second = detail(2, "s2");
        View s = second.getWindow().getDecorView();
        waitFor(() -> text(s, R.id.detail_name).length() > 0);
        assertEquals("星辰 X3 次新机 ¥ 999.00", text(s, R.id.detail_name) + " " + text(s, R.id.detail_price));
        // Goods s2 shows one plain price; the offer block and the deposit view are hidden.
        assertEquals(View.GONE, s.findViewById(R.id.activity_linear).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.detail_ya_price).getVisibility());
    }

    @Test
    public void articleOfUnknownIdShowsTheServerMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoDetailActivity.class).putExtra("ArticleId", "nope");
        Robolectric.buildActivity(InfoDetailActivity.class, intent).setup();
        waitFor(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moreMenuMessagesNeedLoginAndAKeptServiceNumberIsDialled() {
        DetailActivity a = detail(3, "p2");
        ListView menu = moreMenu(a);
        // Item 0 opens messages. Before sign-in it starts the login screen; after signIn it opens
        // the message centre with flag set to true.
        menu.performItemClick(null, 0, 0);
        started(a, LoginActivity.class);
        signIn("1", "13800000001");
        menu.performItemClick(null, 0, 0);
        assertTrue(started(a, MessageNewCenterActivity.class).getBooleanExtra("flag", false));

        // A kept number is dialled at once: the intent is read straight after the click, with no
        // wait for a server answer.
        SPUtils.getInstance(a).putServiceTel("4000000009");
        a.findViewById(R.id.tv_contact_service).performClick();
        assertEquals("tel:4000000009", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
