/*
 * Wraps one row view and caches its child views by id, so each findViewById lookup is done once
 * per row.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder for CommonAdapter: finds a row's views once by id.
 */
public class ViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        // Storing the holder in the row's tag lets CommonAdapter get it back when the row is
        // recycled.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // A lookup that finds nothing stores null, so that id is looked up again the next time.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setLis(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
