// Stand-in for support-v4's ViewCompat (only the call graphview 4.2.2 makes), delegating to the platform.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
