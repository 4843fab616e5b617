/*
 * Contract for a screen: toggle a loading indicator, receive string data, or show an error.
 */
package com.zentevo.phonetribe.view;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void setData(String data);

    void showError(String msg);

}
