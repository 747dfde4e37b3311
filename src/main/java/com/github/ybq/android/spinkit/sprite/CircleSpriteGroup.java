/*
 * Lays out and draws the child sprites evenly around a circle. On each bounds change, every child
 * gets the same small box at the top centre of the bounds. When drawing, child i is rotated by 360
 * * i / count degrees about the centre.
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class CircleSpriteGroup extends SpriteContainer {

  @Override
  public void drawChild(Canvas canvas) {
    for (int i = 0; i < getChildCount(); i++) {
      Sprite sprite = getChildAt(i);
      // save and restoreToCount stop each rotation from adding to the next child's.
      int count = canvas.save();
      // Integer arithmetic: with 12 children child 5 sits at 150 degrees, while with 7 children
      // child 1 sits at 51 rather than 51.4.
      int rotate = 360 * i / getChildCount();
      canvas.rotate(rotate, getBounds().centerX(), getBounds().centerY());
      sprite.draw(canvas);
      canvas.restoreToCount(count);
    }
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    bounds = clipSquare(bounds);
    // The half-width r is pi times the width, divided by 3.6 and then by the child count. A 120 px
    // square with 12 children gives 376.99 / 3.6 / 12 ≈ 8.7, so r = 8 and each child box is 16 x
    // 16 px.
    double circumference = Math.PI * bounds.width();
    circumference /= 3.6f;
    circumference /= getChildCount();
    int r = (int) circumference;
    int l = bounds.centerX() - r;
    int right = bounds.centerX() + r;
    for (int i = 0; i < getChildCount(); i++) {
      Sprite sprite = getChildAt(i);
      sprite.setDrawBounds(l, bounds.top, right, bounds.top + (r * 2));
    }
  }
}
