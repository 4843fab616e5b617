/*
 * Shows a rent phone's image, name and monthly price, plus one row of radio buttons for each of
 * its parameters. Each parameter's first value starts checked, so each group begins with a choice.
 * Confirm gathers the chosen value ids and names in parameter order and opens
 * RentConfirmOrderActivity with them and the phone's details. Any click closes the dialog.
 */
package com.zentevo.phonetribe.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.rent.RentDetailItemNewEntity;
import com.zentevo.phonetribe.ui.activity.RentConfirmOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of a rent phone: the renter picks one value of each option, then confirms the
 * order in RentConfirmOrderActivity.
 */
public class RentDialog extends BaseBanParentDialog implements View.OnClickListener {
    private final RentDetailItemNewEntity detail;
    private final double rentPrice;
    private final List<RadioGroup> groups = new ArrayList<>();

    public RentDialog(Context context, int tag, int themeResId, int isBuy, RentDetailItemNewEntity detail) {
        super(context, themeResId);
        this.detail = detail;
        // The activity price is used when the phone is in an activity, otherwise the lowest
        // initial price; the same value is shown and passed on as rentPrice.
        rentPrice = detail.isActivity() ? detail.getMinActivityPrice() : detail.getMinInitPrice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rent);
        Glide.with(getContext()).load(detail.getPdImgPath()).placeholder(R.drawable.loading_icon)
                .into((ImageView) findViewById(R.id.rent_dialog_image));
        ((TextView) findViewById(R.id.rent_dialog_name)).setText(detail.getPdName());
        ((TextView) findViewById(R.id.rent_dialog_price)).setText("月租  " + Constants.getPrice(rentPrice));
        LinearLayout params = (LinearLayout) findViewById(R.id.rent_dialog_params);
        for (RentDetailItemNewEntity.Param param : detail.getParams()) {
            TextView title = new TextView(getContext());
            title.setText(param.getName());
            params.addView(title);
            RadioGroup group = new RadioGroup(getContext());
            group.setOrientation(RadioGroup.HORIZONTAL);
            for (RentDetailItemNewEntity.Value value : param.getValues()) {
                RadioButton button = new RadioButton(getContext());
                button.setText(value.getName());
                // The whole Value is the tag, so onClick reads both its id and its name from the
                // checked button.
                button.setTag(value);
                group.addView(button);
            }
            ((RadioButton) group.getChildAt(0)).setChecked(true);
            params.addView(group);
            groups.add(group);
        }
        findViewById(R.id.rent_dialog_close).setOnClickListener(this);
        findViewById(R.id.rent_dialog_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button starts the order; the close button, like any other click, just
        // falls through to dismiss.
        if (v.getId() == R.id.rent_dialog_sure) {
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (RadioGroup group : groups) {
                // RadioGroup gives each added button an id, so the checked id leads back to the
                // button and its Value.
                RentDetailItemNewEntity.Value value = (RentDetailItemNewEntity.Value)
                        group.findViewById(group.getCheckedRadioButtonId()).getTag();
                ids.add(value.getId());
                names.add(value.getName());
            }
            Intent intent = new Intent(getContext(), RentConfirmOrderActivity.class);
            intent.putExtra("GoodId", detail.getPdId());
            intent.putExtra("BrandId", detail.getBrandId());
            intent.putExtra("goodsName", detail.getPdName());
            intent.putExtra("rentPrice", rentPrice);
            intent.putExtra("imagepath", detail.getPdImgPath());
            // Ids are joined by commas and names by spaces, in parameter order, so values 5 and 9
            // named "A" and "B" give "5,9" and "A B".
            intent.putExtra("paramIdList", TextUtils.join(",", ids));
            intent.putExtra("paramStr", TextUtils.join(" ", names));
            intent.putExtra("safelyId", detail.getSafelyId());
            intent.putExtra("safelyPrice", detail.getSafelyPrice());
            getContext().startActivity(intent);
        }
        dismiss();
    }
}
