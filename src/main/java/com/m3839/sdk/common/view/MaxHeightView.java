/*
 * A ScrollView whose measured height is capped at maxHeight. The cap is read from a styled
 * attribute when the view is built; when that attribute is missing or not positive, the default
 * from DisplayUtils.dpToPx with 180f is used. onMeasure clamps the height spec size before
 * delegating to ScrollView.
 */
package com.m3839.sdk.common.view;

import a.b.a.b.g0.DisplayUtils;
import a.b.a.b.MaxHeightAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightView extends ScrollView {

    private float maxHeight = 0.f;

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    MaxHeightAttrs.ATTRS, 0, 0);
            // Reads MAX_HEIGHT_INDEX of the attributes obtained with ATTRS and falls back to 0 when
            // it is absent, so the default below applies.
            maxHeight = typedArray.getDimensionPixelSize(MaxHeightAttrs.MAX_HEIGHT_INDEX, 0);
            typedArray.recycle();
        }
        if (maxHeight <= 0) {
            // 默认最大高度 180dp
            maxHeight = DisplayUtils.dpToPx(context, 180f);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY and AT_MOST sizes are clamped and keep their mode; UNSPECIFIED becomes AT_MOST
        // maxHeight. With maxHeight 400, AT_MOST 900 becomes AT_MOST 400 and EXACTLY 300 stays
        // EXACTLY 300.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            heightSpecSize = heightSpecSize <= maxHeight
                    ? heightSpecSize
                    : (int) maxHeight;
        }
        if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
            heightSpecSize = (int) maxHeight;
            heightSpecMode = MeasureSpec.AT_MOST;
        }
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            heightSpecSize = heightSpecSize <= maxHeight
                    ? heightSpecSize
                    : (int) maxHeight;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                heightSpecSize, heightSpecMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
