/*
 * Wires four views into a Fragment_Activity by looking each one up by id in source and assigning
 * it to the target's matching field. findRequiredView fails with the given field description if a
 * view is absent. castView converts the view to the field's type. unbind clears the same four
 * fields.
 */
package com.zentevo.phonetribe.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class Fragment_Activity$$ViewBinder<T extends Fragment_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_activity_tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.fragment_activity_tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.fragment_activity_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fragment_activity_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fragment_activity_toMessage, "field 'toMessageBtn'");
    target.toMessageBtn = finder.castView(view, R.id.fragment_activity_toMessage, "field 'toMessageBtn'");
    view = finder.findRequiredView(source, R.id.fragment_activity_showMore, "field 'btnShowType'");
    target.btnShowType = finder.castView(view, R.id.fragment_activity_showMore, "field 'btnShowType'");
  }

  /**
   * Nulls the same four fields that bind set, so the target no longer holds these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.toMessageBtn = null;
    target.btnShowType = null;
  }
}
