package com.pv.pvtrades.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseDialog;

import java.io.File;

/**
 * PTOK deposit dialog of ChongZhi2Fragment, which shows the address itself: the amount and a slot
 * for a picture of the transfer. Tapping the slot asks the owner for a picture (OnChoicePic), which
 * comes back through setImg. The code has no endpoint for sending the picture, so it is only shown.
 */
public class ChongZhi2Dialog extends BaseDialog {
    private final TextView tvMoney;
    private final ImageView ivProof;
    private OnChoicePic onChoicePic;

    public ChongZhi2Dialog(Context context) {
        this(context, R.layout.dialog_chongzhi2);
    }

    /** A layout with the same amount, picture and close views. */
    protected ChongZhi2Dialog(Context context, int layout) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar, layout, true);
        tvMoney = findViewById(R.id.tv_deposit_money);
        ivProof = findViewById(R.id.iv_deposit_proof);
        ivProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChoicePic != null) {
                    onChoicePic.onChoice();
                }
            }
        });
        findViewById(R.id.tv_deposit_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnChoicePic(OnChoicePic onChoicePic) {
        this.onChoicePic = onChoicePic;
    }

    public void showDialog(String money) {
        tvMoney.setText(getContext().getString(R.string.deposit_amount, money));
        ivProof.setImageDrawable(null);
        show();
    }

    public void setImg(File file) {
        Glide.with(getContext()).load(file).into(ivProof);
    }

    public interface OnChoicePic {
        void onChoice();
    }
}
