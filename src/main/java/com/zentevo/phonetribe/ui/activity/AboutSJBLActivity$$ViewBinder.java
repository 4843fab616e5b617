/*
 * Connects AboutSJBLActivity's five view fields to the about layout. bind finds each required view
 * by id in the source and casts it into its field; the field name is passed in the description so
 * a failed lookup can name it. unbind nulls the same five fields so the target stops holding the
 * views.
 */
package com.zentevo.phonetribe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class AboutSJBLActivity$$ViewBinder<T extends AboutSJBLActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.about_icon, "field 'aboutIcon'");
		target.aboutIcon = finder.castView(view, R.id.about_icon, "field 'aboutIcon'");
		view = finder.findRequiredView(source, R.id.about_word_icon, "field 'wordIcon'");
		target.wordIcon = finder.castView(view, R.id.about_word_icon, "field 'wordIcon'");
		view = finder.findRequiredView(source, R.id.about_company, "field 'company'");
		target.company = finder.castView(view, R.id.about_company, "field 'company'");
		view = finder.findRequiredView(source, R.id.about_verSion, "field 'verSion'");
		target.verSion = finder.castView(view, R.id.about_verSion, "field 'verSion'");
		view = finder.findRequiredView(source, R.id.about_link, "field 'link'");
		target.link = finder.castView(view, R.id.about_link, "field 'link'");
	}

	/**
	 * Clears exactly the fields that bind set, in the same order.
	 */
	@Override public void unbind(T target) {
		target.aboutIcon = null;
		target.wordIcon = null;
		target.company = null;
		target.verSion = null;
		target.link = null;
	}
}
