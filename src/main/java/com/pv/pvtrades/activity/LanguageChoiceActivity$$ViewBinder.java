/*
 * Binds LanguageChoiceActivity's list view to its field and sends the submit button's clicks,
 * debounced, to myClick; unbind clears the field. bind must run before the activity uses
 * language_choice_recyclerview.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;

public class LanguageChoiceActivity$$ViewBinder<T extends LanguageChoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.language_choice_recyclerview, "field 'language_choice_recyclerview'");
        target.language_choice_recyclerview = finder.castView(view, R.id.language_choice_recyclerview, "field 'language_choice_recyclerview'");
        // The submit button is bound only for its click, so no field holds it.
        view = finder.findRequiredView(source, R.id.language_choice_submit, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.myClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listener on the submit button is left in place; only the field reference is dropped.
        target.language_choice_recyclerview = null;
    }
}
