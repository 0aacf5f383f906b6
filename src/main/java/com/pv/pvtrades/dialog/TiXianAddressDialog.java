/*
 * showDialog clears the address field before showing, so each opening starts blank. Submit trims
 * the entry, and if anything is left, hands it to the listener and leaves the dialog open. Here
 * only cancel dismisses the dialog. Register the listener with setOnSubmitListener before showing,
 * or a valid address does nothing.
 */
package com.pv.pvtrades.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseDialog;

/**
 * Asks for the wallet address a PTOK withdrawal goes to; a non-empty address is passed to
 * OnSubmitListener.onSubmit. The owner closes the dialog when the withdrawal request ends.
 */
public class TiXianAddressDialog extends BaseDialog {
    private final EditText etAddress;
    private OnSubmitListener onSubmitListener;

    public TiXianAddressDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar, R.layout.dialog_tixian_address, true);
        etAddress = findViewById(R.id.et_withdraw_address);
        findViewById(R.id.tv_withdraw_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_withdraw_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is trimmed, so spaces alone count as empty and leading or trailing
                // spaces never reach the listener.
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(getContext(), R.string.withdraw_address_empty, Toast.LENGTH_SHORT).show();
                    // The dialog stays open so the user can type an address.
                    return;
                }
                // There is no dismiss here, so the typed address stays in place until the owner
                // closes the dialog.
                if (onSubmitListener != null) {
                    onSubmitListener.onSubmit(address);
                }
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public void showDialog() {
        etAddress.setText("");
        show();
    }

    public interface OnSubmitListener {
        void onSubmit(String address);
    }
}
