package com.github.ybq.android.spinkit.d;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.c.a_2;

/**
 * 描述：把子精灵绘制出来,但是对自己不做任何的绘制.只是把子精灵管理起来.
 */
public abstract class SpriteContainer extends f_2 {

  private f_2[] B;
  private int C;

  public SpriteContainer() {
    // Children are created and wired up in the constructor, so a subclass's s() runs before the
    // subclass's own fields are set.
    B = s();
    t();
    a(B);
  }

  private void t() {
    if (B != null) {
      for (f_2 sprite : B) {
        // Each child's invalidations go to this container, which lets it redraw when any child
        // changes.
        sprite.setCallback(this);
      }
    }
  }

  @Override public int a() {
    return C;
  }

  @Override public void b(int alpha) {
    C = alpha;
    // The alpha is stored here and pushed down to every child, and the container reports this
    // stored value.
    for (int i = 0; i < r(); i++) {
      h(i).b(alpha);
    }
  }

  @Override protected void a(Canvas canvas) {
    // 容器只画子精灵,不能对本身进行任何的绘制.
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    b(canvas);
  }

  public f_2 h(int i) {
    // Returns null when there are no children. An index outside the array throws.
    return B == null ? null : B[i];
  }

  public abstract f_2[] s();

  @Override public boolean isRunning() {
    // Counts as running if any child is running or if its own animation is.
    return a_2.a(B) || super.isRunning();
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Walks the array without a null check, so a subclass whose s() returns null fails here,
    // unlike the other loops in this class.
    for (f_2 sprite : B) {
      sprite.setBounds(bounds);
    }
  }

  public int r() {
    return B == null ? 0 : B.length;
  }

  @Override public void start() {
    super.start();
    a_2.b(B);
  }

  @Override public void stop() {
    super.stop();
    a_2.c(B);
  }

  // 子类重写他，以确定是否要压栈，平移画布操作之类
  public void b(Canvas canvas) {
    if (B != null) {
      for (f_2 sprite : this.B) {
        // Each child draws between a save and a restore, so a canvas change one child makes does
        // not reach the next.
        int count = canvas.save();
        sprite.draw(canvas);
        canvas.restoreToCount(count);
      }
    }
  }

  // Called once the child sprites have been created.
  public void a(f_2... sprites) {
  }

  @Override public ValueAnimator p() {
    return null;
  }
}
