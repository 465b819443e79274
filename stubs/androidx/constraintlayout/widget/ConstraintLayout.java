/*
 * Stand-in for AndroidX's ConstraintLayout, which no registry reachable here serves: a plain
 * FrameLayout, enough for layouts that use it as a row container and code that looks it up.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
