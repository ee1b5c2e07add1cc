package com.norvivia.zh132.entity;

/**
 * Confirm callback of the dialogs; the text is the dialog's input, or empty.
 */
public interface IDialogCallBack {
    void ok(String remark);
}
