/*
 * Holds the badge's width, height and four margins in dp, all 0 until setParams fills them in one
 * call. createLayoutParams turns them into FrameLayout params in pixels, with gravity fixed to
 * top-right. BadgeView uses the result for the badge's first layout and reads the margins again in
 * setBadgeLayoutParams.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import buoy.circle.sdk.impl.base.common.util.DisplayUtil;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class FloatWindowBadgeParams {
    private int bottomMargin;
    private int height;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int width;

    public FloatWindowBadgeParams() {
    }

    /**
     * The margins are taken in the order right, left, top, bottom, after width and height. Callers
     * must pass them in exactly this order, because every argument is an int.
     */
    public void setParams(int width, int height, int rightMargin, int leftMargin, int topMargin, int bottomMargin) {
        this.width = width;
        this.height = height;
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    public int getHeight() {
        return this.height;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

    public int getTopMargin() {
        return this.topMargin;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        // Lists all six stored dp values for logging.
        return "FloatWindowBadgeParams[width=" + this.width + ",height=" + this.height + ",rightMargin=" + this.rightMargin + ",leftMargin=" + this.leftMargin + ",topMargin=" + this.topMargin + ",bottomMargin=" + this.bottomMargin;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    /**
     * The badge sits in the top-right corner, offset by the margins. Every dp value goes through
     * DisplayUtil.dp2px.
     */
    public FrameLayout.LayoutParams createLayoutParams(Context context) {
        // Width and height are converted the same way as the margins. The top-right gravity set
        // here can later be changed with BadgeView.setBadgeGravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dp2px(context, getWidth()), DisplayUtil.dp2px(context, getHeight()), Gravity.TOP | Gravity.RIGHT);
        layoutParams.rightMargin = DisplayUtil.dp2px(context, getRightMargin());
        layoutParams.leftMargin = DisplayUtil.dp2px(context, getLeftMargin());
        layoutParams.topMargin = DisplayUtil.dp2px(context, getTopMargin());
        layoutParams.bottomMargin = DisplayUtil.dp2px(context, getBottomMargin());
        return layoutParams;
    }
}
