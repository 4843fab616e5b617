/*
 * Shows the detail HTML passed to the constructor, rendered into one TextView with Html.fromHtml
 * when the view is created.
 */
package com.zentevo.phonetribe.ui.fragment.minorframents;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentevo.phonetribe.R;
import com.zentevo.phonetribe.ui.base.BaseFragment;

/**
 * The rent detail's "product detail" page: the product's detail text (HTML).
 */
public class ProductDetailNewFragment extends BaseFragment {
    /**
     * Kept as an instance field rather than in the arguments, so only the instance built by the
     * constructor holds it.
     */
    private String details;

    public ProductDetailNewFragment(String id, String details) {
        this.details = details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Html.fromHtml turns the tags into styled spans, so the text shows formatted instead of
        // as raw markup.
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        ((TextView) view.findViewById(R.id.product_detail_text)).setText(Html.fromHtml(details));
        return view;
    }

    @Override
    public String getFragmentTitle() {
        return "商品详情";
    }
}
