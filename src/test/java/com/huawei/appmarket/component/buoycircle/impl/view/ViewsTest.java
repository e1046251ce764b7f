/*
 * Checks BadgeView and GifImageView under Robolectric at xhdpi. BadgeView takes its size and
 * margins from FloatWindowBadgeParams. setTargetView puts the target inside a FrameLayout wrapper
 * that takes the target's slot in its parent; retargeting moves the badge and null removes it.
 * GifImageView decodes its src through Movie, which ShadowGifMovie replaces with a JDK ImageIO
 * decoder that records size, total delay and draw calls.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.*;
import android.view.*;
import android.widget.*;

import buoy.circle.sdk.impl.base.common.util.ResourceLoaderUtil;
import com.cmcm.arrowio.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;

import java.io.InputStream;
import javax.imageio.*;
import javax.imageio.metadata.IIOMetadataNode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

/**
 * xhdpi has density 2, and every pixel value asserted below is a dp value from setParams doubled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewsTest {
    private Context ctx;
    private FloatWindowBadgeParams params;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        ResourceLoaderUtil.setContext(ctx);
        params = new FloatWindowBadgeParams();
        // The values are read as width 16, height 12, then margins right 4, left 1, top 2, bottom
        // 3, so at xhdpi they become 32x24 with margins 8, 2, 4, 6.
        params.setParams(16, 12, 4, 1, 2, 3);
    }

    /**
     * Puts the target between two siblings in a 30x40 slot, so tests can check that the wrapper
     * lands at index 1 and keeps the height of 40.
     */
    private View targetIn(ViewGroup parent) {
        View target = new View(ctx);
        parent.addView(new View(ctx));
        parent.addView(target, new LinearLayout.LayoutParams(30, 40));
        parent.addView(new View(ctx));
        return target;
    }

    /**
     * Prints size, gravity and margins in right, left, top, bottom order, so one string comparison
     * covers all of them.
     */
    private static String box(FrameLayout.LayoutParams lp) {
        return lp.width + "x" + lp.height + " " + lp.gravity + " " + lp.rightMargin + " " + lp.leftMargin + " "
                + lp.topMargin + " " + lp.bottomMargin;
    }

    @Test
    public void badgeWrapsTargetInItsSlotAndShowsCountTopRight() {
        LinearLayout row = new LinearLayout(ctx);
        View icon = targetIn(row);
        BadgeView badge = new BadgeView(ctx);
        badge.initBadge(params);
        badge.setTargetView(icon);
        badge.setBadgeCount("3");

        // The count stays 3 because the wrapper replaces the target in place instead of being
        // appended.
        assertEquals(3, row.getChildCount());
        FrameLayout wrapper = (FrameLayout) row.getChildAt(1);
        assertEquals(40, wrapper.getLayoutParams().height);
        assertSame(icon, wrapper.getChildAt(0));
        // Inside the wrapper, the target's width is changed to fill the wrapper.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, icon.getLayoutParams().width);
        // The badge is the wrapper's last child, so it draws above the target.
        assertSame(badge, wrapper.getChildAt(wrapper.getChildCount() - 1));
        assertEquals("3", badge.getText().toString());
        // 53 is Gravity.TOP | Gravity.RIGHT (48 | 5). 32x24 and the margins 8 2 4 6 are the dp
        // values from setUp doubled.
        assertEquals("32x24 53 8 2 4 6", box((FrameLayout.LayoutParams) badge.getLayoutParams()));
        assertEquals(R.drawable.c_buoycircle_red_dot, shadowOf(badge.getBackground()).getCreatedFromResId());
    }

    @Test
    public void presetFrameParamsAreKeptAndOnlyMarginsChange() {
        BadgeView badge = new BadgeView(ctx);
        FrameLayout.LayoutParams preset = new FrameLayout.LayoutParams(10, 10, Gravity.BOTTOM);
        badge.setLayoutParams(preset);
        badge.initBadge(params);
        // FrameLayout params that are already set are kept as the same object, not replaced.
        assertSame(preset, badge.getLayoutParams());
        badge.setBadgeLayoutParams(null);
        // With null the preset is untouched; 80 is Gravity.BOTTOM.
        assertEquals("10x10 80 0 0 0 0", box(preset));
        badge.setBadgeLayoutParams(params);
        // With params, only the four margins change; the size and gravity of the preset survive.
        assertEquals("10x10 80 8 2 4 6", box(preset));
    }

    @Test
    public void retargetingMovesTheBadgeAndNullDetachesIt() {
        LinearLayout first = new LinearLayout(ctx), second = new LinearLayout(ctx);
        View a = targetIn(first);
        View b = targetIn(second);
        BadgeView badge = new BadgeView(ctx);
        badge.initBadge(params);
        badge.setTargetView(a);
        badge.setTargetView(b);
        ViewGroup wrapperA = (ViewGroup) first.getChildAt(1);
        // Retargeting leaves the first wrapper holding only its original target.
        assertEquals(1, wrapperA.getChildCount());
        assertSame(a, wrapperA.getChildAt(0));
        assertSame(second.getChildAt(1), badge.getParent());

        badge.setTargetView(null);
        assertNull(badge.getParent());
        // Detaching removes the badge but leaves b inside its wrapper.
        assertSame(b, ((ViewGroup) second.getChildAt(1)).getChildAt(0));
    }

    // Robolectric has no Movie natives (decodeStream gives null); this decodes the GIF with the JDK.
    @Implements(Movie.class)
    public static class ShadowGifMovie {
        /**
         * Filled by decodeStream and read back by the test. draws counts nDraw calls.
         */
        int width, height, duration, draws;

        @Implementation
        protected static Movie decodeStream(InputStream in) throws Exception {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(in));
            // A Movie is built through its long-handle constructor with 1L, so a shadow exists to
            // hold the decoded values.
            Movie movie = callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
            ShadowGifMovie s = Shadow.extract(movie);
            s.width = reader.getWidth(0);
            s.height = reader.getHeight(0);
            // GIF delayTime is in hundredths of a second, so each frame adds 10 times it in
            // milliseconds. The asserted 200 is that sum for placeholder_anim.
            for (int i = 0; i < reader.getNumImages(true); i++) {
                IIOMetadataNode gce = (IIOMetadataNode) ((IIOMetadataNode) reader.getImageMetadata(i)
                        .getAsTree("javax_imageio_gif_image_1.0")).getElementsByTagName("GraphicControlExtension").item(0);
                s.duration += 10 * Integer.parseInt(gce.getAttribute("delayTime"));
            }
            return movie;
        }

        @Implementation protected int width() { return width; }
        @Implementation protected int height() { return height; }
        @Implementation protected int duration() { return duration; }
        @Implementation protected void nDraw(long canvas, float x, float y, long paint) { draws++; }
    }

    @Test
    @Config(shadows = ShadowGifMovie.class)
    public void gifImageViewDecodesSrcMeasuresToWidthAndDraws() {
        GifImageView gif = new GifImageView(ctx, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@raw/placeholder_anim").build());
        // Width is fixed at 80 and the height spec 0 is unspecified, leaving height to the view;
        // it is expected to come out equal to the width.
        gif.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY), 0);
        assertEquals(80, gif.getMeasuredWidth());
        assertEquals(80, gif.getMeasuredHeight());
        gif.layout(0, 0, 80, 80);
        Canvas canvas = new Canvas(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888));
        gif.draw(canvas);
        ShadowGifMovie movie = Shadow.extract(getField(gif, "movie"));
        assertEquals(200, movie.duration);
        assertTrue(movie.draws > 0);
        movie.duration = 0; // a still image
        gif.draw(canvas);
        // The total of 2 after a second draw pins the nDraw calls of both draws, including the one
        // made after duration was set to 0.
        assertEquals(2, movie.draws);
    }
}
