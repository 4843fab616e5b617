package com.zentevo.phonetribe.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ServerTest;
import com.zentevo.phonetribe.ui.activity.DetailActivity;
import com.zentevo.phonetribe.ui.activity.MainSearchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Helpers of the home area's tests.
 */
abstract class HomeTest extends ServerTest {

    /** Rows of a list below its headers. */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Scrolls the list to its last row and lets it come to rest, as a user reaching the bottom. */
    static void scrollToBottom(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        waitFor(() -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Picks the kind in the spinner, types the keyword and taps search. */
    static void search(MainSearchActivity a, int kind, String keyword) {
        Spinner kinds = (Spinner) a.findViewById(R.id.content_main_search_spinner);
        kinds.setSelection(kind);
        waitFor(() -> kinds.getItemAtPosition(kind).equals(text(a, R.id.content_main_search_type)));
        ((TextView) a.findViewById(R.id.main_search_edit)).setText(keyword);
        a.findViewById(R.id.content_main_search_cancel).performClick();
    }

    /** Opens the detail's "more" popup and gives its list. */
    static ListView moreMenu(DetailActivity a) {
        a.findViewById(R.id.activity_rent_detail_drawDownMore).performClick();
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.show_more_dialog_list);
    }

    static DetailActivity detail(int tag1, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("tag1", tag1).putExtra("BaseUrl", id);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }
}
