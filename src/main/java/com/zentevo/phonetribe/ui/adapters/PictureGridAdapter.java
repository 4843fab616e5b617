/*
 * Shows the chosen photo paths as center-cropped cells and, while fewer than three are chosen, one
 * extra cell with a plus icon. The cells are plain ImageViews made here, and getItem gives null
 * for the plus cell.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentevo.phonetribe.R;

import java.util.ArrayList;

/**
 * The chosen photos of an after-sale request, then an "add" cell while fewer than three are chosen.
 */
public class PictureGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> pictures;

    public PictureGridAdapter(Context context, ArrayList<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // Zero photos give 1 cell (only the plus), two give 3, and three give 3 with no plus cell.
        return pictures.size() < 3 ? pictures.size() + 1 : pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return position < pictures.size() ? pictures.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The height is 72 dp turned into pixels, so at density 2.0 it is 144 px; the width
            // fills the column.
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    (int) (72 * context.getResources().getDisplayMetrics().density)));
        }
        if (position < pictures.size()) {
            // Each bind decodes the file at its path again.
            image.setImageBitmap(BitmapFactory.decodeFile(pictures.get(position)));
        } else {
            image.setImageResource(R.mipmap.address_plus);
        }
        return image;
    }
}
