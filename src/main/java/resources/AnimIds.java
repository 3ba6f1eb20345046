/*
 * Four animation ids with no instances of the class, each equal to the R.anim entry beside it.
 */
package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class AnimIds {
    private AnimIds() {}
    public static final int fabHide = R.anim.fab_hide;
    public static final int fabShow = R.anim.fab_show;
    public static final int rotateBack = R.anim.rotate_back;
    public static final int rotateForward = R.anim.rotate_forward;
}
