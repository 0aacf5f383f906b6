/*
 * Keeps ListView's adapter and scrolling behaviour and changes only measurement, ignoring the
 * parent's height limit.
 */
package com.pv.pvtrades.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
* 可嵌套在ScrollView中的ListView，高度按内容全部展开
*
*/
public class MyListView extends ListView {
	 public MyListView(Context context, AttributeSet attrs) {
	 super(context, attrs);
	 }

	 public MyListView(Context context) {
	 super(context);
	 }

	 public MyListView(Context context, AttributeSet attrs, int defStyle) {
	 super(context, attrs, defStyle);
	 }

	 @Override
	 public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	 // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's 30-bit size field. With
	 // AT_MOST, the ListView measures every row and reports their summed height.
	 int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
	 super.onMeasure(widthMeasureSpec, expandSpec);
	 }
}
