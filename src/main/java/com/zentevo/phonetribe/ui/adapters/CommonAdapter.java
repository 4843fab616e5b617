/*
 * Keeps the list, the row layout and the context, and leaves the filling of each row to
 * subclasses. getView inflates a row and its holder only when no recycled row is given. It then
 * calls bindData4View and bindListener4View, in that order, for the item at that position.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list with one row layout; subclasses fill each row and set its listeners.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private Context context;
    private int layoutId;
    private List<T> data;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bindData4View(ViewHolder holder, T data, int pos);

    public abstract void bindListener4View(ViewHolder holder, T data, int pos);

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag, which the ViewHolder constructor
        // set.
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        bindData4View(holder, data.get(position), position);
        bindListener4View(holder, data.get(position), position);
        return holder.getConvertView();
    }
}
