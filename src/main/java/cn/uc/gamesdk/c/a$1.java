/*
 * When run, passes the value of a.a(outer) to windowManager.removeView, and skips the call if
 * either of the two is null.
 */
package cn.uc.gamesdk.c;

import android.view.WindowManager;

class a$1 implements Runnable {
    final a outer;
    final WindowManager windowManager;

    a$1(a outer, WindowManager windowManager) {
        this.outer = outer;
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        if (a.a(this.outer) != null && this.windowManager != null) {
            this.windowManager.removeView(a.a(this.outer));
        }
    }
}
