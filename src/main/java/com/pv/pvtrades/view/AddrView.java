/*
 * Adds to EntityView a no-argument callback for a successful delete.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.view.base.EntityView;

public interface AddrView<M> extends EntityView<M> {

    void successDel();
}
