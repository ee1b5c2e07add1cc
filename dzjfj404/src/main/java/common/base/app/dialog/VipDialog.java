/*
 * Replacement for the maker's in-house VIP purchase dialog (five names in dzjfj404): so far only its frame, the
 * title; the product list and payment come with the purchase job ([D6]).
 */
package common.base.app.dialog;

import android.app.Activity;
import android.app.Dialog;

public class VipDialog extends Dialog {

    public VipDialog(Activity activity) {
        super(activity);
        setTitle("开通VIP会员");
    }
}
