/*
 * Plays the animated image named by the view's android:src attribute through
 * android.graphics.Movie. Both constructors decode that raw resource once. onMeasure sets a scale
 * that stretches the movie to the measured width. Each draw picks a frame from the time since the
 * first draw, draws it scaled, and then invalidates, so frames keep coming while the view is
 * drawn. Without a decoded movie, the view takes its suggested minimum size and draws no frames.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends ImageView {
    private Movie movie;
    private int resourceId;
    private float scale;
    private long startTime = 0;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMovie(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadMovie(attrs);
    }

    private void loadMovie(AttributeSet attrs) {
        // The Movie frames are drawn through a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Reads the resource id given for android:src in the layout XML, or 0 when the attribute
        // is missing.
        this.resourceId = attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", "src", 0);
        InputStream in = getResources().openRawResource(this.resourceId);
        this.movie = Movie.decodeStream(in);
        try {
            // The stream is closed as soon as decoding returns, and a failure to close is only
            // printed.
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the ImageView's own drawable is never painted; only the
        // movie frame is.
        drawFrame(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.movie != null) {
            int width = this.movie.width();
            int height = this.movie.height();
            int leftWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // scale the movie so that it fills the available width
            this.scale = 1F / ((float) width / leftWidth);
            setMeasuredDimension(leftWidth, (int) (height * this.scale));
            return;
        }
        setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }

    private void drawFrame(Canvas canvas) {
        long time = SystemClock.uptimeMillis();
        // A start time of 0 means playback has not started, so the first draw sets it and shows
        // frame 0.
        if (this.startTime == 0L) {
            this.startTime = time;
        }
        if (this.movie != null) {
            int duration = movie.duration();
            // Taking the elapsed time modulo the duration loops playback: 2500 ms into a 1000 ms
            // movie shows frame 500. A still image has duration 0 and always shows time 0.
            int showTime = duration > 0 ? (int) ((time - this.startTime) % duration) : 0;
            movie.setTime(showTime);
            // Saving and restoring the canvas keeps the scale limited to this one movie draw.
            canvas.save();
            canvas.scale(this.scale, this.scale);
            movie.draw(canvas, 0F, 0F);
            canvas.restore();
            // Asks for another draw right away, which keeps the animation going.
            invalidate();
        }
    }
}
