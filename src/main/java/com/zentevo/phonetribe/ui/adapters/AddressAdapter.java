/*
 * Lists the user's receiver addresses, with delete, edit and set-default actions on each row. The
 * adapter passes itself to AccountPresenterImpl as the BaseView, and the response code is handled
 * in setData. Delete stores the row position, confirms in a dialog, then calls deletePlace with
 * the user id and phone from SPUtils and the row's data id. setData decodes the Base64 code into
 * UTF-8 JSON, parses an AddressNewEntity and removes the stored row. Edit passes the row's fields
 * to NewAddressActivity, and the checkbox sends a set-default request and updates the local
 * default flags.
 */
package com.zentevo.phonetribe.ui.adapters;

import Decoder.BASE64Decoder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.AddressItemNewEntity;
import com.zentevo.phonetribe.model.mine.AddressNewEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.activity.NewAddressActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.List;

public class AddressAdapter extends QuickAdapter<AddressItemNewEntity> implements BaseView {

    private Context context = null;
    private ViewHolder addressname;
    private ViewHolder addresslocation;
    private ViewHolder checkBox;
    /**
     * 1 if the edited address is the default, 0 otherwise; it is sent as the "status" extra.
     */
    private int status;
    private ViewHolder addressphoneNumber;
    private AddressAdapter adapter;
    private int tag;
    private int pos;
    private boolean flag = false;
    /**
     * The list given to the constructor; the click handlers and setData read and change rows in it
     * by position.
     */
    private List<AddressItemNewEntity> mdata;
    private AccountPresenter mPresenter;
    private String addressId;
    private AddressItemNewEntity addressItemEntity;
    private AccountPresenterImpl sPresenter;
    /**
     * Set by AddressAdapter$$ViewBinder.bind and cleared by its unbind.
     */
    @Bind(R.id.address_list)
    ListView addressList;
    /**
     * Written by the delete and edit clicks and read by setData to know which row to remove.
     */
    private int position;

    /**
     * The last parsed response; the branch for a null code reads its message.
     */
    private AddressNewEntity addressNewEntity;

    public AddressAdapter(Context context, int resId, List<AddressItemNewEntity> datas) {
        super(context, resId, datas);
        this.context = context;
        mdata = datas;
        // The presenter receives this adapter as its BaseView.
        mPresenter = new AccountPresenterImpl(this);
    }

    @Override
    public void bindData4View(final ViewHolder holder, AddressItemNewEntity data, final int pos) {
        Log.i("info", "pos:" + pos);
        addressname = holder.setText(R.id.item_address_name, data.getReceiverName());
        // The four address parts are joined with no separator, so "A", "B", "C", "D" show as
        // "ABCD".
        addresslocation = holder.setText(R.id.item_address_location, data.getReceiverProvince() +
                data.getReceiverCity() + data.getReceiverCounty() + data.getReceiverAddress());
        addressphoneNumber = holder.setText(R.id.item_address_phoneNumber, data.getReceiverTel());
        // The checkbox mirrors the row's isDefault flag on every bind.
        checkBox = holder.setChecked(R.id.cb_default_addr, data.isDefault());

    }

    @Override
    public void bindListener4View(final ViewHolder holder, AddressItemNewEntity data, final int pos) {
        holder.setLis(R.id.tv_address_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the request so that setData can remove this row once the response
                // arrives.
                position=pos;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is read from mdata by the captured pos at the time the dialog is
                        // confirmed, not at the time it was opened.
                        mPresenter.deletePlace(2, 30011, SPUtils.getInstance(context).getUserId(), SPUtils.getInstance(context).getUserPhone(), mdata.get(pos).getReceiverDataId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });
        holder.setLis(R.id.tv_address_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=pos;
                Log.i("info", "修改地址：-------------" + mdata.get(pos).getReceiverName());
                // Converts the default flag to 1 or 0 for the edit screen.
                if (mdata.get(pos).isDefault()) {
                    status = 1;
                } else {
                    status = 0;
                }
                Intent intent = new Intent(context, NewAddressActivity.class);
                // AddressOpertion 2 is sent with every field of the row, including its data id, to
                // NewAddressActivity.
                intent.putExtra("AddressOpertion", 2);
                intent.putExtra("location", mdata.get(pos).getReceiverAddress());
                intent.putExtra("name", mdata.get(pos).getReceiverName());
                intent.putExtra("phone", mdata.get(pos).getReceiverTel());
                intent.putExtra("postcode", mdata.get(pos).getZipCode());
                intent.putExtra("status", status);
                intent.putExtra("province", mdata.get(pos).getReceiverProvince());
                intent.putExtra("city", mdata.get(pos).getReceiverCity());
                Log.i("info", "/////////////////////" + mdata.get(pos).getReceiverProvince());
                intent.putExtra("county", mdata.get(pos).getReceiverCounty());
                intent.putExtra("dataid", mdata.get(pos).getReceiverDataId());
                context.startActivity(intent);
            }
        });
        holder.setLis(R.id.cb_default_addr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // A newly checked box sends the set-default request, then clears every row's flag
                // and sets only this one, so locally at most one address stays default.
                if (checkBox.isChecked()) {
                    mPresenter.getAddressDefault(2, 30011, SPUtils.getInstance(context).getUserId(), SPUtils.getInstance(context).getUserPhone(), mdata.get(pos).getReceiverDataId());
                    for (int i = 0; i < mdata.size(); i++) {
                        mdata.get(i).setIsDefault(false);
                    }
                    mdata.get(pos).setIsDefault(true);

                    notifyDataSetChanged();

                } else {
                    ((CheckBox) v).setChecked(true);
                    mdata.get(pos).setIsDefault(true);
                    notifyDataSetChanged();
                }

            }
        });


    }

    /**
     * The loading and error callbacks are empty, so no progress or error is shown from here.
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

    /**
     * A non-null code is Base64-decoded, read as UTF-8 JSON and parsed into AddressNewEntity, and
     * the list is refreshed from the result.
     */
    @Override
    public void setData(String code) {
        if (code!=null){
            String reback = null;
            try {
                // If decoding throws IOException, the trace is printed and reback stays null.
                byte[] bytes = new BASE64Decoder().decodeBuffer(code);
                reback = new String(bytes,"utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            addressNewEntity=new AddressNewEntity();
            addressNewEntity = new Gson().fromJson(reback, AddressNewEntity.class);
            List<AddressItemNewEntity> result=addressNewEntity.getResult();
            Log.i("info","返回数据："+result);
            if (result!=null){
                // The row at position is removed unless the result holds exactly one entry: a
                // result of 0 or 2 entries removes it, while 1 entry only refreshes the list.
                if (result.size()!=1) {
                    this.mdata.remove(position);
                }
                notifyDataSetChanged();
            }
        }else {
            // A null code shows the message of the previously parsed response.
            Toast.makeText(getContext(),addressNewEntity.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

}
