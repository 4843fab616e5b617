/*
 * Builds a condition questionnaire for one model from the server, prices the answers and submits a
 * recycle order. onCreate asks for the questions, and the reply makes one radio group per
 * question. Once every group is answered, each check change rebuilds the chosen option ids and
 * asks for a price. The submit button goes ahead only when a price has arrived. Each request gets
 * its own presenter whose view hands the reply to reply() together with the kind of request, so
 * one decode-and-dispatch path serves all three.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.ResultListNewEntity;
import com.zentevo.phonetribe.model.commonmodel.SetTypeNullDataNewEntity;
import com.zentevo.phonetribe.model.recycle.RecycleEvaluateItemEntity;
import com.zentevo.phonetribe.model.recycle.RecyclePriceEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Recycle a model ("BaseUrl", named "title", of brand "arg"): answer the condition questions, see
 * the price the server computes from the answers, submit the recycle order.
 */
public class SelectRecyclePhoneTypeActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Tags that presenter() carries into reply() to tell which request a reply answers.
     */
    private static final int OPTIONS = 0, PRICE = 1, SHEET = 2;
    /**
     * One group per question, in the order the server listed them; itemIds follows this order.
     */
    private List<RadioGroup> questions = new ArrayList<>();
    private String rpdId;
    // The chosen options' ids joined by ",", and the server's price for them (-1 until it came).
    private String itemIds;
    private double price = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_recycle_phone_type_activity);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle(getIntent().getStringExtra("title"));
        findViewById(R.id.recycle_submit).setOnClickListener(this);
        rpdId = getIntent().getStringExtra("BaseUrl");
        presenter(OPTIONS).getRecycleEvaluateList(11011, rpdId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any change voids the last price first, so submit stays blocked until a price for the new
        // answers comes back.
        price = -1;
        ((TextView) findViewById(R.id.recycle_price)).setText("");
        StringBuilder ids = new StringBuilder();
        for (RadioGroup question : questions) {
            // While a question is still unanswered, no price is asked for and price stays -1.
            if (question.getCheckedRadioButtonId() == -1) {
                return;
            }
            // RadioGroup gives each button added to it an id, so the checked id finds the button
            // and its tag, the option id. Answers tagged 3 and 7 give "3,7".
            ids.append(ids.length() == 0 ? "" : ",")
                    .append(question.findViewById(question.getCheckedRadioButtonId()).getTag());
        }
        itemIds = ids.toString();
        presenter(PRICE).getRecycleGenerateRecyclePrice(11011, rpdId, itemIds);
    }

    @Override
    public void onClick(View v) {
        // A value of -1 means no price yet, so submit stops with a toast until a price has arrived
        // for the current answers.
        if (price < 0) {
            Toast.makeText(this, "请先选择手机的状况", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter(SHEET).getRecycleSheet(11011, SPUtils.newInstance(this).getUserId(),
                getIntent().getStringExtra("arg"), rpdId, itemIds, price);
    }

    /** A presenter whose answers come to reply(asked, answer). */
    private ContentPresenter presenter(final int asked) {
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
                reply(asked, data);
            }
        });
    }

    /**
     * Decodes the Base64 reply to UTF-8 text, going on with the text as received on an
     * IOException, then acts according to the kind of request.
     */
    private void reply(int asked, String data) {
        try {
            data = new String(new BASE64Decoder().decodeBuffer(data), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        switch (asked) {
            case OPTIONS:
                LinearLayout box = (LinearLayout) findViewById(R.id.recycle_option_box);
                // Each question becomes a title plus a group of buttons tagged with their option
                // ids, and this activity listens to every group.
                for (RecycleEvaluateItemEntity item : result(data, RecycleEvaluateItemEntity.class)) {
                    TextView title = new TextView(this);
                    title.setText(item.getTitle());
                    box.addView(title);
                    RadioGroup question = new RadioGroup(this);
                    for (RecycleEvaluateItemEntity.Option option : item.getItems()) {
                        RadioButton button = new RadioButton(this);
                        button.setText(option.getItemName());
                        button.setTag(option.getItemId());
                        question.addView(button);
                    }
                    question.setOnCheckedChangeListener(this);
                    box.addView(question);
                    questions.add(question);
                }
                break;
            case PRICE:
                for (RecyclePriceEntity priced : result(data, RecyclePriceEntity.class)) {
                    // If the result holds several entries, the last one's price is the one kept.
                    price = priced.getPrice();
                    ((TextView) findViewById(R.id.recycle_price)).setText("回收价：" + Constants.getPrice(price));
                }
                break;
            case SHEET:
                SetTypeNullDataNewEntity sheet = new Gson().fromJson(data, SetTypeNullDataNewEntity.class);
                Toast.makeText(this, sheet.getMessage(), Toast.LENGTH_SHORT).show();
                // Only a zero state closes the screen; otherwise the user stays on it with the
                // server's message shown.
                if (sheet.getState() == 0) {
                    finish();
                }
                break;
        }
    }

    /**
     * Gson needs the full generic type, so TypeToken.getParameterized builds ResultListNewEntity
     * of the given item class at runtime. A non-zero state shows the server's message, and the
     * result is returned all the same.
     */
    private <T> List<T> result(String json, Class<T> itemClass) {
        ResultListNewEntity<T> entity = new Gson().fromJson(json,
                TypeToken.getParameterized(ResultListNewEntity.class, itemClass).getType());
        if (entity.getState() != 0) {
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return entity.getResult();
    }
}
