package com.pv.pvtrades.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Loading dialog: a spinner in the given dialog theme that the back key does not close.
 */
public class DialogUtils extends Dialog {

    public DialogUtils(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
