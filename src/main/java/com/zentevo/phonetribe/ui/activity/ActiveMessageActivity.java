/*
 * Shows the activity messages. onCreate sets up the title bar and requests messages of type 2 for
 * the stored user id. The presenter's reply reaches setData, which decodes it from Base64 to UTF-8
 * JSON and parses it into ActiveMessageEntity. The nested items list then fills the ListView
 * through MessageItemAdapter.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.mine.ActiveMessageEntity;
import com.zentevo.phonetribe.model.mine.ActiveMessageItemEntity;
import com.zentevo.phonetribe.presenter.AccountPresenter;
import com.zentevo.phonetribe.presenter.impl.AccountPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.MessageItemAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.List;

public class ActiveMessageActivity extends BaseActivity implements BaseView{

    @Bind(R.id.active_list)
    ListView listView;

    private AccountPresenter mPresenter;
    private MessageItemAdapter messageItemAdapter;
    private List<ActiveMessageItemEntity> activeMessages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_message_activity);
        ButterKnife.bind(this);
        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setTopTitle(R.string.message_activity_title);
        initEvent();

    }

    private void initEvent() {
        mPresenter = new AccountPresenterImpl(this);
        // The second argument selects the message type; this screen always requests type 2.
        mPresenter.getTypeMessage(SPUtils.newInstance(getApplicationContext()).getUserId(), 2);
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
        if (data != null) {
            try {
                byte[] bt = new BASE64Decoder().decodeBuffer(data);
                data = new String(bt, "utf-8");
            } catch (IOException e) {
                // Unlike the other screens, this does not return, so data still holds the
                // undecoded reply when it reaches Gson.
                e.printStackTrace();
            }
        }
        ActiveMessageEntity activeMessageEntity = new Gson().fromJson(data, ActiveMessageEntity.class);
        // Null data parses to null, and a reply without an items object (a refusal) has no list
        activeMessages = activeMessageEntity == null || activeMessageEntity.getItems() == null
                ? null : activeMessageEntity.getItems().getItems();
        // A null list leaves the current adapter in place, while an empty list sets an adapter
        // with no rows.
        if (activeMessages != null) {
            messageItemAdapter = new MessageItemAdapter(this, R.layout.item_activty_message_list, activeMessages);
            listView.setAdapter(messageItemAdapter);
        }
    }
}
