/*
 * Opens MainActivity on its promotions tab and checks each page against the stub server's data.
 * Page 0 lays every kind out in a box; pages 1 to 4 are grids. The expected detail for each kind
 * is the first item the server marks as on promotion. Clicking an item must start DetailActivity,
 * with "tag1" equal to the kind's number and BaseUrl equal to that item's id. Beauty offers
 * instead open BeautifyLocationActivity, which must show the company held in the server's promo
 * data.
 */
package com.zentevo.phonetribe.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.activity.BeautifyLocationActivity;
import com.zentevo.phonetribe.ui.activity.DetailActivity;
import com.zentevo.phonetribe.ui.activity.MainActivity;
import com.zentevo.phonetribe.ui.adapters.CommonFragmentAdapter;
import com.zentevo.phonetribe.ui.fragment.Fragment_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The promotions tab's five pages and type popup; items open the detail with the "tag1"
 * DetailActivity reads, beauty offers the service company's address.
 */
public class PromotionsTest extends PromoTest {

    /**
     * The promotions fragment is found under the tag "tab1" once MainActivity opens with
     * SelectIndex 2.
     */
    private static Fragment_Activity promotionsTab() {
        MainActivity main = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("SelectIndex", 2));
        return (Fragment_Activity) main.getSupportFragmentManager().findFragmentByTag("tab1");
    }

    /** Page index's root view once the page has shown the server's answer. */
    private static View page(Fragment_Activity tab, int index) {
        // Selecting the page before taking its fragment from the adapter lets that page load.
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.fragment_activity_viewPager);
        pager.setCurrentItem(index);
        android.support.v4.app.Fragment page = ((CommonFragmentAdapter) pager.getAdapter()).getItem(index);
        // Page 0 counts as loaded when its box has children; the other pages are GridViews, and
        // they count as loaded once their adapter is set.
        waitFor(() -> page.getView() != null && (index == 0
                ? ((ViewGroup) page.getView().findViewById(R.id.activity_all_box)).getChildCount() > 0
                : ((GridView) page.getView()).getAdapter() != null));
        return page.getView();
    }

    /** A field of the first of the catalogue's goods on promotion. */
    private static String firstOnPromotion(String area, String key, String idField) {
        for (JsonElement e : server.data.getAsJsonObject(area).getAsJsonArray(key)) {
            // The flag may be either "true" or "是"; both count as on promotion.
            String flag = e.getAsJsonObject().get("isActivity").getAsString();
            if (flag.equals("true") || flag.equals("是")) {
                return e.getAsJsonObject().get(idField).getAsString();
            }
        }
        throw new AssertionError("nothing on promotion in " + key);
    }

    /** The first row under the kind's name on the "全部" page. */
    private static View firstOfKind(LinearLayout all, String kind) {
        // On the "全部" page each kind is a TextView heading followed by its rows, so the child
        // right after the heading is that kind's first row.
        for (int i = 0; i < all.getChildCount(); i++) {
            if (all.getChildAt(i) instanceof TextView && ((TextView) all.getChildAt(i)).getText().toString().equals(kind)) {
                return all.getChildAt(i + 1);
            }
        }
        throw new AssertionError("no kind " + kind);
    }

    /** Each kind and the first of its goods on promotion, in "tag1" order: 1 rent, 2 second-hand, 3 parts. */
    private static String[][] kinds() {
        // The order of rows fixes the "tag1" value: row i expects tag i + 1, so rent is 1,
        // second-hand 2 and parts 3, each with its own area, array and id field.
        return new String[][] {{"租赁", firstOnPromotion("rent", "phones", "pdId")},
                {"次新机", firstOnPromotion("home", "second", "id")}, {"配件", firstOnPromotion("home", "parts", "id")}};
    }

    /** Asserts the tab opened the detail of kind i's goods. */
    private static void assertDetail(Fragment_Activity tab, String[][] kinds, int i) {
        Intent detail = started(tab.getActivity(), DetailActivity.class);
        // The kind's name is the failure message, so a mismatch shows which kind went wrong.
        assertEquals(kinds[i][0], i + 1, detail.getIntExtra("tag1", -1));
        assertEquals(kinds[i][0], kinds[i][1], detail.getStringExtra("BaseUrl"));
    }

    /** The tabs; pages 1 rent, 2 second-hand and 3 parts open their goods' detail, page 4 lists the beauty offers, which open the address. */
    @Test
    public void eachPageListsItsOwnKindAndOpensItsDetail() {
        Fragment_Activity tab = promotionsTab();
        TabLayout tabs = (TabLayout) tab.getView().findViewById(R.id.fragment_activity_tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Titles are joined with a trailing space, so the expected string ends with one.
        assertEquals("全部 租赁 次新机 配件 美容 ", titles.toString());
        String[][] kinds = kinds();
        for (int i = 0; i < kinds.length; i++) {
            // Grid pages 1 to 3 line up with kinds 0 to 2; the first cell's inner layout is what
            // takes the click.
            GridView grid = (GridView) page(tab, i + 1);
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_linear).performClick();
            assertDetail(tab, kinds, i);
        }
        GridView beauty = (GridView) page(tab, 4);
        JsonObject offer = server.data.getAsJsonObject("promo").getAsJsonArray("beauty").get(0).getAsJsonObject();
        // The beauty grid holds one cell per offer in the server's promo beauty array.
        assertEquals(server.data.getAsJsonObject("promo").getAsJsonArray("beauty").size(), beauty.getAdapter().getCount());
        assertEquals("仅剩" + offer.get("surplus").getAsString(),
                text(beauty.getAdapter().getView(0, null, beauty), R.id.activity_time));
        beauty.getAdapter().getView(0, null, beauty).performClick();
        started(tab.getActivity(), BeautifyLocationActivity.class);
    }

    @Test
    public void beautyOfferOpensTheServiceCompanysAddress() {
        Fragment_Activity tab = promotionsTab();
        // Goes through the "全部" page's beauty row rather than page 4, so both routes open the
        // address screen.
        firstOfKind((LinearLayout) page(tab, 0).findViewById(R.id.activity_all_box), "美容").performClick();
        BeautifyLocationActivity address = openStarted(tab.getActivity(), BeautifyLocationActivity.class);
        JsonObject company = server.data.getAsJsonObject("promo").getAsJsonObject("company");
        View root = address.getWindow().getDecorView();
        // Waits until the address text contains the company's address, since the address arrives
        // from the server after the screen opens.
        waitFor(() -> text(root, R.id.beautify_company_address).contains(company.get("address").getAsString()));
        assertEquals(company.get("companyName").getAsString(), text(root, R.id.beautify_company_name));
    }

    @Test
    public void typePopupSelectsThePageOfTheChosenType() {
        Fragment_Activity tab = promotionsTab();
        tab.getView().findViewById(R.id.fragment_activity_showMore).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's entries are found by their tag, which is the kind's name; "次新机" is tab 2.
        popup.getContentView().findViewWithTag("次新机").performClick();
        assertEquals(2, ((TabLayout) tab.getView().findViewById(R.id.fragment_activity_tabLayout)).getSelectedTabPosition());
        assertFalse(popup.isShowing());
    }

    /** The "全部" page's kinds go where ActivityItemAdapter's own numbering sends them; a rent row tells the stock left. */
    @Test
    public void allPageOpensEachKindsDetail() {
        Fragment_Activity tab = promotionsTab();
        LinearLayout all = (LinearLayout) page(tab, 0).findViewById(R.id.activity_all_box);
        String[][] kinds = kinds();
        for (int i = 0; i < kinds.length; i++) {
            firstOfKind(all, kinds[i][0]).performClick();
            assertDetail(tab, kinds, i);
        }
        // A rent row on the "全部" page shows the inventoryNum of the first rent phone on promotion.
        assertEquals("仅剩" + firstOnPromotion("rent", "phones", "inventoryNum"), text(firstOfKind(all, "租赁"), R.id.activity_time));
    }
}
