package com.march.billboardview.billboard;

/**
 * Stand-in for the banner library's long-click callback; pos is one-based.
 */
public interface OnBoardLongClickListener {

    void longClickBillBoard(int pos, BillBoardInterface b);
}
