/*
 * Single-kind promotions page. onCreateView asks Content2PresenterImpl for promotions under the
 * key argument. setData decodes the base64 reply and uses the index argument to choose the item
 * class and the grid adapter. The generic items helper parses the JSON as a ResultListNewEntity of
 * the chosen class and returns its result list. The label argument supplies the tab title.
 */
package com.zentevo.phonetribe.ui.fragment.minorframents;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.activity.ActivityPartItemEntity;
import com.zentevo.phonetribe.model.activity.ActivityRentAllItemEntity;
import com.zentevo.phonetribe.model.activity.ActivitySecondItemEntity;
import com.zentevo.phonetribe.model.activity.BeautifyItemEntity;
import com.zentevo.phonetribe.model.commonmodel.ResultListNewEntity;
import com.zentevo.phonetribe.presenter.impl.Content2PresenterImpl;
import com.zentevo.phonetribe.ui.adapters.ActPartContentAdapter;
import com.zentevo.phonetribe.ui.adapters.ActSecondContentAdapter;
import com.zentevo.phonetribe.ui.adapters.ActivityBeauItemAdapter;
import com.zentevo.phonetribe.ui.adapters.ActivityContentAdapter;
import com.zentevo.phonetribe.ui.base.BaseFragment;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.List;

/**
 * One promotions page of a kind: index 1 rent, 2 second-hand, 3 parts, 4 beauty.
 */
public class ActivitySingleTypeFragment extends BaseFragment implements BaseView {
    private GridView grid;

    public ActivitySingleTypeFragment() {
    }

    /**
     * All three values go into the arguments, where onCreateView, getFragmentTitle and setData
     * read them later.
     */
    public ActivitySingleTypeFragment(String key, String label, int index) {
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("label", label);
        args.putInt("index", index);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_single_type, container, false);
        grid = (GridView) view.findViewById(R.id.activity_single_grid);
        new Content2PresenterImpl(this).getAllActivity(getArguments().getString("key"));
        return view;
    }

    @Override
    public String getFragmentTitle() {
        return getArguments().getString("label");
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
            // If decoding fails, the stack trace is printed and the undecoded text is parsed as
            // is.
            data = new String(new BASE64Decoder().decodeBuffer(data), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any index other than 1 to 4 leaves the grid's current adapter in place.
        switch (getArguments().getInt("index")) {
            case 1:
                grid.setAdapter(new ActivityContentAdapter(getContext(), R.layout.item_activity_product_grid,
                        items(data, ActivityRentAllItemEntity.class)));
                break;
            case 2:
                grid.setAdapter(new ActSecondContentAdapter(getContext(), R.layout.item_activity_product_grid,
                        items(data, ActivitySecondItemEntity.class)));
                break;
            case 3:
                grid.setAdapter(new ActPartContentAdapter(getContext(), R.layout.item_activity_product_grid,
                        items(data, ActivityPartItemEntity.class)));
                break;
            // Beauty items use the list-row layout; the other three kinds use the product grid
            // cell.
            case 4:
                grid.setAdapter(new ActivityBeauItemAdapter(getContext(), R.layout.item_activity_list,
                        items(data, BeautifyItemEntity.class)));
                break;
        }
    }

    /**
     * TypeToken.getParameterized builds the ResultListNewEntity<T> type at run time with the real
     * item class. A type token written with T inside a generic method would lose that class to
     * erasure.
     */
    private <T> List<T> items(String json, Class<T> itemClass) {
        ResultListNewEntity<T> entity = new Gson().fromJson(json,
                TypeToken.getParameterized(ResultListNewEntity.class, itemClass).getType());
        // A nonzero state toasts the server message but still returns the result, which the caller
        // passes straight to its adapter.
        if (entity.getState() != 0) {
            Toast.makeText(getContext(), entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return entity.getResult();
    }
}
