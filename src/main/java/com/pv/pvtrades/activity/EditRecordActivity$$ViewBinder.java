/*
 * Fills EditRecordActivity's package-visible view fields from its layout by resource id and sends
 * clicks from six controls to its single onViewClicked handler. bind finds each view through the
 * Finder, casts it to the field's type and attaches debouncing click listeners. unbind clears the
 * five view fields but leaves the listeners on the views. The description strings only label the
 * field or method in the error raised when a required view is missing.
 */
package com.pv.pvtrades.activity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.FrameListView;
import com.pv.pvtrades.widget.MyVerticalView;
import com.pv.pvtrades.widget.TextSelectorPanel;

public class EditRecordActivity$$ViewBinder<T extends EditRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView raises an error instead of returning null when the id is absent, so the
    // layout must contain every id bound here.
    target.mPreviewView = finder.<GLSurfaceView>castView(finder.<View>findRequiredView(source, R.id.preview, "field 'mPreviewView'"), R.id.preview, "field 'mPreviewView'");
    // iv_mute is stored as a field and is also clickable, so the view found here is kept in a
    // local and reused when the listener is attached.
    View view = finder.<View>findRequiredView(source, R.id.iv_mute, "field 'mIvMute' and method 'onViewClicked'");
    target.mIvMute = finder.<MyVerticalView>castView(view, R.id.iv_mute, "field 'mIvMute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextSelectorPanel = finder.<TextSelectorPanel>castView(finder.<View>findRequiredView(source, R.id.text_selector_panel, "field 'mTextSelectorPanel'"), R.id.text_selector_panel, "field 'mTextSelectorPanel'");
    target.mBottomTool = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.bottom_tool, "field 'mBottomTool'"), R.id.bottom_tool, "field 'mBottomTool'");
    target.mFrameListView = finder.<FrameListView>castView(finder.<View>findRequiredView(source, R.id.frame_list_view, "field 'mFrameListView'"), R.id.frame_list_view, "field 'mFrameListView'");
    // The remaining controls only get click handling and no field, which is why unbind has nothing
    // to clear for them.
    view = finder.<View>findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_music, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.iv_txt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPreviewView = null;
    target.mIvMute = null;
    target.mTextSelectorPanel = null;
    target.mBottomTool = null;
    target.mFrameListView = null;
  }
}
