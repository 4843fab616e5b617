/*
 * Sends three requests at start: the recycle count, all brands for the grid, and the brand column.
 * Each goes through its own presenter whose answer is tagged with one of the four request
 * constants. Every answer goes through reply, which decodes the Base64 text, lets result map it to
 * a ResultListNewEntity of the matching item class, and fills the view for that tag. When the
 * brand column arrives, the first brand's models are fetched. A later tap on a brand marks it in
 * brandAdapter and fetches that brand's models. The field brands is shared between the column
 * answer and the click handler, which reads it by position.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.ResultListNewEntity;
import com.zentevo.phonetribe.model.recycle.RecycleBrandItemEntity;
import com.zentevo.phonetribe.model.recycle.RecycleBrandNameItemNewEntity;
import com.zentevo.phonetribe.model.recycle.RecycleCountEntity;
import com.zentevo.phonetribe.model.recycle.RecycleTypeItemEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.RecycleAdapter;
import com.zentevo.phonetribe.ui.adapters.RecycleBrandAdapter;
import com.zentevo.phonetribe.ui.adapters.RecycleMoreAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.List;

/**
 * Phone recycling: how many phones were recycled, the brand grid (to a brand's models), and the
 * brand column with the chosen brand's models (to the model's condition and price).
 */
public class RecycleActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Tags that tell reply which request an answer belongs to; they only need to differ from each
     * other.
     */
    private static final int COUNT = 0, ALL_BRANDS = 1, BRANDS = 2, MODELS = 3;
    /**
     * Created when the brand column arrives; onItemClick uses it to mark the tapped row.
     */
    private RecycleBrandAdapter brandAdapter;
    /**
     * The brand column's list, indexed by the same positions as the column rows.
     */
    private List<RecycleBrandNameItemNewEntity> brands;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_activity);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle("手机回收");
        ((ListView) findViewById(R.id.recycle_brand_list)).setOnItemClickListener(this);
        // Each request has its own presenter and tag, so reply can tell the answers apart whatever
        // order they come in.
        presenter(COUNT).getRecycleCount(11011);
        presenter(ALL_BRANDS).getRecycleAll();
        presenter(BRANDS).getRecycleBrandList(11011, Constants.getVersion(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter gets the tapped position and is redrawn before the models for it are
        // requested.
        brandAdapter.setCurSelectedIndex(position);
        brandAdapter.notifyDataSetChanged();
        showModels(position);
    }

    private void showModels(int position) {
        // Looks up the brand id at the given position in brands; position 0 is used right after
        // the column loads.
        presenter(MODELS).getRecycleBrandTypeList(11011, Constants.getVersion(this), brands.get(position).getBrandId());
    }

    /** A presenter whose answers come to reply(asked, answer). */
    private ContentPresenter presenter(final int asked) {
        // Each call builds a new presenter around an anonymous BaseView that captures asked; its
        // loading and error callbacks are empty.
        return new ContentPresenterImpl(new BaseView() {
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
                // Hands the raw answer to reply together with the tag captured when the presenter
                // was made.
                reply(asked, data);
            }
        });
    }

    private void reply(int asked, String data) {
        try {
            // If decoding throws, the stack trace is printed and the undecoded text goes on to
            // result.
            data = new String(new BASE64Decoder().decodeBuffer(data), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        switch (asked) {
            case COUNT:
                // The loop sets the same text for each entry, so with several entries the last
                // count stays; an empty list leaves the layout text.
                for (RecycleCountEntity count : result(data, RecycleCountEntity.class)) {
                    ((TextView) findViewById(R.id.recycle_count)).setText("已有" + count.getCount() + "部手机在这里回收");
                }
                break;
            case ALL_BRANDS:
                ((GridView) findViewById(R.id.recycle_brand_grid)).setAdapter(new RecycleMoreAdapter(this,
                        R.layout.item_recycle_more, result(data, RecycleBrandItemEntity.class)));
                break;
            case BRANDS:
                // Kept in the field so taps can map a row position back to a brand id.
                brands = result(data, RecycleBrandNameItemNewEntity.class);
                brandAdapter = new RecycleBrandAdapter(this, brands);
                ((ListView) findViewById(R.id.recycle_brand_list)).setAdapter(brandAdapter);
                // Loads the first brand's models at once; with no brands, no models request is
                // made.
                if (!brands.isEmpty()) {
                    showModels(0);
                }
                break;
            case MODELS:
                ((ListView) findViewById(R.id.recycle_model_list)).setAdapter(new RecycleAdapter(this,
                        R.layout.item_recycle_type_list, result(data, RecycleTypeItemEntity.class)));
                break;
        }
    }

    /**
     * Builds the type ResultListNewEntity of itemClass at run time with TypeToken, so Gson maps
     * the result items to that class; for RecycleCountEntity, for example, the items come back as
     * RecycleCountEntity objects.
     */
    private <T> List<T> result(String json, Class<T> itemClass) {
        ResultListNewEntity<T> entity = new Gson().fromJson(json,
                TypeToken.getParameterized(ResultListNewEntity.class, itemClass).getType());
        // A non-zero state toasts the server's message but still returns whatever result holds.
        if (entity.getState() != 0) {
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return entity.getResult();
    }
}
