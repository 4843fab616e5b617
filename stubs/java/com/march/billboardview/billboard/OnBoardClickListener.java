package com.march.billboardview.billboard;

/**
 * Stand-in for the banner library's click callback; pos is one-based.
 */
public interface OnBoardClickListener {

    void clickBillBoard(int pos, BillBoardInterface b);
}
