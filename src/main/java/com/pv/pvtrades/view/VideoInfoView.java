/*
 * Entity view with focus and like callbacks, each taking a string list and a position.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public interface VideoInfoView<M> extends EntityView<M> {
    void focus(List<String>strings,int pos);
    void like(List<String>strings,int pos);
}
