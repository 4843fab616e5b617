/*
 * Comments page that asks ContentPresenterImpl for the product's first 20 comments when its view
 * is created, using the id given to the constructor, and receives the reply in setData. The base64
 * reply is decoded and parsed as CommentListNewEntity. A nonzero state toasts the server message,
 * a missing or empty result reveals the empty view, and otherwise a CommentAdapter fills the list.
 * Failures reported through showError produce a fixed network toast.
 */
package com.zentevo.phonetribe.ui.fragment.minorframents;

import Decoder.BASE64Decoder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.recycle.CommentListNewEntity;
import com.zentevo.phonetribe.presenter.impl.ContentPresenterImpl;
import com.zentevo.phonetribe.ui.adapters.CommentAdapter;
import com.zentevo.phonetribe.ui.base.BaseFragment;
import com.zentevo.phonetribe.view.BaseView;

import java.io.IOException;

/**
 * The rent detail's "user comments" page: the first page of the product's comments.
 * DetailActivity builds these pages for rent only (showFlag 0).
 */
public class UserCommentNewFragment extends BaseFragment implements BaseView {
    private String id;
    private ListView listView;
    private View emptyView;

    public UserCommentNewFragment(String id, int showFlag) {
        this.id = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_comment, container, false);
        listView = (ListView) view.findViewById(R.id.user_comment_list);
        emptyView = view.findViewById(R.id.user_comment_null);
        // Requests page 1 with a page size of 20, so at most one page of comments is shown.
        new ContentPresenterImpl(this).getRentComment(id, 1, 20);
        return view;
    }

    @Override
    public String getFragmentTitle() {
        return "用户评价";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), "加载失败,请检查你的网络!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setData(String json) {
        // A null reply is ignored, leaving the list and the empty view as they were.
        if (json == null) {
            return;
        }
        try {
            json = new String(new BASE64Decoder().decodeBuffer(json), "utf-8");
        } catch (IOException e) {
            // If decoding fails, the stack trace is printed and the undecoded text goes on to
            // Gson.
            e.printStackTrace();
        }
        CommentListNewEntity entity = new Gson().fromJson(json, CommentListNewEntity.class);
        if (entity.getState() != 0) {
            Toast.makeText(getContext(), entity.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (entity.getResult() == null || entity.getResult().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setAdapter(new CommentAdapter(getContext(), R.layout.item_user_comment, entity.getResult()));
        }
    }
}
