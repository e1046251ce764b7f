/*
 * Shows a red-dot badge, with optional text, on top of another view. setTargetView takes the
 * target out of its parent and puts a new FrameLayout at the same index. The target and then the
 * badge go inside that FrameLayout, so the badge is drawn over the target. initBadge gives the
 * badge FrameLayout params built from FloatWindowBadgeParams when it has none. The gravity and
 * margin setters change those params in place and cast to FrameLayout.LayoutParams, so they expect
 * such params to be set already.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import buoy.circle.sdk.impl.base.common.util.DisplayUtil;
import buoy.circle.sdk.impl.base.common.util.ResourceLoaderUtil;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context) {
        // Passing textViewStyle as the default style keeps the platform's normal TextView look
        // even though no attributes are given.
        super(context, null, android.R.attr.textViewStyle);
    }

    public int getBadgeGravity() {
        // This needs FrameLayout.LayoutParams on the badge, such as those initBadge sets.
        return ((FrameLayout.LayoutParams) getLayoutParams()).gravity;
    }

    public void initBadge(FloatWindowBadgeParams params) {
        // Params that are already FrameLayout params are kept as they are. A null params only
        // skips this step; the background and text are still set.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams) && params != null) {
            setLayoutParams(params.createLayoutParams(getContext()));
        }
        setBackgroundResource(ResourceLoaderUtil.getDrawableId("c_buoycircle_red_dot"));
        // Centres the count text.
        setGravity(Gravity.CENTER);
        // The badge starts empty, so only the dot shows until setBadgeCount supplies text.
        setBadgeCount("");
    }

    public void setBadgeCount(String badgeMsg) {
        setText(badgeMsg);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.gravity = gravity;
        // The params were changed in place, and setting them again asks for a new layout that uses
        // the new gravity.
        setLayoutParams(layoutParams);
    }

    public void setBadgeLayoutParams(FloatWindowBadgeParams params) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null || params == null) {
            return;
        }
        // The params hold dp values, and each margin is turned into pixels. Width, height and
        // gravity stay as they were.
        layoutParams.rightMargin = DisplayUtil.dp2px(getContext(), params.getRightMargin());
        layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), params.getLeftMargin());
        layoutParams.topMargin = DisplayUtil.dp2px(getContext(), params.getTopMargin());
        layoutParams.bottomMargin = DisplayUtil.dp2px(getContext(), params.getBottomMargin());
        setLayoutParams(layoutParams);
    }

    public void setTargetView(View targetView) {
        // The badge leaves any current parent first so it can be added again. With a null target
        // it simply stays detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (targetView == null) {
            return;
        }
        // wrap the target view in a FrameLayout so the badge can be drawn over it
        if (targetView.getParent() instanceof ViewGroup) {
            ViewGroup viewContainer = (ViewGroup) targetView.getParent();
            int targetIndex = viewContainer.indexOfChild(targetView);
            viewContainer.removeView(targetView);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            // The wrapper takes the target's old params so it fills the target's old slot. The
            // target is then set to fill the whole wrapper.
            badgeContainer.setLayoutParams(targetParams);
            targetView.setLayoutParams(
                    new ViewGroup
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            );
            // Inserting at the old index keeps the order of the sibling views unchanged.
            viewContainer.addView(badgeContainer, targetIndex, targetParams);
            badgeContainer.addView(targetView);
            // The badge is added after the target, so it is drawn above it.
            badgeContainer.addView(this);
        }

    }
}
