/*
 * Binds each rent-duration entry to a row whose text is the rent time followed by "个月". For
 * example, a rent time of 3 shows "3个月". The indicator image switches between the select and
 * unselect mipmaps according to isSelect. This adapter attaches no row listeners, so the selection
 * shows only what the entities' flags hold when the rows are bound.
 */
package com.zentevo.phonetribe.ui.adapters.adapterlibs;

import android.content.Context;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.rent.RentTimeItemNewEntity;

import java.util.List;

public class RentTimeSelectAdapter extends QuickAdapter<RentTimeItemNewEntity> {
    public RentTimeSelectAdapter(Context context, int layoutId, List<RentTimeItemNewEntity> list) {
        super(context, layoutId, list);
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, RentTimeItemNewEntity rentTimeItemNewEntity, int i) {
        viewHolder.setText(R.id.tv_bank_name,rentTimeItemNewEntity.getRentTime()+"个月");
        if(rentTimeItemNewEntity.isSelect()){
            viewHolder.setImg(R.id.iv_select,R.mipmap.rent_time_select);
        }else {
            viewHolder.setImg(R.id.iv_select,R.mipmap.rent_time_unselect);
        }
    }

    @Override
    public void bindListener4View(ViewHolder viewHolder, RentTimeItemNewEntity o, int i) {

    }
}
