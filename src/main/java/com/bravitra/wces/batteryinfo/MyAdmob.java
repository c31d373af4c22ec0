// Stand-in for the ad hook: no ad service here, so it shows no ad.
package com.bravitra.wces.batteryinfo;

import android.app.Activity;
import android.content.Context;

public class MyAdmob {
    /**
     * Neither argument is kept, so constructing one has no effect and stores nothing.
     */
    public MyAdmob(Context context, Activity activity) {
    }
}
