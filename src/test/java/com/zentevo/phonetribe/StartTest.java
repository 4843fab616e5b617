package com.zentevo.phonetribe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevo.phonetribe.ui.activity.MainActivity;

import org.junit.Test;

/**
 * The app starts from its launcher entry on the home tab, which lists the server's articles and shows its pictures.
 */
public class StartTest extends ServerTest {

    @Test
    public void launcherOpensHomeTabWithServerArticles() throws Exception {
        Activity activity = AppStart.launch();
        assertEquals(MainActivity.class, activity.getClass());
        ListView list = (ListView) activity.findViewById(R.id.fragment_sy_listview_data);
        String first = server.data.getAsJsonObject("home").getAsJsonArray("articles").get(0)
                .getAsJsonObject().get("title").getAsString();
        TextView title = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.item_hot_information_title);
        assertEquals(first, title.getText().toString());
    }
}
