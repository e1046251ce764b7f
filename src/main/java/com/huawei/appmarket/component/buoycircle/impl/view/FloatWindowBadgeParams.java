package com.huawei.appmarket.component.buoycircle.impl.view;

import buoy.circle.sdk.impl.base.common.util.DisplayUtil;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Badge size and margins in dp. They are converted to pixel layout params for a FrameLayout.
 */
public class FloatWindowBadgeParams {
    private int bottomMargin;
    private int height;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int width;

    /**
     * All values are zero until setParams is called.
     */
    public FloatWindowBadgeParams() {
    }

    /**
     * The argument order puts the right margin before the left.
     */
    public void setParams(int Width, int Height, int RightMargin, int LeftMargin, int TopMargin, int BottomMargin) {
        this.width = Width;
        this.height = Height;
        this.rightMargin = RightMargin;
        this.leftMargin = LeftMargin;
        this.topMargin = TopMargin;
        this.bottomMargin = BottomMargin;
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
        return "FloatWindowBadgeParams[width=" + this.width + ",height=" + this.height + ",rightMargin=" + this.rightMargin + ",leftMargin=" + this.leftMargin + ",topMargin=" + this.topMargin + ",bottomMargin=" + this.bottomMargin;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    /**
     * Gravity 53 is TOP | RIGHT (48 | 5), so the badge sits in the top-right corner, offset by the
     * margins. Every dp value goes through DisplayUtil.dp2px.
     */
    public FrameLayout.LayoutParams createLayoutParams(Context context) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dp2px(context, (float) getWidth()), DisplayUtil.dp2px(context, (float) getHeight()), 53);
        layoutParams.rightMargin = DisplayUtil.dp2px(context, (float) getRightMargin());
        layoutParams.leftMargin = DisplayUtil.dp2px(context, (float) getLeftMargin());
        layoutParams.topMargin = DisplayUtil.dp2px(context, (float) getTopMargin());
        layoutParams.bottomMargin = DisplayUtil.dp2px(context, (float) getBottomMargin());
        return layoutParams;
    }
}
