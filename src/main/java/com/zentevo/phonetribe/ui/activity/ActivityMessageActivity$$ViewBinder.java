/*
 * Binds ActivityMessageActivity's actBackBtn field to the act_message_finish image, and unbind
 * clears it again.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class ActivityMessageActivity$$ViewBinder<T extends ActivityMessageActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// If act_message_finish is missing from the layout, the lookup fails and its message names
		// actBackBtn.
		view = finder.findRequiredView(source, R.id.act_message_finish, "field 'actBackBtn'");
		target.actBackBtn = finder.castView(view, R.id.act_message_finish, "field 'actBackBtn'");
	}

	@Override public void unbind(T target) {
		target.actBackBtn = null;
	}
}
