/*
 * Framework Dialog that applies the given theme, inflates layoutRes as its content when
 * constructed, and sets whether outside touches cancel it.
 */
package com.pv.pvtrades.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int layoutRes;

    public BaseDialog(Context context, int theme, int layoutRes,boolean isCanceledOnTouchOutside) {
        super(context, theme);
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);

    }
}
