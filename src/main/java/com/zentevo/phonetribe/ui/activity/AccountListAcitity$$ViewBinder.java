/*
 * Binds AccountListAcitity's listView field to the account_list view, and unbind clears it.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class AccountListAcitity$$ViewBinder<T extends AccountListAcitity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A layout without account_list makes the lookup fail with a message naming the listView
		// field.
		view = finder.findRequiredView(source, R.id.account_list, "field 'listView'");
		target.listView = finder.castView(view, R.id.account_list, "field 'listView'");
	}

	@Override public void unbind(T target) {
		target.listView = null;
	}
}
