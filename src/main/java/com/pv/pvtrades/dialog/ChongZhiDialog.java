package com.pv.pvtrades.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseDialog;
import com.pv.pvtrades.bean.ChongZhiBean;

import java.io.File;

/**
 * PTOK deposit dialog: shows the amount, the transfer address with its QR image, and a slot for a
 * picture of the transfer. Tapping the slot asks the owner for a picture (OnChoicePic), which comes
 * back through setImg. The code has no endpoint for sending the picture, so it is only shown.
 */
public class ChongZhiDialog extends BaseDialog {
    private final TextView tvMoney;
    private final TextView tvAddress;
    private final ImageView ivQr;
    private final ImageView ivProof;
    private OnChoicePic onChoicePic;

    public ChongZhiDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar, R.layout.dialog_chongzhi, true);
        tvMoney = findViewById(R.id.tv_deposit_money);
        tvAddress = findViewById(R.id.tv_deposit_address);
        ivQr = findViewById(R.id.iv_deposit_qr);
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

    public void showDialog(ChongZhiBean.ChongZhiData data, String money) {
        tvMoney.setText(getContext().getString(R.string.deposit_amount, money));
        ivProof.setImageDrawable(null);
        if (data != null) {
            tvAddress.setText(data.address);
            Glide.with(getContext()).load(data.address_pic).into(ivQr);
        }
        show();
    }

    public void setImg(File file) {
        Glide.with(getContext()).load(file).into(ivProof);
    }

    public interface OnChoicePic {
        void onChoice();
    }
}
