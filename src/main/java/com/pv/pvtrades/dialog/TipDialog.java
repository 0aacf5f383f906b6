/*
 * The layout is fixed, and the only state is the confirm listener. Confirm does not dismiss the
 * dialog, so each tap on it calls the listener again until the owner closes the dialog.
 */
package com.pv.pvtrades.dialog;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseDialog;

/**
 * Delete confirmation. Confirm calls OnSubmitClickListener.onClick, and the owner closes the dialog
 * when its delete request ends; cancel just closes it.
 */
public class TipDialog extends BaseDialog {
    private OnSubmitClickListener onSubmitClickListener;

    public TipDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar, R.layout.dialog_tip, true);
        findViewById(R.id.tv_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_tip_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSubmitClickListener != null) {
                    // The tapped confirm view itself is passed as the view argument.
                    onSubmitClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Set this before showing the dialog. With no listener, confirm does nothing and the dialog
     * stays open.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.onSubmitClickListener = onSubmitClickListener;
    }

    public interface OnSubmitClickListener {
        void onClick(View view);
    }
}
