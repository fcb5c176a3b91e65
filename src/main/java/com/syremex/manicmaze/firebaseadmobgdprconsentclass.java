/*
 * Handles interstitial ads and the consent check for them. _initialize builds the runtime context,
 * runs _class_globals to create the consent manager and both interstitial wrappers, initializes
 * the wrappers and starts the asynchronous consent lookup. loadAds asks each wrapper that is not
 * ready to load, and showInterstitialIfDue shows at most one ad once the minimum interval has
 * passed, preferring _interstitialad over _tappxinterstitial_wrapper. State is shared with main
 * through static fields: _remove_ads and _personalizedads are read here, while _ineeaorunknown and
 * _interstitialshown are written. _initialize must run before any other method, since the wrappers
 * exist only after _class_globals.
 */
package com.syremex.manicmaze;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.syremex.tappx.tappxinterstitial;

import java.lang.reflect.Method;
import java.util.HashMap;

public class firebaseadmobgdprconsentclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by all instances; the first instance's innerInitialize fills it and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _admobpublisherid = "";
    public ConsentManager _consentmanager = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public String _interstitialadunitid = "";
    public tappxinterstitial _tappxinterstitial_wrapper = null;
    public String _tappxappkey = "";
    /**
     * Minimum gap between two shown interstitials, in minutes; it is multiplied by 60000 before
     * being compared with milliseconds.
     */
    public long _admobadintervalminutes = 0;
    /**
     * Time of the last shown interstitial in milliseconds from DateTime.getNow; after _initialize
     * only showInterstitialIfDue updates it.
     */
    public long _lastadshowntime = 0;
    public httputils2service _httputils2service = null;
    public main _main = null;

    /**
     * Raised through the "adI" event prefix given at initialization when the interstitial is
     * closed; reloading here keeps an ad ready for the next showInterstitialIfDue.
     */
    public String _adi_adclosed() throws Exception {
        loadAds();
        return "";
    }

    public String _adi_failedtoreceivead(String s) throws Exception {
        this.__c.Log("ad failed " + s);
        return "";
    }

    public String _adi_receivead() throws Exception {
        this.__c.Log("ad received");
        return "";
    }

    /**
     * Creates the BA context only once per instance, then runs class_globals, which creates the
     * wrappers every later method uses; shell mode calls it through reflection, otherwise it is
     * raised as an event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.syremex.manicmaze.firebaseadmobgdprconsentclass");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", firebaseadmobgdprconsentclass.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        this._admobpublisherid = "pub-0000000000000000";
        this._consentmanager = new ConsentManager();
        this._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        this._interstitialadunitid = "ca-app-pub-0000000000000000/0000000000";
        this._tappxinterstitial_wrapper = new tappxinterstitial();
        this._tappxappkey = "YOUR_TAPPX_APP_KEY";
        this._admobadintervalminutes = 5;
        this._lastadshowntime = 0;
        return "";
    }

    // Target of the WaitFor in ResumableSub_ConsentStateInit.
    public void _consent_infoupdated(boolean success) throws Exception {
    }

    /**
     * State machine for the consent lookup: state 0 starts the request and suspends, the resumed
     * call enters state 11 with the result, and states 1 to 10 log it and store the EEA flag
     * before ending at -1.
     */
    public static class ResumableSub_ConsentStateInit extends BA.ResumableSub {
        boolean _success = false;
        firebaseadmobgdprconsentclass parent;

        public ResumableSub_ConsentStateInit(firebaseadmobgdprconsentclass parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        this.parent._consentmanager.Initialize(ba, "consent");
                        this.parent._consentmanager.RequestInfoUpdate(Common.ArrayToList(new Object[]{this.parent._admobpublisherid}));
                        Common.WaitFor("consent_infoupdated", ba, this, null);
                        // Set before returning so the resume triggered by consent_infoupdated
                        // starts by copying result[0].
                        this.state = 11;
                        return;
                    case 1:
                        this.state = 4;
                        // A failed update is only logged; the flow still falls through to state 4
                        // and sets main._ineeaorunknown from whatever the manager reports.
                        if (!this._success) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        this.parent.__c.Log("Error getting consent state: " + Common.SmartStringFormatter("", Common.LastException(ba).getObject()));
                        continue;
                    case 4:
                        this.state = 5;
                        this.parent.__c.Log("Consent state: " + Common.SmartStringFormatter("", this.parent._consentmanager.getConsentState()) + " EU: " + Common.SmartStringFormatter("", this.parent._consentmanager.getIsRequestLocationInEeaOrUnknown()));
                        continue;
                    case 5:
                        this.state = 10;
                        if (this.parent._consentmanager.getIsRequestLocationInEeaOrUnknown()) {
                            this.state = 7;
                            continue;
                        } else {
                            this.state = 9;
                            continue;
                        }
                    case 7:
                        this.state = 10;
                        main._ineeaorunknown = true;
                        continue;
                    case 9:
                        this.state = 10;
                        main._ineeaorunknown = false;
                        continue;
                    case 10:
                        this.state = -1;
                        continue;
                    case 11:
                        this.state = 1;
                        this._success = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Returns as soon as the state machine suspends at the WaitFor, so the EEA flag in main is not
     * yet set when _initialize returns.
     */
    public void initConsentState() throws Exception {
        new ResumableSub_ConsentStateInit(this).resume(this.ba, null);
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // Start one day back so the first interstitial is not held back by the interval.
        this._lastadshowntime = DateTime.getNow() - 86400000;
        // Must follow innerInitialize, because the wrapper is created in _class_globals and needs
        // this.ba.
        this._interstitialad.Initialize(this.ba, "adI", this._interstitialadunitid);
        this._tappxinterstitial_wrapper._initialize(this.ba, this._tappxappkey, 1, false);
        initConsentState();
        return "";
    }

    public String loadInterstitialAd() throws Exception {
        AdViewWrapper.AdRequestBuilderWrapper adRequestBuilderWrapper = new AdViewWrapper.AdRequestBuilderWrapper();
        adRequestBuilderWrapper.Initialize();
        // The flag is read at load time, so a change from the privacy checkbox affects only later
        // loads.
        if (!main._personalizedads) {
            adRequestBuilderWrapper.NonPersonalizedAds();
        }
        this._interstitialad.LoadAdWithBuilder(adRequestBuilderWrapper);
        return "";
    }

    /**
     * Each wrapper loads only when it is not ready, so a loaded but unshown ad is not replaced;
     * nothing loads while main._remove_ads is set.
     */
    public String loadAds() throws Exception {
        if (!main._remove_ads) {
            if (!this._interstitialad.getReady()) {
                loadInterstitialAd();
            }
            if (!this._tappxinterstitial_wrapper._getready()) {
                // The consent permission is copied from main._personalizedads before every load of
                // this wrapper.
                this._tappxinterstitial_wrapper._setalloweuconsent(main._personalizedads);
                this._tappxinterstitial_wrapper._load();
            }
        }
        return "";
    }

    /**
     * Only updates the shared flag; no ad is reloaded here.
     */
    public String setPersonalizedAds(boolean _allow) throws Exception {
        main._personalizedads = _allow;
        return "";
    }

    public String showInterstitialIfDue() throws Exception {
        if (!main._remove_ads) {
            // With the interval of 5 minutes the threshold is 300000 ms: a call 120000 ms after
            // the last show is skipped, while the first call after _initialize sees a gap of about
            // 86400000 ms and passes.
            if (DateTime.getNow() - this._lastadshowntime >= this._admobadintervalminutes * 60000) {
                // _interstitialad wins when both are ready; if neither is ready the timestamp
                // stays unchanged, so the next call tries again at once.
                if (this._interstitialad.getReady()) {
                    this._lastadshowntime = DateTime.getNow();
                    main._interstitialshown = 1;
                    this._interstitialad.Show();
                } else if (this._tappxinterstitial_wrapper._getready()) {
                    this._lastadshowntime = DateTime.getNow();
                    main._interstitialshown = 1;
                    this._tappxinterstitial_wrapper._show();
                }
            }
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
