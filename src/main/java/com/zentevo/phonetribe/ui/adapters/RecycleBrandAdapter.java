/*
 * Plain BaseAdapter that lists brand names and marks one row as selected by its index.
 * setCurSelectedIndex only stores the index, so the caller must refresh the list afterwards.
 * getView compares each position to the stored index: the matching row gets a white background, a
 * visible check image and no divider, and every other row gets line_color with the divider shown.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.model.recycle.RecycleBrandNameItemNewEntity;

import java.util.List;

public class RecycleBrandAdapter extends BaseAdapter {

	private List<RecycleBrandNameItemNewEntity> list;

	private Context context;
	/**
	 * Starts at 0, so the first row shows as selected until another index is set; an index outside
	 * the list marks no row.
	 */
	private int curIndex = 0;

	public RecycleBrandAdapter(Context context, List<RecycleBrandNameItemNewEntity> list) {
		this.context = context;
		this.list = list;
	}

	public void setCurSelectedIndex(int index){
		this.curIndex = index;
	}

	@Override
	public int getCount() {
		// A null list yields an empty view instead of a crash.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Reads the list without a null check; a null list gives a count of 0, so no row is
		// requested.
		final RecycleBrandNameItemNewEntity item = list.get(position);
		ViewHolder viewHolder = null;
		// A row's views are inflated once and their children cached in the view's tag; a reused
		// row gets its holder back from getTag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_recycle_brand, null);
			viewHolder = new ViewHolder();
			viewHolder.rlBg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
			viewHolder.line = convertView.findViewById(R.id.line);
			viewHolder.tvBrand = (TextView) convertView.findViewById(R.id.tv_brand);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_selecte);

			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tvBrand.setText(item.getBrandName());
		// Both branches set all three views, because a reused row may still carry the other
		// state's styling.
		if (position == curIndex) {
			viewHolder.line.setVisibility(View.GONE);
			viewHolder.rlBg.setBackgroundResource(R.color.white);
			viewHolder.imageView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.line.setVisibility(View.VISIBLE);
			viewHolder.rlBg.setBackgroundResource(R.color.line_color);
			viewHolder.imageView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Cache of a row's child views, stored as that row's tag.
	 */
	static class ViewHolder {
		RelativeLayout rlBg;
		View line;
		TextView tvBrand;
		ImageView imageView;
	}

}
