/*
 * Stand-in for the sliding menu library's view: holds a menu behind the content. A swipe to the
 * right slides the content aside, leaving the behind offset of it showing; a swipe to the left or
 * showContent() slides it back.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	private final FrameLayout behind, content;
	private int behindOffset;
	private boolean menuShowing;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		content = new FrameLayout(context);
		addView(behind);
		addView(content);
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view);
	}

	public void setContent(View view) {
		content.removeAllViews();
		content.addView(view);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		slide();
	}

	public void showContent() {
		menuShowing = false;
		slide();
	}

	private void slide() {
		// Jumps at once, where the library's showContent() scrolls smoothly.
		content.setTranslationX(menuShowing ? getWidth() - behindOffset : 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		slide();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				menuShowing = dx > 0;
				slide();
				// a swipe is no tap on the views below
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
		}
		return super.dispatchTouchEvent(event);
	}
}
