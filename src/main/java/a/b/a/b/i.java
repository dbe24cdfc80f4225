/*
 * The styled attributes that MaxHeightView reads: a holds the framework's maxHeight attribute and
 * b is its index in a.
 */
package a.b.a.b;

public final class i {
    public static final int[] a = {android.R.attr.maxHeight};
    public static final int b = 0;
}
