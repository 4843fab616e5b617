package com.zentevo.phonetribe.ui.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; the title is the page title in a CommonFragmentAdapter.
 */
public abstract class BaseFragment extends Fragment {
    public abstract String getFragmentTitle();
}
