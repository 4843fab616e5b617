/*
 * Binds AdrImageLinkActivity's wvLink field to the wv_link WebView, and unbind clears it.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class AdrImageLinkActivity$$ViewBinder<T extends AdrImageLinkActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A layout without wv_link makes the lookup fail with a message naming wvLink.
		view = finder.findRequiredView(source, R.id.wv_link, "field 'wvLink'");
		target.wvLink = finder.castView(view, R.id.wv_link, "field 'wvLink'");
	}

	@Override public void unbind(T target) {
		target.wvLink = null;
	}
}
