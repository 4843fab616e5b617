/*
 * Looks up address_list in the source and stores it in the target adapter's addressList field;
 * unbind clears that field again.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zentevo.phonetribe.R;

public class AddressAdapter$$ViewBinder<T extends AddressAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the view is missing, and the description names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
  }

  @Override public void unbind(T target) {
    target.addressList = null;
  }
}
