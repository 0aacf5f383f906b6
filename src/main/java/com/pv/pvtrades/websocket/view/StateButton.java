/*
 * Styles the button in code with a rounded theme-colour fill and white text, replacing any
 * background from XML. It fades to half opacity whenever it is disabled or pressed.
 */
package com.pv.pvtrades.websocket.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Send button of the chat input: rounded, in the theme colour, faded while disabled or pressed.
 */
public class StateButton extends Button {

    private static final int RADIUS_DP = 4;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xFF, 0x5B, 0x58));
        background.setCornerRadius(RADIUS_DP * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(Color.WHITE);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // drawableStateChanged runs whenever enabled or pressed changes, so setEnabled alone
        // updates the fade: 1 only when enabled and not pressed, 0.5 otherwise.
        setAlpha(isEnabled() && !isPressed() ? 1f : 0.5f);
    }
}
