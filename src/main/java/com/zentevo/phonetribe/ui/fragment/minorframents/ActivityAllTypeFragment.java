/*
 * Promotions page that asks Content2PresenterImpl for all promotions under the key in its
 * arguments, and receives the reply in setData as base64 text. The decoded JSON is a list of
 * kinds. For each kind, a name header is added to the box, followed by one row per item. Each row
 * is made by calling ActivityItemAdapter.getView directly instead of attaching the adapter to a
 * list. A nonzero state shows the server message and leaves the box as it was.
 */
package com.zentevo.phonetribe.ui.fragment.minorframents;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.activity.AllActivityKindEntity;
import com.zentevo.phonetribe.model.commonmodel.ResultListNewEntity;
import com.zentevo.phonetribe.presenter.impl.Content2PresenterImpl;
import com.zentevo.phonetribe.ui.adapters.ActivityItemAdapter;
import com.zentevo.phonetribe.ui.base.BaseFragment;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * The promotions tab's "全部" page: each kind of promotion under its name.
 */
public class ActivityAllTypeFragment extends BaseFragment implements BaseView {
    // ActivityItemAdapter's kind (1 rent, 2 beauty, 3 second-hand, 4 parts) for each page index
    // (1 rent, 2 second-hand, 3 parts, 4 beauty).
    private static final int[] ITEM_KINDS = {0, 1, 3, 4, 2};
    /**
     * Holds the headers and rows. It is cleared before each rebuild, so repeated replies do not
     * stack.
     */
    private LinearLayout box;

    public ActivityAllTypeFragment() {
    }

    /**
     * The key is put in the arguments, where onCreateView reads it back, so it survives the
     * fragment being re-created through the no-argument constructor.
     */
    public ActivityAllTypeFragment(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_all_type, container, false);
        box = (LinearLayout) view.findViewById(R.id.activity_all_box);
        // A request starts on every view creation; its reply arrives in setData.
        new Content2PresenterImpl(this).getAllActivity(getArguments().getString("key"));
        return view;
    }

    @Override
    public String getFragmentTitle() {
        return "全部";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setData(String data) {
        try {
            // If decoding fails, the stack trace is printed and the undecoded text is passed to
            // Gson as is.
            data = new String(new BASE64Decoder().decodeBuffer(data), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ResultListNewEntity<AllActivityKindEntity> entity = new Gson().fromJson(data,
                new TypeToken<ResultListNewEntity<AllActivityKindEntity>>() { }.getType());
        // State 0 means success. Any other state toasts the message and keeps the current rows.
        if (entity.getState() != 0) {
            Toast.makeText(getContext(), entity.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        box.removeAllViews();
        for (AllActivityKindEntity kind : entity.getResult()) {
            TextView name = new TextView(getContext());
            name.setText(kind.getName());
            name.setPadding(24, 16, 24, 0);
            box.addView(name);
            // kind.getIndex() selects the adapter kind through ITEM_KINDS. For example, page index
            // 2 (second-hand) maps to adapter kind 3. An index outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException.
            ActivityItemAdapter adapter = new ActivityItemAdapter(getContext(), R.layout.item_activity_list,
                    kind.getItems(), ITEM_KINDS[kind.getIndex()]);
            // Passing a null convertView inflates a fresh view for every item, so each row is a
            // separate child of the box.
            for (int i = 0; i < adapter.getCount(); i++) {
                box.addView(adapter.getView(i, null, box));
            }
        }
    }
}
