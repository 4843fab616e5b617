/*
 * Button that keeps its own checked flag and flips it on each click. While checked, it adds
 * state_checked to its drawable state, so state selectors in backgrounds and text colours follow
 * it.
 */
package com.zentevo.phonetribe.ui.widgets;

import android.content.Context;
import android.widget.Button;
import android.widget.Checkable;

/**
 * Button that toggles a checked state on click, so state_checked selectors apply to it.
 */
public class CheckableButton extends Button implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableButton(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Makes onCreateDrawableState run again, so the drawables pick up the new checked state.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // Toggles before the click listeners run, so an OnClickListener already sees the new
        // value.
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for state_checked, which mergeDrawableStates writes into.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
