// Replacement of the wrapper runtime's web view that the code was written against.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ConcreteViewWrapper {
    public void Initialize(BA ba, String event) {
        innerInitialize(ba, event, new WebView(ba.context));
    }

    private WebView web() {
        return (WebView) getObject();
    }

    public void setZoomEnabled(boolean enabled) {
        web().getSettings().setSupportZoom(enabled);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        web().getSettings().setJavaScriptEnabled(enabled);
    }

    public void LoadHtml(String html) {
        web().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
