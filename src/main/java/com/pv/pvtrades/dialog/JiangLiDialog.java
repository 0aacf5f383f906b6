/*
 * Has no data of its own. The constructor inflates the layout and wires the OK text to dismiss, so
 * callers only create the dialog and call show.
 */
package com.pv.pvtrades.dialog;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseDialog;

/**
 * "Reward earned" popup shown when watching videos has earned a reward.
 */
public class JiangLiDialog extends BaseDialog {

    public JiangLiDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar, R.layout.dialog_jiangli, true);
        findViewById(R.id.tv_reward_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
