/*
 * Lets the user file an after-sale request for one order: the intent's type picks the request key
 * and captions, a spinner supplies the reason, and a photo grid opens a picker. Picked photos are
 * compressed, shrunk to 100 by 100, Base64-encoded and joined into a comma-separated string that
 * grows across picker rounds. onClick checks the inputs before calling the presenter's refund, and
 * setData decodes the Base64 reply, parses its status and shows a success or error toast.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.commonmodel.AddSugStatusEntity;
import com.zentevo.phonetribe.presenter.Content2Presenter;
import com.zentevo.phonetribe.presenter.impl.Content2PresenterImpl;
import com.zentevo.phonetribe.ui.adapters.PictureGridAdapter;
import com.zentevo.phonetribe.ui.base.BaseActivity;
import com.zentevo.phonetribe.utils.BitmapPhotoUtils;
import com.zentevo.phonetribe.utils.BitmapUtils;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 退款退货换货退租
 */
public class RefundMoneyActivity extends BaseActivity implements BaseActivity.OnBackListener,View.OnClickListener,BaseView {

    @Bind(R.id.refund_service)
    TextView service;

    @Bind(R.id.sp_refund_reason)
    Spinner spRefundReason;

    @Bind(R.id.bt_submit)
    Button btSubmit;

    @Bind(R.id.pictureGridview)
    GridView pictureGridview;

    @Bind(R.id.refund_what_service)
    TextView whatService;

    @Bind(R.id.refund_what_service_note)
    TextView serviceNote;

    @Bind(R.id.instruction_et)
    EditText etInstruction;

    private ArrayAdapter<String> serviceAdpter;
    private ArrayAdapter<String> instructionAdpter;

    /**
     * serviceKey is the request type sent to refund and is set only by initEvent, while orderId
     * comes from the OrderId extra.
     */
    private String serviceKey;
    private String orderId;

    private PictureGridAdapter picAdapter;

    /**
     * imgStr holds every encoded photo so far, each followed by a comma, and imgStr2 is the same
     * text without the last comma, which is what submit checks and sends.
     */
    private String imgStr = "";
    private String imgStr2 = "";

    /**
     * picAdapter is handed this same list in onCreate, so adding paths here and then notifying the
     * adapter redraws the grid.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private boolean isSelect = false;
    private AddSugStatusEntity addSugStatusEntity;

    /**
     * This stays empty until the spinner reports a selection, and onClick treats empty as no
     * reason chosen.
     */
    private String reason = "";

    private Content2Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_money_activity);
        // Views must be bound before initEvent and before the spinner and grid setup, because all
        // of them touch the bound fields.
        ButterKnife.bind(this);

        setBaseBackgroundTitle(R.color.white);
        isShowMessage(false);
        setOnBackListener(this);

        initEvent();
        initListener();

        //初始化下拉框
        String[] refundReasons = getResources().getStringArray(R.array.refund_reason_content);
        instructionAdpter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, refundReasons);
        instructionAdpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spRefundReason.setAdapter(instructionAdpter);
        spRefundReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The reason that is sent is the shown text of the chosen array item, not its
                // position.
                reason = instructionAdpter.getItem(position);
                Toast.makeText(RefundMoneyActivity.this,reason,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // A cleared selection falls back to a fixed label rather than empty, so submit
                // still passes the reason check.
                reason = "其他原因";
            }
        });

        pictureGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        picAdapter = new PictureGridAdapter(this,pictureList);
        pictureGridview.setAdapter(picAdapter);
        pictureGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoPickerIntent intent = new PhotoPickerIntent(RefundMoneyActivity.this);
                // Only the cell one past the last picture opens the picker, and tapping an
                // existing picture does nothing.
                if (position == pictureList.size()) {
                    if (pictureList.size() <= 3) {
                        // Asks for what remains of three: 0 pictures gives 3, 1 gives 2, and 3
                        // gives 0, while above three no count is set.
                        intent.setPhotoCount(pictureList.size() == 0 ? 3 : 3 - pictureList.size());
                    }
                    intent.setShowCamera(true);
                    intent.setShowGif(true);
                    // Request code 10 is the one that onActivityResult handles.
                    startActivityForResult(intent, 10);
                }
            }
        });
    }

    private void initListener() {
        btSubmit.setOnClickListener(this);
    }

    private void initEvent() {
        // The presenter is created here with this activity as its view, so it exists before any
        // submit click reaches onClick.
        mPresenter = new Content2PresenterImpl(this);

        if(getIntent()!= null){
            // The type defaults to -1 when the extra is missing. No case matches it, so serviceKey
            // stays null and the labels keep their layout text.
            int refundType = getIntent().getIntExtra("refund",-1);
            orderId = getIntent().getStringExtra("OrderId");
            // Each known type sets the key sent with refund, together with the summary text, the
            // screen title and the two captions.
            switch (refundType){
                case 0:
                    serviceKey = "refund";
                    service.setText("退款");
                    setTopTitle(R.string.refund_order);
                    whatService.setText("退款原因");
                    serviceNote.setText("退款说明");
                    break;
                case 1:
                    serviceKey = "tuihuo";
                    service.setText("退货");
                    setTopTitle(R.string.refund_goods);
                    whatService.setText("退货原因");
                    serviceNote.setText("退货说明");
                    break;
                case 2:
                    serviceKey = "huanhuo";
                    service.setText("换货");
                    setTopTitle(R.string.change_goods);
                    whatService.setText("换货原因");
                    serviceNote.setText("换货说明");
                    break;
                case 3:
                    serviceKey = "tuizu";
                    service.setText("退租");
                    setTopTitle(R.string.refund_backRent);
                    whatService.setText("退租原因");
                    serviceNote.setText("退租说明");
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave the pictures and both strings untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    if (data != null) {
                        // This result's photos are added to those of earlier rounds, in
                        // pictureList and in both strings alike.
                        imgStr2 ="";
                        Bitmap bitmap;
                        String photoInfo;
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // For each picked path, it compresses the file and keeps the compressed
                        // path for the grid, then decodes it, shrinks it to 100 by 100, turns it
                        // into bytes and Base64-encodes it.
                        for (int i = 0; i < photos.size(); i++) {
                            String indetifyUrl = BitmapPhotoUtils.compress(photos.get(i),this);
                            pictureList.add(indetifyUrl);
                            bitmap = BitmapFactory.decodeFile(indetifyUrl);
                            bitmap = BitmapUtils.zoomBitmap(bitmap, 100, 100);
                            byte[] b = BitmapUtils.Bitmap2Bytes(bitmap);
                            photoInfo = new BASE64Encoder().encodeBuffer(b);
                            // For example, if an earlier round left "A," then picking B and C
                            // gives "A,B,C,".
                            imgStr = imgStr + photoInfo + ",";
                        }
                        int length = imgStr.length();
                        // This drops the final comma, so "A,B,C," becomes "A,B,C", the value
                        // onClick checks and sends.
                        imgStr2 = imgStr.substring(0,length-1);
                        picAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    }

    @Override
    public void onBack() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // The checks run in the order reason, description, pictures, and the first failure shows
        // its toast and stops; only when all pass is the progress dialog shown and refund called.
        if(reason.equals("")){
            Toast.makeText(this,"请选择原因",Toast.LENGTH_SHORT).show();
        }else if(etInstruction.getText().toString().equals("")){
            Toast.makeText(this,"请填写说明",Toast.LENGTH_SHORT).show();
        }else if(imgStr2.equals("")){
            Toast.makeText(this,"请选择图片",Toast.LENGTH_SHORT).show();
        }else {
            Dialogs.shows(this, "正在申请...");
            mPresenter.refund(serviceKey, orderId, imgStr2, reason);
        }
    }

    /**
     * The three view callbacks do nothing, since progress is shown with Dialogs in onClick and
     * closed in setData.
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
        // Nothing is done for a null reply.
        if(json != null) {
            try {
                // The reply is Base64 text of UTF-8 JSON, and if decoding throws, the trace is
                // printed and the undecoded string goes on to Gson.
                byte[] d = new BASE64Decoder().decodeBuffer(json);
                json = new String(d, "utf-8");

            } catch (IOException e) {
                e.printStackTrace();
            }

            addSugStatusEntity = new AddSugStatusEntity();
            addSugStatusEntity = new Gson().fromJson(json, AddSugStatusEntity.class);

            // Status code 0 means the request was accepted, and any other code shows the server's
            // details text, where +"" turns a null into the text null.
            int code = addSugStatusEntity.getStatus().getCode();
            if(code == 0){
                Dialogs.dismis();
                Toast.makeText(this,"申请成功,已通知商家",Toast.LENGTH_SHORT).show();
            }else {
                Dialogs.dismis();
                Toast.makeText(getApplicationContext(), addSugStatusEntity.getStatus().getDetails()+"", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
