/*
 * One-method callback that receives a text value through ok.
 */
package com.weltanor.dzjfj404.model;

public interface IDialogCallBack {
    void ok(String text);
}
