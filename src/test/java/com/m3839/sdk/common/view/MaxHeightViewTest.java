/*
 * Robolectric tests of MaxHeightView's height cap. Each test measures the view at a fixed 100 px
 * width with an exact or unspecified height, and expects the result to be clamped to the cap. The
 * cap comes from the maxHeight attribute, or a 180 dp default.
 */
package com.m3839.sdk.common.view;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MaxHeightViewTest {
    private static int measuredHeight(MaxHeightView view, int exactHeight) {
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(exactHeight, MeasureSpec.EXACTLY));
        return view.getMeasuredHeight();
    }

    @Test
    public void capsAtMaxHeightAttribute() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.maxHeight, "400px").build();
        MaxHeightView view = new MaxHeightView(RuntimeEnvironment.getApplication(), attrs);
        // 900 requested against a 400 cap gives 400.
        assertEquals(400, measuredHeight(view, 900));
        // A height under the cap, 300, is kept.
        assertEquals(300, measuredHeight(view, 300));

        // Inside another scrolling container the height is unspecified, and the cap still holds.
        View content = new View(view.getContext());
        content.setMinimumHeight(900);
        view.addView(content);
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // UNSPECIFIED would let the 900 px child set the height; the cap still brings it down to
        // 400.
        assertEquals(400, view.getMeasuredHeight());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void defaultsTo180dp() {
        MaxHeightView view = new MaxHeightView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // xhdpi has density 2, so 180 dp is 180 × 2 + 0.5, truncated to 360 px.
        assertEquals(360, measuredHeight(view, 900));
    }
}
