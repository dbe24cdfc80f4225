/*
 * The styled attributes that MaxHeightView reads: ATTRS holds the framework's maxHeight attribute
 * and MAX_HEIGHT_INDEX is its index in ATTRS.
 */
package a.b.a.b;

public final class MaxHeightAttrs {
    public static final int[] ATTRS = {android.R.attr.maxHeight};
    public static final int MAX_HEIGHT_INDEX = 0;
}
