/*
 * Binds article search results into rows showing a remote image, the title, the date, the click
 * count and the comment count. Tapping a row opens InfoDetailActivity with that article's id.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.march.adapterlibs.QuickAdapter;
import com.march.adapterlibs.ViewHolder;
import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.searchs.ArticleSearchItemEntity;
import com.zentevo.phonetribe.ui.activity.InfoDetailActivity;

import java.util.List;

public class ArticleSearchAdapter extends QuickAdapter<ArticleSearchItemEntity> {

    public ArticleSearchAdapter(Context context, int layoutId, List<ArticleSearchItemEntity> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bindData4View(ViewHolder viewHolder, ArticleSearchItemEntity article, int pos) {
        // split(" ")[0] keeps the text before the first space, so "yyyy-MM-dd HH:mm:ss" shows only
        // "yyyy-MM-dd". A value with no space is shown whole. The two counts are turned into
        // Strings so that they reach setText as text.
        viewHolder.setImg(getContext(), R.id.item_hot_information_img, article.getImgUrl())
                .setText(R.id.item_hot_information_title, article.getTitle())
                .setText(R.id.item_hot_information_date, article.getAddTime().split(" ")[0])
                .setText(R.id.item_hot_information_click, String.valueOf(article.getClickCount()))
                .setText(R.id.item_hot_information_comment, String.valueOf(article.getCommentCount()));
    }

    @Override
    public void bindListener4View(ViewHolder viewHolder, final ArticleSearchItemEntity article, int pos) {
            viewHolder.setLis(R.id.item_hot_information_linear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), InfoDetailActivity.class);
                    intent.putExtra("ArticleId", article.getId());
                    getContext().startActivity(intent);
                }
            });
    }
}
