/*
 * Binds each home page article to one row of item_fragment_sy_of_hot_list, filling in its image,
 * title, date, click count and comment count.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.sy.ArticleItemNewEntity;

import java.util.List;

/**
 * The home page's article rows; Fragment_Sy's list handles the row clicks.
 */
public class FragmentSyAdapter extends QuickAdapter<ArticleItemNewEntity> {

    public FragmentSyAdapter(Context context, List<ArticleItemNewEntity> data) {
        super(context, R.layout.item_fragment_sy_of_hot_list, data);
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, ArticleItemNewEntity article, int pos) {
        // The date cell shows only the text before the first space of addTime, so "A B" shows "A";
        // with no space the whole text shows. The two counts are turned into text with
        // String.valueOf.
        viewHolder.setImg(getContext(), R.id.item_hot_information_img, article.getImgUrl())
                .setText(R.id.item_hot_information_title, article.getTitle())
                .setText(R.id.item_hot_information_date, article.getAddTime().split(" ")[0])
                .setText(R.id.item_hot_information_click, String.valueOf(article.getClickCount()))
                .setText(R.id.item_hot_information_comment, String.valueOf(article.getCommentCount()));
    }
}
