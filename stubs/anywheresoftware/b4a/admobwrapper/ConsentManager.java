// Stand-in for the consent library (an ad service, not rebuilt): the update succeeds with the
// state unknown and the location in the EEA or unknown.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
    private BA ba;
    private String event;

    public void Initialize(BA ba, String event) {
        this.ba = ba;
        this.event = event;
    }

    public void RequestInfoUpdate(List publisherIds) {
        Common.Log("Consent stand-in: info update");
        ba.raiseEventLater(this, event + "_infoupdated", true);
    }

    public String getConsentState() {
        // A fixed value here, whereas the consent library reports the consent state it has stored.
        return "UNKNOWN";
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return true;
    }
}
