/*
 * Runs a keyword search screen: a spinner picks the search kind, an edit box takes the keyword,
 * and a list with a footer shows past keywords, stored through SPUtils as one comma-joined string.
 * Pressing the operation label or the keyboard search key saves the keyword, opens a loading
 * dialog and asks ContentPresenter for results. The presenter answers through setData, which
 * decodes Base64 JSON, parses it by the current index and fills resultList with a matching
 * adapter. Only the recycle kind pages: SwipeRefreshUtil's onLoad asks for the next page while
 * isLoad holds, and each reply is appended to recycles.
 */
package com.zentevo.phonetribe.ui.activity;

import Decoder.BASE64Decoder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.march.adapterlibs.ViewHolder;
import com.tendcloud.tenddata.TCAgent;
import com.zentevo.phonetribe.Constants;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.part.PartEntity;
import com.zentevo.phonetribe.model.part.PartItemEntity;
import com.zentevo.phonetribe.model.recycle.RecycleBrandTypeItemNewEntity;
import com.zentevo.phonetribe.model.recycle.RecycleBrandTypeListNewEntity;
import com.zentevo.phonetribe.model.searchs.ArticleSearch;
import com.zentevo.phonetribe.model.searchs.ArticleSearchItemEntity;
import com.zentevo.phonetribe.model.searchs.RentSearchEntity;
import com.zentevo.phonetribe.model.searchs.RentSearchItemEntity;
import com.zentevo.phonetribe.model.secondphone.SecondPhoneAllEntity;
import com.zentevo.phonetribe.model.secondphone.SecondPhoneItemEntity;
import com.zentevo.phonetribe.presenter.ContentPresenter;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.ArticleSearchAdapter;
import com.zentevo.phonetribe.ui.adapters.PartAdapter;
import com.zentevo.phonetribe.ui.adapters.RecycleAdapter;
import com.zentevo.phonetribe.ui.adapters.RecyclePhoneListAdapter;
import com.zentevo.phonetribe.ui.adapters.RentSearchAdapter;
import com.zentevo.phonetribe.ui.adapters.SecondAdapter;
import com.zentevo.phonetribe.utils.Dialogs;
import com.zentevo.phonetribe.utils.L;
import com.zentevo.phonetribe.utils.SPUtils;
import com.zentevo.phonetribe.utils.SwipeRefreshUtil;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainSearchActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, BaseView {

    private static final String TAG = "MainSearchActivity";
    /**
     * Spinner positions follow this order, and the chosen position becomes index, so reordering
     * changes which request and parser run (1 content, 2 rental, 3 recycle, 5 goods, 6 parts, the
     * rest send nothing).
     */
    private String[] searchTypes = {"综合", "文章", "租赁", "回收", "美容", "次新机", "配件"};


    @Bind(R.id.content_main_search_spinner)
    Spinner searchSpinner;
    @Bind(R.id.content_main_search_type)
    TextView searchTypeTxt;
    @Bind(R.id.content_main_search_cancel)
    TextView mOperationTv;
    @Bind(R.id.main_search_edit)
    EditText mKeywordEt;
    @Bind(R.id.content_main_search_historyList)
    ListView listView;
    @Bind(R.id.clear_keyword_iv)
    ImageView clearKeywordIv;
    @Bind(R.id.content_main_search_historyLinear)
    LinearLayout mSearchHistoryLl;
    /**
     * Not bound by id: onCreate takes it from the inflated history footer, before
     * initSearchHistory attaches the click listener.
     */
    TextView clearHistory;
    @Bind(R.id.search_result)
    ListView resultList;
    @Bind(R.id.tv_search_null)
    TextView tvSearchNull;
    @Bind(R.id.search_swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Selected search kind as a spinner position. It starts at 3, so the recycle search is active
     * until initSpinner or a spinner selection sets another value.
     */
    private int index = 3;
    private SPUtils spUtils;
    /**
     * Rows behind mArrAdapter. save inserts new keywords at position 0, and an edit that empties
     * the box replaces the list from storage, after which updateData rebinds the list view.
     */
    private List<String> mHistoryKeywords;
    private ArrayAdapter<String> mArrAdapter;
    private String[] mHistoryArr;

    private List<ArticleSearchItemEntity> articles;
    private List<RentSearchItemEntity> rents;
    /**
     * Recycle results gathered across pages. Each new search and each keyword edit clears it, and
     * each recycle reply appends to it.
     */
    private List<RecycleBrandTypeItemNewEntity> recycles;
    private List<SecondPhoneItemEntity> seconds;
    private List<PartItemEntity> parts;

    private ContentPresenter mPresenter;
    private ArticleSearchAdapter articleAdapter;
    private RentSearchAdapter rentAdapter;
    private RecycleAdapter recycleAdapter;
    private SecondAdapter secondAdapter;
    private PartAdapter partAdapter;

    private SwipeRefreshUtil swipeRefreshUtil;
    /**
     * Kind requested by the launching Intent's WhatSearch extra, or -1 when the extra is absent.
     */
    private int searchKind;
    /**
     * Recycle page last requested: a new search resets it to 1, and onLoad raises it by one.
     */
    private int pageNum = 1;
    /**
     * Whether another recycle page may be requested. It is cleared when a reply has no rows or
     * fewer than 20.
     */
    private boolean isLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        // Fills the @Bind fields; every view used below depends on this running right after
        // setContentView.
        ButterKnife.bind(this);

        spUtils = SPUtils.newInstance(getApplicationContext());
        mHistoryKeywords = new ArrayList<>();


        // The footer is added before initSearchHistory gives the list its adapter, which older
        // ListView versions require. clearHistory must also exist before that method adds its
        // listener.
        LinearLayout footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_clean_history_search, null);
        clearHistory = (TextView) footerView.findViewById(R.id.clear_history);
        listView.addFooterView(footerView);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setAdapter fills the spinner before initSpinner calls setSelection on it, and
        // setListener also builds the history adapter through initSearchHistory.
        setAdapter();
        setListener();
        initSpinner();
        initEvent();
        setRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts TCAgent page timing; onPause ends it under the same page name.
        TCAgent.onPageStart(this, "搜索");
        // Opens the keyboard on the keyword box each time the screen comes back to the front.
        Constants.showSystemKeyBoard(this, mKeywordEt, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "搜索");
    }

    private void initEvent() {


        // The presenter reports back through the BaseView methods, mainly setData.
        mPresenter = new ContentPresenterImpl(MainSearchActivity.this);
        recycles = new LinkedList<>();
    }

    private void setRefresh() {

        swipeRefreshUtil = new SwipeRefreshUtil(swipeRefreshLayout, resultList, new SwipeRefreshUtil.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull only stops the refresh indicator; no request is made.
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onLoad() {
                // Only the recycle search pages
                if (index == 3 && isLoad) {
                    // Example: after a first search pageNum is 1, so reaching the end of the list
                    // asks for page 2 with the text now in the box, and setData appends that page
                    // to recycles.
                    Dialogs.shows(MainSearchActivity.this, "正在加载...");
                    pageNum++;
                    mPresenter.getRecycleSearch(11011, Constants.getVersion(MainSearchActivity.this), mKeywordEt.getText().toString(), pageNum);
                } else {
                    // Reached for any other kind, or when the last recycle reply was empty or had
                    // fewer than 20 rows.
                    Toast.makeText(MainSearchActivity.this, "没有更多数据!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initSpinner() {

        if (getIntent() != null) {
            searchKind = getIntent().getIntExtra("WhatSearch", -1);
            // Each case sets both the spinner position and index. Kinds not listed here, such as
            // the default -1, 1 or 4, leave index at 3 and the spinner as it is.
            switch (searchKind) {

                case 0:
                    if (searchSpinner != null) {
                        searchSpinner.setSelection(0);
                    }
                    // Kind 0 shows the first spinner entry but keeps the recycle search as the
                    // active kind.
                    index = 3;
                    break;
                case 2:
                    if (searchSpinner != null) {
                        searchSpinner.setSelection(2);
                    }
                    index = 2;
                    break;
                case 3:
                    if (searchSpinner != null) {
                        searchSpinner.setSelection(3);
                    }
                    index = 3;
                    break;
                case 5:
                    if (searchSpinner != null) {
                        searchSpinner.setSelection(5);
                    }
                    index = 5;
                    break;
                case 6:
                    if (searchSpinner != null) {
                        searchSpinner.setSelection(6);
                    }
                    index = 6;
                    break;
            }
        }
    }

    private void setAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, searchTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchSpinner.setAdapter(adapter);
    }

    private void setListener() {
        clearKeywordIv.setOnClickListener(this);
        searchSpinner.setOnItemSelectedListener(this);
        mKeywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the gathered recycle results, so the next recycle reply starts a
                // fresh list.
                recycles.clear();
                // Empty box: results hide, the label goes back to cancel, and history is reloaded
                // from storage and shown if it has entries.
                if (s.length() == 0) {
                    resultList.setVisibility(View.GONE);
                    tvSearchNull.setVisibility(View.GONE);
                    mOperationTv.setText(R.string.cancelSearch);
                    clearKeywordIv.setVisibility(View.GONE);
                    String history = spUtils.getSearchHistory();
                    if (!TextUtils.isEmpty(history)) {
                        List<String> list = new ArrayList<>();
                        // String.split drops trailing empty strings, so the stored trailing comma
                        // adds no blank row; for example "c,a,b," gives c, a and b.
                        String[] split = history.split(",");
                        for (String s1 : split) {
                            list.add(s1);
                        }
                        mHistoryKeywords = list;

                    }
                    if (mHistoryKeywords != null) {
                        if (mHistoryKeywords.size() > 0) {
                            L.d("hahah", "aaaaa");
                            // mArrAdapter still wraps the previous list object, so updateData must
                            // rebind the list view to the one just loaded.
                            updateData();
                            mSearchHistoryLl.setVisibility(View.VISIBLE);
                        } else {
                            mSearchHistoryLl.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Typed text: results and history stay hidden until a search runs, and the
                    // label becomes search.
                    resultList.setVisibility(View.GONE);
                    tvSearchNull.setVisibility(View.GONE);
                    mSearchHistoryLl.setVisibility(View.GONE);
                    mOperationTv.setText(R.string.search);
                    clearKeywordIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The label serves as both search and cancel. With text it runs a search; with an empty
        // box it hides the keyboard and closes the screen.
        mOperationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable text = mKeywordEt.getText();
                String s = text.toString();
                if (text.length() > 0) {
                    // The dialog stays open until setData dismisses it when the presenter replies.
                    Dialogs.shows(MainSearchActivity.this, "请稍后...");
                    // The keyword is added to history before any request is sent.
                    save();

                    // index picks the request. Four kinds share getSearch with a type string,
                    // while the recycle kind uses getRecycleSearch with a page number.
                    switch (index) {
                        case 1:
                            mPresenter.getSearch("content", s);
                            break;
                        case 2:
                            mPresenter.getSearch("rental", s);
                            break;
                        case 3:
                            if (recycles != null) {
                                recycles.clear();
                            }
                            // A new search starts again from the first page
                            pageNum = 1;
                            isLoad = true;
                            mPresenter.getRecycleSearch(11011, Constants.getVersion(MainSearchActivity.this),
                                    s, pageNum);
                            break;
                        case 5:
                            mPresenter.getSearch("goods", s);
                            break;
                        case 6:
                            mPresenter.getSearch("parts", s);
                            break;
                        default:
                            // 综合 and 美容 send no request, so no reply closes the dialog
                            Dialogs.dismis();
                            break;
                    }
                } else {
                    Constants.showSystemKeyBoard(MainSearchActivity.this, mKeywordEt, false);
                    finish();
                }
            }
        });
        initSearchHistory();


        // Same flow as the operation label, run when the keyboard's search key is pressed.
        mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    Editable text = mKeywordEt.getText();
                    String s = text.toString();
                    if (text.length() > 0) {
                        Dialogs.shows(MainSearchActivity.this, "请稍后...");
                        save();

                        switch (index) {
                            case 1:
                                mPresenter.getSearch("content", s);
                                break;
                            case 2:
                                mPresenter.getSearch("rental", s);
                                break;
                            case 3:

                                if (recycles != null) {
                                    recycles.clear();
                                }
                                // A new search starts again from the first page
                                pageNum = 1;
                                isLoad = true;
                                mPresenter.getRecycleSearch(11011, Constants.getVersion(MainSearchActivity.this),
                                        s, pageNum);
                                break;
                            case 5:
                                mPresenter.getSearch("goods", s);
                                break;
                            case 6:
                                mPresenter.getSearch("parts", s);
                                break;
                            default:
                                Dialogs.dismis();
                                break;
                        }
                    } else {
                        Constants.showSystemKeyBoard(MainSearchActivity.this, mKeywordEt, false);
                        finish();
                    }
                }
                // Returning false leaves the action unconsumed, so the input method's default
                // handling still runs.
                return false;
            }
        });

    }

    /**
     * Loads history from storage, shows the panel only when it has entries, and binds mArrAdapter
     * to mHistoryKeywords. onCreate has already created that list, so the adapter exists by the
     * time notifyDataSetChanged runs at the end.
     */
    public void initSearchHistory() {
        clearHistory.setOnClickListener(this);
        String history = spUtils.getSearchHistory();
        if (!TextUtils.isEmpty(history)) {
            List<String> list = new ArrayList<>();
            String[] split = history.split(",");
            for (String s1 : split) {
                list.add(s1);
            }
            mHistoryKeywords = list;

        }

        if (mHistoryKeywords != null) {
            if (mHistoryKeywords.size() > 0) {
                mSearchHistoryLl.setVisibility(View.VISIBLE);
            } else {
                mSearchHistoryLl.setVisibility(View.GONE);
            }
            mArrAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history, mHistoryKeywords);
            listView.setAdapter(mArrAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a past keyword fills the box and moves the cursor to its end without
                    // starting a search. The watcher's text branch then hides the history panel.
                    mKeywordEt.setText(mHistoryKeywords.get(position));
                    mKeywordEt.setSelection(mHistoryKeywords.get(position).length());
                    mSearchHistoryLl.setVisibility(View.GONE);
                }
            });
        }
        mArrAdapter.notifyDataSetChanged();


    }

    /**
     * Puts a new keyword first in both the stored string and the shown list. Example: with "a,b,"
     * stored, "b" is skipped because ",a,b," contains ",b,", while "c" stores "c,a,b,". With
     * nothing stored yet, "c" stores "c,".
     */
    public void save() {
        String text = mKeywordEt.getText().toString();
        String oldText = spUtils.getSearchHistory();
        // The duplicate check looks for the whole entry: each stored keyword ends with a comma.
        if (!TextUtils.isEmpty(text) && !("," + oldText).contains("," + text + ",")) {
            spUtils.putSearchHistory(text + "," + oldText);
            mHistoryKeywords.add(0, text);
        }
        mArrAdapter.notifyDataSetChanged();
    }

    /**
     * Wipes the stored and the shown history, along with any gathered recycle results, then hides
     * the panel and shows a toast.
     */
    public void cleanHistory() {
        recycles.clear();
        spUtils.removeSearchHistory();
        mHistoryKeywords.clear();
        mArrAdapter.notifyDataSetChanged();
        mSearchHistoryLl.setVisibility(View.GONE);
        Toast.makeText(MainSearchActivity.this, "清除成功", Toast.LENGTH_SHORT).show();

    }

    /**
     * Rebinds the list to mHistoryKeywords, which the empty-box edit has just reloaded from
     * storage, so item clicks and clearing read the rows shown.
     */
    public void updateData() {
        mHistoryArr = spUtils.getSearchHistory().split(",");
        mArrAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history, mHistoryKeywords);
        listView.setAdapter(mArrAdapter);
        mArrAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        // clear_history is the footer label. clear_keyword_iv empties the box, which runs the
        // watcher's empty-text branch, then shows the history panel even when it has no entries.
        switch (v.getId()) {
            case R.id.clear_history:
                cleanHistory();
                break;
            case R.id.clear_keyword_iv:
                mKeywordEt.setText("");
                mSearchHistoryLl.setVisibility(View.VISIBLE);
                Constants.showSystemKeyBoard(this, mKeywordEt, true);
                break;

        }
    }

    /**
     * With text it saves the keyword without searching; with an empty box it closes the screen.
     */
    public void BtnSySearchCancel(View view) {
        if (mKeywordEt.getText().length() > 0) {
            save();
        } else {
            finish();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position becomes index, so a selection replaces any kind that initSpinner
        // set from the Intent.
        searchTypeTxt.setText(searchTypes[position]);
        index = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        spUtils = null;
    }

    /**
     * These BaseView callbacks are empty. The Dialogs loading dialog is opened before each request
     * and closed in setData instead.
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
     * Receives each presenter reply as Base64 text. It closes the dialog, decodes the text to
     * UTF-8 JSON, and parses it by the kind held in index.
     */
    @Override
    public void setData(String json) {
        Dialogs.dismis();
        if (json != null) {
            String decode = null;
            // If decodeBuffer throws an IOException, the stack trace is printed and decode stays
            // null.
            try {
                BASE64Decoder decoder = new BASE64Decoder();
                byte[] b = decoder.decodeBuffer(json);
                decode = new String(b, "utf-8");
            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.e(TAG, "TXJ_____Searchjson=" + decode);

            switch (index) {

                // Each kind other than recycle replaces the whole list with a new adapter. An
                // empty item list shows tvSearchNull, and a null list leaves the views as they
                // were.
                case 1:
                    ArticleSearch articleSearch = new Gson().fromJson(decode, ArticleSearch.class);
                    articles = articleSearch.getItems().getItems();
                    if (articles != null) {
                        if (articles.size() == 0) {
                            resultList.setVisibility(View.GONE);
                            tvSearchNull.setVisibility(View.VISIBLE);
                        } else {
                            resultList.setVisibility(View.VISIBLE);
                            tvSearchNull.setVisibility(View.GONE);
                            articleAdapter = new ArticleSearchAdapter(this, R.layout.item_fragment_sy_of_hot_list, articles);
                            resultList.setAdapter(articleAdapter);
                        }
                    }
                    break;
                case 2:
                    RentSearchEntity rentSearch = new Gson().fromJson(decode, RentSearchEntity.class);
                    rents = rentSearch.getItems().getItems();
                    if (rents != null) {
                        if (rents.size() == 0) {
                            resultList.setVisibility(View.GONE);
                            tvSearchNull.setVisibility(View.VISIBLE);
                        } else {
                            resultList.setVisibility(View.VISIBLE);
                            tvSearchNull.setVisibility(View.GONE);
                            rentAdapter = new RentSearchAdapter(this, R.layout.item_activity_rent_search_list, rents);
                            resultList.setAdapter(rentAdapter);
                        }
                    }
                    break;
                case 3:

                    final RecycleBrandTypeListNewEntity recycleTypeListEntity = new Gson().fromJson(decode, RecycleBrandTypeListNewEntity.class);
                    // A missing body or result list shows a toast and returns before any view
                    // changes.
                    if (recycleTypeListEntity == null || recycleTypeListEntity.getResult() == null || recycleTypeListEntity.getResult().size() < 0) {
                        Toast.makeText(MainSearchActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<RecycleBrandTypeItemNewEntity> dataList = recycleTypeListEntity.getResult();
                    // Only state 0 fills the list; any other state shows the returned message in a
                    // toast.
                    if (recycleTypeListEntity.getState() == 0) {

                        if (dataList.size() == 0) {
                            resultList.setVisibility(View.GONE);
                            tvSearchNull.setVisibility(View.VISIBLE);
                            isLoad = false;
                        } else {
                            Constants.showSystemKeyBoard(MainSearchActivity.this, mKeywordEt, false);
                            resultList.setVisibility(View.VISIBLE);
                            tvSearchNull.setVisibility(View.GONE);
                            // A page with fewer than 20 rows is treated as the last one; for
                            // example 12 rows sets isLoad to false, so the next onLoad only shows
                            // a toast.
                            if (dataList.size() < 20) {

                                isLoad = false;
                            }
                            // Pages build up in recycles and a new adapter is made over the whole
                            // list each time, so page 2's rows appear after page 1's.
                            recycles.addAll(dataList);
                            // The rows take this screen's item click (it sends the brand), not the adapter's own.
                            final RecyclePhoneListAdapter adapter = new RecyclePhoneListAdapter(MainSearchActivity.this, R.layout.item_recycle_phone_list, recycles) {
                                @Override
                                public void bindListener4View(ViewHolder holder, RecycleBrandTypeItemNewEntity data, int pos) {
                                }
                            };
                            resultList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                            resultList.setAdapter(adapter);
                            resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    RecycleBrandTypeItemNewEntity data = recycles.get(position);
                                    Constants.RecycOrderFinishChannel = 2;
                                    // The clicked row's data goes to
                                    // SelectRecyclePhoneTypeActivity in the BaseUrl, title and arg
                                    // extras, after the channel value on Constants is set.
                                    Intent intent = new Intent(getApplicationContext(), SelectRecyclePhoneTypeActivity.class);
                                    intent.putExtra("BaseUrl", data.getRpdId());
                                    intent.putExtra("title", data.getRpdName());
                                    intent.putExtra("arg", data.getBrandId());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                }
                            });
                        }
                    } else {
                        Toast.makeText(MainSearchActivity.this, recycleTypeListEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    SecondPhoneAllEntity secondPhoneAllEntity = new Gson().fromJson(decode, SecondPhoneAllEntity.class);
                    seconds = secondPhoneAllEntity.getItems().getItems();
                    if (seconds != null) {
                        if (seconds.size() == 0) {
                            resultList.setVisibility(View.GONE);
                            tvSearchNull.setVisibility(View.VISIBLE);
                        } else {
                            resultList.setVisibility(View.VISIBLE);
                            tvSearchNull.setVisibility(View.GONE);
                            // Second-phone results, and part results below, reuse the rent search
                            // row layout and pass 1 as their adapters' last argument.
                            secondAdapter = new SecondAdapter(MainSearchActivity.this, R.layout.item_activity_rent_search_list, seconds, 1);
                            resultList.setAdapter(secondAdapter);
                        }
                    }
                    break;
                case 6:
                    PartEntity partEntity = new Gson().fromJson(decode, PartEntity.class);
                    parts = partEntity.getItems().getItems();
                    if (parts != null) {
                        if (parts.size() == 0) {
                            resultList.setVisibility(View.GONE);
                            tvSearchNull.setVisibility(View.VISIBLE);
                        } else {
                            resultList.setVisibility(View.VISIBLE);
                            tvSearchNull.setVisibility(View.GONE);
                            partAdapter = new PartAdapter(MainSearchActivity.this, R.layout.item_activity_rent_search_list, parts, 1);
                            resultList.setAdapter(partAdapter);
                        }
                    }

                    break;
            }
        }
    }
}
