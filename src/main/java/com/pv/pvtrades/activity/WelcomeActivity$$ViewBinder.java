/*
 * Connects the welcome screen's two views to the activity. bind looks up the snack layout and the
 * GIF view by resource id and casts each into the activity's package-private field. unbind sets
 * both fields back to null so the activity stops holding the views.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife raises when the id is missing
        // from the layout or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'");
        target.snackLayout = finder.<RelativeLayout>castView(view, R.id.snack_layout, "field 'snackLayout'");
        view = finder.findRequiredView(source, R.id.welcome_gifimg, "field 'welcome_gifimg'");
        target.welcome_gifimg = finder.<GifImageView>castView(view, R.id.welcome_gifimg, "field 'welcome_gifimg'");
    }

    @Override
    public void unbind(T target) {
        target.snackLayout = null;
        target.welcome_gifimg = null;
    }
}
