/*
 * Interpolates linearly between two Points for an animator and truncates to int; for example,
 * (0,0) to (100,50) at fraction 0.25 gives (25,12).
 */
package com.pv.pvtrades.anim;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/*
 * 动画实现类
 */

public class PointEvaluator implements TypeEvaluator {
	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		Point startPoint = (Point) startValue;
		Point endPoint = (Point) endValue;
		int x = (int) (startPoint.x + fraction * (endPoint.x - startPoint.x));
		int y = (int) (startPoint.y + fraction * (endPoint.y - startPoint.y));
		return new Point(x, y);
	}

}
