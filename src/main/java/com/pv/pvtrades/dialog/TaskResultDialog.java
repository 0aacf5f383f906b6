/*
 * Holds no data between calls. showDialog fills both texts from the data it is given and then
 * shows the dialog, and the OK text only dismisses it.
 */
package com.pv.pvtrades.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseDialog;
import com.pv.pvtrades.bean.TodayTaskBean;

/**
 * Shows today's mining count: done (do_num) of allowed (sy_num), and says the task is complete
 * once do_num reaches sy_num.
 */
public class TaskResultDialog extends BaseDialog {
    private final TextView tvCount;
    private final TextView tvState;

    public TaskResultDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar, R.layout.dialog_task_result, true);
        tvCount = findViewById(R.id.tv_task_count);
        tvState = findViewById(R.id.tv_task_state);
        findViewById(R.id.tv_task_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog(TodayTaskBean.TodayTaskData data) {
        // task_count takes do_num first and sy_num second, for example 3 then 5.
        tvCount.setText(getContext().getString(R.string.task_count, data.do_num, data.sy_num));
        // The test is >= rather than ==, so a count past the allowance (6 of 5) still reads as
        // done, while 3 of 5 reads as in progress.
        tvState.setText(data.do_num >= data.sy_num ? R.string.task_done : R.string.task_doing);
        show();
    }
}
