/*
 * Starts the program as an Android activity. onCreate builds the activity's BA and raises
 * activity_create, which the BA routes by name to _activity_create. That sub wraps the activity in
 * a root view and sets it as content. It then creates the ad class and the game, both bound to the
 * activity's BA. The game later calls back with action strings, which _callback turns into ad
 * loads and shows. The static flags outlive a recreation of the activity, so the game and the ad
 * class read the same values across starts.
 */
package com.syremex.manicmaze;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The activity that starts the program. It holds the flags shared by the game and the ad class,
 * creates both, and hands the game's ad requests to the ad class through Callback.
 */
public class main extends android.app.Activity {
    /**
     * Built from this class's methods on the first creation, then reused by every later instance
     * in the process.
     */
    private static HashMap<String, Method> htSubs;
    public static main mostCurrent;
    public static boolean _personalizedads = false;
    public static boolean _remove_ads = false;
    public static boolean _firstrun = false;
    public static boolean _ineeaorunknown = false;
    public static int _interstitialshown = 0;
    public BA activityBA;
    public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
    public com.syremex.manicmaze.firebaseadmobgdprconsentclass _ads = null;
    public com.syremex.manicmaze.manicmaze_game _game = null;

    /**
     * Returns the Class itself, which is the key under which BA.of finds this activity's latest
     * BA.
     */
    public static Object getObject() {
        return main.class;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True only on the process's first creation of the activity.
        _firstrun = mostCurrent == null;
        // Tests set mostCurrent back to null to make the next creation count as a first run.
        mostCurrent = this;
        activityBA = new BA(null, this, htSubs, "com.syremex.manicmaze.main");
        if (htSubs == null) {
            activityBA.loadHtSubs(this.getClass());
            htSubs = activityBA.htSubs;
        }
        // The BA finds "activity_create" in htSubs, because loadHtSubs stored _activity_create
        // with its underscore dropped and its name lowercased.
        activityBA.raiseEvent(null, "activity_create");
    }

    public String _activity_create() throws Exception {
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper();
        _activity.Initialize(activityBA, "activity");
        setContentView((android.view.View) (_activity.getObject()));
        _ads = new com.syremex.manicmaze.firebaseadmobgdprconsentclass();
        _ads._initialize(activityBA);
        _game = new com.syremex.manicmaze.manicmaze_game();
        _game._initialize(activityBA, _activity);
        return "";
    }

    public String _callback(String _action) throws Exception {
        // Any other action gives -1 and is ignored.
        switch (BA.switchObjectToInt(_action, (Object) ("loadInterstitial"), (Object) ("showInterstitial"))) {
            case 0:
                _ads.loadAds();
                break;
            case 1:
                _ads.showInterstitialIfDue();
                break;
        }
        return "";
    }
}
