package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.animation.AnimationUtils;

/**
 * 描述：把子精灵绘制出来,但是对自己不做任何的绘制.只是把子精灵管理起来.
 */
public abstract class SpriteContainer extends Sprite {

  private Sprite[] sprites;
  private int color;

  public SpriteContainer() {
    // Children are created and wired up in the constructor, so a subclass's onCreateChild() runs before the
    // subclass's own fields are set.
    sprites = onCreateChild();
    initCallBack();
    onChildCreated(sprites);
  }

  private void initCallBack() {
    if (sprites != null) {
      for (Sprite sprite : sprites) {
        // Each child's invalidations go to this container, which lets it redraw when any child
        // changes.
        sprite.setCallback(this);
      }
    }
  }

  @Override public int getColor() {
    return color;
  }

  @Override public void setColor(int color) {
    this.color = color;
    // The colour is stored here and pushed down to every child, and the container reports this
    // stored value.
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setColor(color);
    }
  }

  @Override protected void drawSelf(Canvas canvas) {
    // 容器只画子精灵,不能对本身进行任何的绘制.
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    drawChild(canvas);
  }

  public Sprite getChildAt(int i) {
    // Returns null when there are no children. An index outside the array throws.
    return sprites == null ? null : sprites[i];
  }

  public abstract Sprite[] onCreateChild();

  @Override public boolean isRunning() {
    // Counts as running if any child is running or if its own animation is.
    return AnimationUtils.isRunning(sprites) || super.isRunning();
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Walks the array without a null check, so a subclass whose onCreateChild() returns null fails here,
    // unlike the other loops in this class.
    for (Sprite sprite : sprites) {
      sprite.setBounds(bounds);
    }
  }

  public int getChildCount() {
    return sprites == null ? 0 : sprites.length;
  }

  @Override public void start() {
    super.start();
    AnimationUtils.start(sprites);
  }

  @Override public void stop() {
    super.stop();
    AnimationUtils.stop(sprites);
  }

  // 子类重写他，以确定是否要压栈，平移画布操作之类
  public void drawChild(Canvas canvas) {
    if (sprites != null) {
      for (Sprite sprite : this.sprites) {
        // Each child draws between a save and a restore, so a canvas change one child makes does
        // not reach the next.
        int count = canvas.save();
        sprite.draw(canvas);
        canvas.restoreToCount(count);
      }
    }
  }

  // Called once the child sprites have been created.
  public void onChildCreated(Sprite... sprites) {
  }

  @Override public ValueAnimator onCreateAnimation() {
    return null;
  }
}
