package com.pv.pvtrades.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ChongZhiBean;

/**
 * PTOK deposit dialog: ChongZhi2Dialog's amount and transfer-picture slot, with the transfer
 * address and its QR image from the server's data.
 */
public class ChongZhiDialog extends ChongZhi2Dialog {
    private final TextView tvAddress;
    private final ImageView ivQr;

    public ChongZhiDialog(Context context) {
        super(context, R.layout.dialog_chongzhi);
        tvAddress = findViewById(R.id.tv_deposit_address);
        ivQr = findViewById(R.id.iv_deposit_qr);
    }

    public void showDialog(ChongZhiBean.ChongZhiData data, String money) {
        if (data != null) {
            tvAddress.setText(data.address);
            Glide.with(getContext()).load(data.address_pic).into(ivQr);
        }
        showDialog(money);
    }
}
