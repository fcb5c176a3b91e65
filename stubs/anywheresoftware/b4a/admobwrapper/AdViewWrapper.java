// Stand-in for the AdMob library (an ad service, not rebuilt): no network; a load makes an ad ready
// and raises <event>_receivead, a show hands it out and raises <event>_adclosed. It logs each call.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class AdViewWrapper {
    public static class AdRequestBuilderWrapper {
        public boolean nonPersonalized;

        public void Initialize() {
        }

        public void NonPersonalizedAds() {
            nonPersonalized = true;
        }
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String event;
        private boolean ready;

        /**
         * The unit id is ignored here and no ad is requested, whereas the AdMob library uses it to
         * fetch an ad from the network.
         */
        public void Initialize(BA ba, String event, String unitId) {
            this.ba = ba;
            this.event = event;
        }

        public void LoadAdWithBuilder(AdRequestBuilderWrapper request) {
            Common.Log("AdMob stand-in: load, " + (request.nonPersonalized ? "non-personalized" : "personalized"));
            ready = true;
            ba.raiseEventLater(this, event + "_receivead");
        }

        public boolean getReady() {
            return ready;
        }

        public void Show() {
            Common.Log("AdMob stand-in: show");
            ready = false;
            ba.raiseEventLater(this, event + "_adclosed");
        }
    }
}
