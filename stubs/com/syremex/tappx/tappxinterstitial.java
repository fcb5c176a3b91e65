// Stand-in for the Tappx interstitial (an ad service, not rebuilt): no network; a load makes an ad
// ready, a show hands it out. It logs each call with the EU consent it was given.
package com.syremex.tappx;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Load sets ready and show clears it; initialize ignores its arguments, and nothing is fetched.
 */
public class tappxinterstitial {
    public boolean _alloweuconsent = false;
    public boolean _ready = false;

    public String _initialize(BA ba, String appKey, int count, boolean autoShow) {
        return "";
    }

    public boolean _getready() {
        return _ready;
    }

    public String _setalloweuconsent(boolean allow) {
        _alloweuconsent = allow;
        return "";
    }

    public String _load() {
        Common.Log("Tappx stand-in: load, EU consent " + _alloweuconsent);
        _ready = true;
        return "";
    }

    public String _show() {
        Common.Log("Tappx stand-in: show");
        _ready = false;
        return "";
    }
}
