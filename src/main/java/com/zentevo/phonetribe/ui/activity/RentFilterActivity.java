/*
 * Lets the user pick options in each filter category and returns the picks as a JSON string.
 * onCreate shows a wait dialog and asks the presenter for the categories. setData decodes the
 * Base64 reply and parses it with Gson; on a first visit initData turns each category into a
 * FilterModel of unselected options, and initView shows them as ListView rows that each hold a
 * GridView. The brand category starts with six options and a toggle for all of them. Confirm runs
 * getData and returns its JSON through setResult. The models, brandIndex and isFrist are static,
 * so choices outlive the activity until cleanData.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.FilterPraItemNewEntity;
import com.zentevo.phonetribe.model.commonmodel.FilterPraNewEntity;
import com.zentevo.phonetribe.model.elsemodel.FilterItemModel;
import com.zentevo.phonetribe.model.elsemodel.FilterModel;
import com.zentevo.phonetribe.model.rent.RentFilterNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RentFilterActivity extends BaseActivity implements View.OnClickListener, BaseView {
    /**
     * Scratch model reused by initData, getFilterModel and the brand toggle. getFilterModel both
     * overwrites and returns it, so right after that call the caller's value and this field are
     * the same object.
     */
    private FilterModel filterModel;
    /**
     * Categories from the latest reply. initData adds one FilterModel per entry in the same order,
     * so index i here matches index i of filterModels.
     */
    private List<FilterPraItemNewEntity> filterParItems;
    private List<FilterItemModel> filterItemModels;
    private FilterPraNewEntity filterParListEntity;
    private ContentPresenterImpl lPresenter;
    /**
     * Gathers comma-joined option names per category while getData runs, then holds the final JSON
     * array string that onClick returns as the arg extra.
     */
    private String strId = "";

    @Bind(R.id.ll_rent_filter)
    ListView listView;


    @Bind(R.id.rent_filter_cancel)
    TextView tvCancel;
    @Bind(R.id.rent_filter_sure)
    TextView tvSure;

    /**
     * Static, so these outlive the activity. A visit after a confirm shows the same models and
     * choices until cleanData clears them.
     */
    private static List<FilterModel> filterModels;
    private static boolean isFrist = true;
    /**
     * Position of the brand category in both filterParItems and filterModels. getFilterModel and
     * the toggle both index with it.
     */
    private static int brandIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dismisses this dialog, and so does a reply with a non-zero state.
        Dialogs.shows(this, "请稍后...");
        setContentView(R.layout.activity_rent_filter);
        // Binding has to follow setContentView so the ids resolve. It must also precede the
        // listView call below and initListener, which use the bound fields.
        ButterKnife.bind(this);
        setIsShowTitle(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lPresenter = new ContentPresenterImpl(this);
        // setData is the BaseView callback where a reply is parsed, so the list appears only after
        // it runs.
        lPresenter.getFilterList(12011);
        initListener();


    }

    //重置已保存的筛选数据
    public static void cleanData() {
        if (filterModels != null) {
            filterModels.clear();
        }
        isFrist = true;
        brandIndex = 0;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);

    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

    }

    private void initData() {
        filterModels = new LinkedList<FilterModel>();
        for (int i = 0; i < filterParItems.size(); i++) {
            filterItemModels = new LinkedList<FilterItemModel>();
            for (int j = 0; j < filterParItems.get(i).getParameter().length; j++) {
                filterItemModels.add(new FilterItemModel(false, filterParItems.get(i).getParameter()[j]));
            }
            filterModel = new FilterModel(filterParItems.get(i).getCategoryName(), filterItemModels);
            // brandIndex is set before getFilterModel runs because that method finds the brand
            // options through it. The brand row then keeps only its first six options and gets the
            // toggle flag.
            if ("品牌".equals(filterParItems.get(i).getCategoryName())) {
                brandIndex = i;
                filterModel = getFilterModel(6); // 默认显示六个
                filterModel.setIsShowMore(true); // 显示更多按钮
            }
            // The id is set after the brand swap because the swap replaces the model built above;
            // getData later writes this id as categoryId.
            filterModel.setId(filterParItems.get(i).getCategoryId());
            filterModels.add(filterModel);
        }


        initView();
    }

    private void initView() {
        Dialogs.dismis();
        listView.setAdapter(new QuickAdapter<FilterModel>(this, R.layout.item_rent_filter_list, filterModels) {

            @Override
            public void bindData4View(ViewHolder holder, FilterModel data, int pos) {
                int categoryPos = pos;
                GridView gridView = holder.getView(R.id.item_rent_filter_list_grid);
                holder.setText(R.id.tv_filter_title, data.getTypeName());
                TextView tvMore = holder.getView(R.id.tv_more);
                if (data.isShowMore()) {

                    tvMore.setVisibility(View.VISIBLE);
                    // A model kept from an earlier visit may hold every brand, so the label and
                    // arrow follow the model, not the layout's default.
                    boolean expanded = data.getTypes().size() > 6;
                    tvMore.setText(expanded ? "收起" : "更多");
                    Drawable arrow = getResources().getDrawable(expanded ? R.mipmap.rent_filter_up : R.mipmap.rent_filter_down);
                    arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                    tvMore.setCompoundDrawables(null, null, arrow, null);
                } else {
                    tvMore.setVisibility(View.GONE);

                }
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current label decides the direction: while 更多 shows, all brand
                        // options are loaded, otherwise the list goes back to the first six.
                        if ("更多".equals(tvMore.getText().toString())) {
                            // getFilterModel builds new unselected items; the choices made before
                            // the toggle, among the brands it keeps, are copied onto them below.
                            filterModel = getFilterModel(Integer.MAX_VALUE);
                            tvMore.setText("收起");
                            Drawable drawable = getResources().getDrawable(R.mipmap.rent_filter_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvMore.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            filterModel = getFilterModel(6);
                            tvMore.setText("更多");
                            Drawable drawable = getResources().getDrawable(R.mipmap.rent_filter_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvMore.setCompoundDrawables(null, null, drawable, null);

                        }
                        // The old brand model is read before set below replaces it, so its flags
                        // can be copied across by position.
                        List<FilterItemModel> before = filterModels.get(brandIndex).getTypes();
                        // Positions are copied up to the shorter list. Collapsing ten brands to
                        // six copies k = 0 to 5. Expanding six to ten copies those six and leaves
                        // the other four unselected.
                        for (int k = 0; k < before.size() && k < filterModel.getTypes().size(); k++) {
                            filterModel.getTypes().get(k).setIsSelect(before.get(k).isSelect());
                        }
                        // The category flag is recomputed from the copied choices, since getData
                        // skips any category whose flag is unset.
                        filterModel.setIsSelect(checkIsSelect(filterModel));
                        filterItemModels = new LinkedList<FilterItemModel>();
                        // getFilterModel sets neither the toggle flag nor the id, so both are
                        // restored before the new model replaces the brand entry.
                        filterModel.setIsShowMore(true);
                        filterModel.setId(filterParItems.get(brandIndex).getCategoryId());
                        filterModels.set(brandIndex, filterModel);
                        // This refresh belongs to the outer list adapter, so the rows rebind and
                        // the brand row gets a grid over the new options.
                        notifyDataSetChanged();

                    }
                });


                gridView.setAdapter(new QuickAdapter<FilterItemModel>(RentFilterActivity.this.getApplicationContext(), R.layout.item_rent_filter_list_grid, data.getTypes()) {
                    @Override
                    public void bindData4View(ViewHolder holder, FilterItemModel data, int pos) {
                        holder.setText(R.id.item_rent_filter_list_grid_title, data.getTypeName());
                        TextView contentTv = holder.getView(R.id.item_rent_filter_list_grid_title);

                        LinearLayout rlItem = holder.getView(R.id.item_rent_filter_list_grid);
                        if (data.isSelect()) {
                            rlItem.setBackgroundResource(R.drawable.blue_border_shape2);
                            contentTv.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rlItem.setBackgroundResource(R.drawable.shape_e5e5e5);
                            contentTv.setTextColor(getResources().getColor(R.color.color_333333));
                        }

                    }

                    @Override
                    public void bindListener4View(ViewHolder holder, final FilterItemModel data, int pos) {
                        holder.setLis(R.id.item_rent_filter_list_grid_title, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Flips the option, then sets the category flag to whether any of
                                // its options is now selected. getData uses that flag to decide
                                // whether the category goes into the result.
                                if (data.isSelect()) data.setIsSelect(false);
                                else data.setIsSelect(true);
                                if (checkIsSelect(filterModels.get(categoryPos))) {
                                    filterModels.get(categoryPos).setIsSelect(true);
                                } else {
                                    filterModels.get(categoryPos).setIsSelect(false);

                                }
                                // Resolves to the grid adapter, the nearest enclosing adapter, so
                                // only this row's options redraw.
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            @Override
            public void bindListener4View(ViewHolder holder, FilterModel data, int pos) {

            }
        });

    }

    //此函数的目的是判断是否有被选中的FilterItemModel
    private boolean checkIsSelect(FilterModel item) {
        for (int i = 0; i < item.getTypes().size(); i++) {
            if (item.getTypes().get(i).isSelect()) return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes without setResult, so the caller gets RESULT_CANCELED and no arg
            // extra.
            case R.id.rent_filter_cancel:
                finish();
                break;
            case R.id.rent_filter_sure:
                // getData must run first because it writes strId, the JSON the caller reads from
                // the arg extra.
                getData();
                Log.e("TXJ_________", "strId=" + strId);
                Intent intent = getIntent();
                intent.putExtra("arg", strId);
                setResult(RESULT_OK, intent);
                // With isFrist false, the next visit skips initData and shows the saved static
                // models with these choices still set.
                isFrist = false;
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Puts the result into strId. Each flagged category gives a comma-joined list of its selected
     * option names, and strId ends as the JSON array of those. A comma is left out only before
     * the first selected name. For example, options A and C selected give "A,C", and B and C with A
     * unselected give "B,C".
     */
    private void getData() {
        ArrayList<RentFilterNewEntity> requestPar = new ArrayList<RentFilterNewEntity>();
        if (filterModels.size() > 0) {
            for (int i = 0; i < filterModels.size(); i++) {
                for (int j = 0; j < filterModels.get(i).getTypes().size(); j++) {
                    // A category whose flag is unset breaks out at its first option and adds
                    // nothing, so only flagged categories reach the entity below.
                    if (filterModels.get(i).isSelect()) {
                        FilterItemModel itemModel = filterModels.get(i).getTypes().get(j);
                        if (itemModel.isSelect()) {
                            if (strId.isEmpty()) strId += itemModel.getTypeName();
                            else strId += "," + itemModel.getTypeName();
                        }
                    } else break;
                }
                if (filterModels.get(i).isSelect()) {
                    RentFilterNewEntity item = new RentFilterNewEntity();
                    item.setCategoryId(filterModels.get(i).getId());
                    item.setParameter(strId);
                    requestPar.add(item);
                    // Reset per category, so the next category's first name goes in without a
                    // leading comma.
                    strId = "";
                }
            }

        }
        // For example, a category with id 3 and options A and C selected ends as
        // [{"categoryId":"3","parameter":"A,C"}]. With nothing selected the result is [].
        strId = changeArrayDateToJson(requestPar);


    }

    /**
     * Turns each entity into an object with categoryId and parameter keys, in list order, and
     * returns the array as text. An empty list gives [], and the result is null only if a
     * JSONException is caught.
     */
    public static String changeArrayDateToJson(ArrayList<RentFilterNewEntity> dataList) {
        JSONObject jsonObject;
        JSONArray array;
        String jsonString = null;
        try {
            array = new JSONArray();
            jsonObject = new JSONObject();
            int length = dataList.size();
            for (int i = 0; i < length; i++) {
                RentFilterNewEntity entity = dataList.get(i);
                String id = entity.getCategoryId();
                String parameter = entity.getParameter();
                JSONObject object = new JSONObject();
                object.put("categoryId", id);
                object.put("parameter", parameter);
                array.put(object);

            }
            jsonString = array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    private boolean checkIsAllSelect(FilterModel filterModel) {
        for (int i = 0; i < filterModel.getTypes().size(); i++) {
            if (!filterModel.getTypes().get(i).isSelect()) return false;

        }
        return true;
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
    public void setData(String json) {
        if (json != null) {
            try {
                // The reply is Base64 text of UTF-8 JSON. If decoding throws, the undecoded string
                // goes on to Gson as is.
                byte[] requestBase = new BASE64Decoder().decodeBuffer(json);
                json = new String(requestBase, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("TXJ_____", "json1=" + json);
            filterParListEntity = new FilterPraNewEntity();
            filterParListEntity=new Gson().fromJson(json, FilterPraNewEntity.class);
            // A non-zero state closes the dialog and shows the reply's message without building
            // any list.
            if(filterParListEntity!=null&&filterParListEntity.getState()!=0){
                Dialogs.dismis();
                Toast.makeText(RentFilterActivity.this,filterParListEntity.getMessage(),Toast.LENGTH_SHORT).show();
            }else if(filterParListEntity!=null){
                filterParItems = filterParListEntity.getResult();
                // On a first visit, or after cleanData, fresh models are built. Otherwise the
                // saved static models, with their earlier choices, are shown again, though
                // filterParItems still takes the new reply.
                if (isFrist) {
                    initData();
                } else {
                    initView();
                }

            }

        }
    }

    /**
     * Builds a brand FilterModel from the first num options of the brand category, all unselected,
     * stores it in filterModel and returns it. With ten options, num 6 gives six and
     * Integer.MAX_VALUE gives all ten, since the length is never above it. If no reply has
     * arrived, the field's current value is returned unchanged.
     */
    public FilterModel getFilterModel(int num) {
        filterItemModels = new LinkedList<FilterItemModel>();
        if (filterParItems != null) {
            if (filterParItems.get(brandIndex).getParameter().length > num) {
                for (int i = 0; i < num; i++) {
                    filterItemModels.add(new FilterItemModel(false, filterParItems.get(brandIndex).getParameter()[i]));

                }
            } else {
                for (int i = 0; i < filterParItems.get(brandIndex).getParameter().length; i++) {
                    filterItemModels.add(new FilterItemModel(false, filterParItems.get(brandIndex).getParameter()[i]));
                }
            }
            filterModel = new FilterModel(filterParItems.get(brandIndex).getCategoryName(), filterItemModels);
        }
        return filterModel;

    }
}
