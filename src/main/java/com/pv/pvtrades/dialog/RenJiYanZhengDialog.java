/*
 * The code is generated on the device, stored in the code field and drawn into a bitmap. Submit
 * compares the trimmed input with that field, ignoring case. showDialog, a tap on the image and
 * every wrong submit all go through newCode, which replaces the code, clears the input and redraws
 * the image. So after a miss the user must match a new code. Call setSubmit before the user can
 * press submit, or a correct entry only closes the dialog.
 */
package com.pv.pvtrades.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseDialog;

import java.util.Random;

/**
 * Human check asked before an SMS code is requested. The server gives no captcha image, so the
 * dialog draws a random four-character code; only a matching entry is passed to Submit.onSubmit.
 * A wrong entry, or a tap on the image, draws a new code.
 */
public class RenJiYanZhengDialog extends BaseDialog {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private final ImageView ivCode;
    private final EditText etCode;
    /**
     * This field is null until newCode first runs, and equalsIgnoreCase returns false against
     * null.
     */
    private String code;
    private Submit submit;

    public RenJiYanZhengDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar, R.layout.dialog_renji_yanzheng, true);
        ivCode = findViewById(R.id.iv_captcha);
        etCode = findViewById(R.id.et_captcha);
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newCode();
            }
        });
        findViewById(R.id.tv_captcha_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_captcha_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = etCode.getText().toString().trim();
                // Case is ignored, so "ab3k" matches "AB3K". A miss replaces the code instead of
                // letting the user try the same one again.
                if (TextUtils.isEmpty(input) || !input.equalsIgnoreCase(code)) {
                    Toast.makeText(getContext(), R.string.captcha_wrong, Toast.LENGTH_SHORT).show();
                    newCode();
                    return;
                }
                // The dialog closes before the callback runs, and the matched input, not the
                // stored field, is what gets passed on.
                dismiss();
                if (submit != null) {
                    submit.onSubmit(input);
                }
            }
        });
    }

    public void setSubmit(Submit submit) {
        this.submit = submit;
    }

    /**
     * Shows the dialog with a fresh code and an empty input.
     */
    public void showDialog() {
        newCode();
        show();
    }

    private void newCode() {
        StringBuilder sb = new StringBuilder();
        // Four independent draws from 32 characters give 32^4 = 1,048,576 possible codes.
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        // Clearing the input stops an earlier attempt from being checked against the new code.
        etCode.setText("");
        ivCode.setImageBitmap(drawCode(code));
    }

    /**
     * Draws the code with slanted, shifted letters over a few noise lines.
     */
    private Bitmap drawCode(String text) {
        int width = 240, height = 80;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xfff0f0f0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        for (int i = 0; i < 6; i++) {
            // Each channel of a noise line stays below 200, so the lines show against the
            // near-white 0xf0 background.
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        paint.setTextSize(48);
        paint.setFakeBoldText(true);
        for (int i = 0; i < text.length(); i++) {
            // Each channel of a letter stays below 150, darker than the lines, so the letters
            // stand out.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // The skew is drawn from [-0.5, 0.5), so letters lean either way.
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            // Letters step 55 px from x=20 (20, 75, 130, 185), so all four fit in the 240 px
            // width. The baseline varies from 55 to 69 of the 80 px height.
            canvas.drawText(String.valueOf(text.charAt(i)), 20 + i * 55, 55 + random.nextInt(15), paint);
        }
        return bitmap;
    }

    public interface Submit {
        void onSubmit(String code);
    }
}
