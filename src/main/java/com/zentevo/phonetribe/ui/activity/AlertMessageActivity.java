/*
 * Fills the inherited message screen with a fixed title and kind number through two overrides.
 */
package com.zentevo.phonetribe.ui.activity;

/**
 * Lists the user's reminders (getTypeMessage kind 4).
 */
public class AlertMessageActivity extends NotificationMessageActivty {

    @Override
    protected String messageTitle() {
        return "我的提醒";
    }

    @Override
    protected int messageKind() {
        return 4;
    }
}
