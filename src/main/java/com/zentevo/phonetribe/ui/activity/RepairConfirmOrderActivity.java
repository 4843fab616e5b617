/*
 * Shows a repair order form for one kind of phone and hands the user's choices back to the calling
 * activity. onCreate binds the views, then initData reads the "arg" extra and asks
 * ContentPresenterImpl for repair details. The answer arrives in setData, which Base64-decodes and
 * parses it and, on success, fills two grids through initView; tapping a grid entry toggles a
 * selected flag on that entry. Pressing the confirm button runs getData, which turns the selected
 * entries of the static filter lists into a JSON array string and returns it to the caller before
 * finishing. Several fields are static, so every instance shares their values and they outlive a
 * single screen.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.elsemodel.FilterItemModel;
import com.zentevo.phonetribe.model.elsemodel.FilterModel;
import com.zentevo.phonetribe.model.rent.RentFilterNewEntity;
import com.zentevo.phonetribe.model.repair.RepairConfirmEvaluateListNewEntity;
import com.zentevo.phonetribe.model.repair.RepairConfirmOrderItemNewEntity;
import com.zentevo.phonetribe.model.repair.RepairConfirmOrderNewEntity;
import com.zentevo.phonetribe.model.repair.RepairConfirmPhoneListNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.CommonAdapter;
import com.zentevo.phonetribe.ui.adapters.ViewHolder;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.ui.widgets.NoScrollGridView;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepairConfirmOrderActivity extends BaseActivity implements View.OnClickListener, BaseView {
    private static final String TAG = "RepairConfirmOrderActivity";
    /**
     * Filter groups that getData walks in order. Being static, one list is shared by every
     * instance.
     */
    private static List<FilterModel> filterModels;
    /**
     * Index in filterModels of the group whose names come from brandList instead of its own types.
     * It defaults to 0, so the first group is that group.
     */
    private int brandIndex;
    /**
     * Static. While it is false, getData collects no names from brandList at all.
     */
    private static boolean isSelect = false;
    private static List<FilterItemModel> brandList = new LinkedList<FilterItemModel>();

    @Bind(R.id.item_repair_gridview)
    NoScrollGridView gvPhoneType;
    @Bind(R.id.repair_content_gridview)
    NoScrollGridView gvRepairContent;
    @Bind(R.id.et_break_detail)
    EditText etBreakDetail;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_tel)
    EditText etTel;
    @Bind(R.id.confirm_order_total)
    TextView tvTotalPrice;
    @Bind(R.id.content_confirm_order_makSure)
    TextView tvSure;

    private ContentPresenterImpl lPresenter;
    private RepairConfirmOrderNewEntity repairDetailEntity;
    private List<RepairConfirmOrderItemNewEntity> repairDetailItem;

    private List<FilterItemModel> filterItemModels;
    private FilterModel filterModel;
    private static boolean isShowMore = true;

    /**
     * Holds comma-joined names while getData runs, then the JSON array string that onClick returns
     * under "arg".
     */
    private String strId = "";

    /**
     * Static, so the value read by the latest instance's initData is the one every instance sees.
     */
    private static int phoneType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_confirm_order);
        // bind must follow setContentView because it looks views up in the inflated layout.
        // initListener runs after it because it needs tvSure to be bound.
        ButterKnife.bind(this);
        setBaseBackgroundTitle(R.color.color_FEE300);
        initData();
        initListener();
    }

    private void initData() {
        if (getIntent() != null) {
            // The default is 1, so with no "arg" extra the screen acts as the Apple repair form.
            // Any other value, including 0, gives the Android title.
            phoneType = getIntent().getIntExtra("arg", 1);
        }
        if (phoneType == 1) {
            setTopTitle("苹果维修");
        } else {
            setTopTitle("安卓维修");
        }

        // The dialog stays up until setData calls Dialogs.dismis when the presenter delivers its
        // answer.
        Dialogs.shows(this, "请稍后...");
        lPresenter = new ContentPresenterImpl(this);
        // phoneType is passed through to the request, and the response is delivered to setData
        // through the BaseView interface.
        lPresenter.getRepairDetail(12011, phoneType);
    }

    private void initListener() {
        tvSure.setOnClickListener(this);
    }

    /**
     * Needs repairDetailItem to be non-null with at least one element. Only element 0 is shown. It
     * is called only from setData, after a zero state with a non-empty result.
     */
    private void initView() {
        gvPhoneType.setAdapter(new CommonAdapter<RepairConfirmPhoneListNewEntity>(getApplicationContext(), R.layout.item_repair_detail_grid, repairDetailItem.get(0).getPhoneList()) {

            @Override
            public void bindData4View(ViewHolder holder, final RepairConfirmPhoneListNewEntity data, int pos) {
                holder.setText(R.id.item_repair_detail_content, data.getProductName());
                TextView contentTv = (TextView) holder.getView(R.id.item_repair_detail_content);
                LinearLayout rlItem = (LinearLayout) holder.getView(R.id.item_repair_detail_grid);
                // The style is derived from the entity's select flag each time a cell is bound, so
                // a reused cell matches its current data. Selected entries get the eb515d shape
                // and text colour; others get the e5e5e5 shape and 3d0000 text.
                if (data.isSelect()) {
                    rlItem.setBackgroundResource(R.drawable.shape_eb515d);
                    contentTv.setTextColor(getResources().getColor(R.color.color_eb515d));
                } else {
                    rlItem.setBackgroundResource(R.drawable.shape_e5e5e5);
                    contentTv.setTextColor(getResources().getColor(R.color.color_3d0000));
                }
            }

            @Override
            public void bindListener4View(ViewHolder holder, RepairConfirmPhoneListNewEntity data, int pos) {
                holder.setLis(R.id.item_repair_detail_content, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Flipping the flag on the entity and calling notifyDataSetChanged re-runs
                        // bindData4View, which repaints the cell. Several entries can be selected
                        // at once, because nothing clears the others.
                        if (data.isSelect()) {
                            data.setIsSelect(false);
                        } else {
                            data.setIsSelect(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });

        // Same layout and toggle behaviour as the phone grid, but over the evaluate list of the
        // same first result item, labelled by recName.
        gvRepairContent.setAdapter(new CommonAdapter<RepairConfirmEvaluateListNewEntity>(getApplicationContext(), R.layout.item_repair_detail_grid, repairDetailItem.get(0).getEvaluateList()) {

            @Override
            public void bindData4View(ViewHolder holder, final RepairConfirmEvaluateListNewEntity data, int pos) {
                holder.setText(R.id.item_repair_detail_content, data.getRecName());
                TextView contentTv = (TextView) holder.getView(R.id.item_repair_detail_content);
                LinearLayout rlItem = (LinearLayout) holder.getView(R.id.item_repair_detail_grid);
                if (data.isSelect()) {
                    rlItem.setBackgroundResource(R.drawable.shape_eb515d);
                    contentTv.setTextColor(getResources().getColor(R.color.color_eb515d));
                } else {
                    rlItem.setBackgroundResource(R.drawable.shape_e5e5e5);
                    contentTv.setTextColor(getResources().getColor(R.color.color_3d0000));
                }
            }

            @Override
            public void bindListener4View(ViewHolder holder, RepairConfirmEvaluateListNewEntity data, int pos) {
                holder.setLis(R.id.item_repair_detail_content, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (data.isSelect()) {
                            data.setIsSelect(false);
                        } else {
                            data.setIsSelect(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Returns true at the first selected type of the group. It returns false when none is selected
     * or the group has no types.
     */
    private boolean checkIsSelect(FilterModel item) {
        for (int i = 0; i < item.getTypes().size(); i++) {
            if (item.getTypes().get(i).isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The confirm button (tvSure) returns the JSON from getData under "arg" in the launching
     * intent, with RESULT_OK.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rent_filter_cancel:
                finish();
                break;
            case R.id.content_confirm_order_makSure:
                getData();
                // getData must run before the extra is put, because getData is what replaces strId
                // with the JSON string.
                Log.e("TXJ_________", "strId=" + strId);
                // getIntent returns the intent that launched this activity. The result therefore
                // keeps its original extras, with "arg" now holding the JSON string instead of the
                // int phone type.
                Intent intent = getIntent();
                intent.putExtra("arg", strId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Walks every filter group in order. For the group at brandIndex, names come from brandList,
     * and only when isSelect is set. For any other group, names come from its own types, and only
     * when the group itself is selected; otherwise the inner loop breaks at once. Selected names
     * are joined with commas in strId, and each selected group adds one entry pairing its id with
     * that string. For example, a selected group with id 7 whose types A and C are selected yields
     * categoryId 7 with parameter "A,C".
     */
    private void getData() {
        ArrayList<RentFilterNewEntity> requestPar = new ArrayList<RentFilterNewEntity>();
        int j;
        // With no groups, requestPar stays empty and strId ends up as "[]".
        if (filterModels != null && filterModels.size() > 0) {
            for (int i = 0; i < filterModels.size(); i++) {
                if (i == brandIndex) {
                    for (j = 0; j < brandList.size(); j++) {
                        if (isSelect) {
                            FilterItemModel itemModel = brandList.get(j);
                            if (itemModel.isSelect()) {
                                if (strId.isEmpty()) {
                                    strId += itemModel.getTypeName();
                                } else {
                                    strId += "," + itemModel.getTypeName();
                                }
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    for (j = 0; j < filterModels.get(i).getTypes().size(); j++) {
                        if (filterModels.get(i).isSelect()) {
                            FilterItemModel itemModel = filterModels.get(i).getTypes().get(j);
                            if (itemModel.isSelect()) {
                                if (strId.isEmpty())
                                    strId += itemModel.getTypeName();
                                else
                                    strId += "," + itemModel.getTypeName();
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Only a selected group produces an entry. strId is cleared after each entry so
                // the next group's names start fresh.
                if (filterModels.get(i).isSelect()) {
                    RentFilterNewEntity rentFilterNewEntity = new RentFilterNewEntity();
                    rentFilterNewEntity.setCategoryId(filterModels.get(i).getId());
                    rentFilterNewEntity.setParameter(strId);
                    requestPar.add(rentFilterNewEntity);
                    strId = "";
                }
            }
        }
        // Replaces the collected names with the JSON text. The result is null only if building it
        // threw JSONException.
        strId = changeArrayDateToJson(requestPar);
    }

    /**
     * Turns each entity into an object with the keys categoryId and parameter, keeping list order,
     * and returns the array text, for example [{"categoryId":"7","parameter":"A,C"}]. org.json's
     * put removes a key whose value is null, so an entity without a parameter yields an object
     * without that key. On JSONException the stack trace is printed and null is returned.
     */
    public static String changeArrayDateToJson(ArrayList<RentFilterNewEntity> dataList) {
        String strJson = null;
        try {
            JSONArray array = new JSONArray();
            JSONObject detailJson = new JSONObject();
            int length = dataList.size();
            for (int i = 0; i < length; i++) {
                RentFilterNewEntity entity = dataList.get(i);
                String categoryId = entity.getCategoryId();
                String typeName = entity.getParameter();


                JSONObject object = new JSONObject();
                object.put("categoryId", categoryId);
                object.put("parameter", typeName);
                array.put(object);
            }
            strJson = array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strJson;
    }


    /**
     * Returns false at the first unselected type and true when all are selected, which includes a
     * group with no types.
     */
    private boolean checkIsAllSelect(FilterModel filterModel) {
        for (int j = 0; j < filterModel.getTypes().size(); j++) {
            if (!filterModel.getTypes().get(j).isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The loading dialog is driven directly through Dialogs in initData and setData, so these
     * BaseView callbacks do nothing here.
     */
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
        // Dismissed first, so the dialog closes whatever the response holds, including null.
        Dialogs.dismis();
        if (json != null) {
            // The body is Base64 text of UTF-8 JSON. If decoding throws IOException, json keeps
            // the raw string and Gson parses that.
            BASE64Decoder decoder = new BASE64Decoder();
            try {
                byte[] result = decoder.decodeBuffer(json);
                json = new String(result, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "RepairDetail=" + json);
            repairDetailEntity = new Gson().fromJson(json, RepairConfirmOrderNewEntity.class);
            if (repairDetailEntity != null) {
                // A non-zero state means the request failed: only its message is shown as a toast
                // and the grids stay unbuilt.
                if (repairDetailEntity.getState() != 0) {
                    Toast.makeText(RepairConfirmOrderActivity.this, repairDetailEntity.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    repairDetailItem = repairDetailEntity.getResult();
                    // An empty or missing result leaves the grids unbuilt.
                    if (repairDetailItem != null && repairDetailItem.size() > 0) {
                        initView();
                    }
                }
            }
        }
    }

    /**
     * Replaces filterItemModels with the first min(num, brandList.size()) brands. For example, num
     * 3 with five brands copies three, with two brands copies both, and num 0 or less copies none.
     * It returns the filterModel field, which this method does not set.
     */
    public FilterModel getFilterModel(int num) {
        filterItemModels = new LinkedList<FilterItemModel>();
        if (brandList != null) {
            if (brandList.size() > num) {
                for (int j = 0; j < num; j++) {
                    filterItemModels.add(brandList.get(j));
                }
            } else {
                for (int j = 0; j < brandList.size(); j++) {
                    filterItemModels.add(brandList.get(j));
                }
            }
        }
        return filterModel;
    }

    /**
     * Both lifecycle hooks only defer to BaseActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
