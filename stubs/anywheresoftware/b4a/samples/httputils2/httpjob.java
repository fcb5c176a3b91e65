// Replacement of the HTTP helper's job that the code was written against: a GET request sent off
// the main thread once the calling sub has set its headers; its end raises jobdone on the target.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class httpjob {
    public static class OkHttpRequest {
        final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        int timeout = 30000;

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    public boolean _success = false;
    private BA ba;
    private final OkHttpRequest request = new OkHttpRequest();
    private String body = "";

    public String _initialize(BA ba, String name, Object target) {
        // The name and target are ignored here, whereas the HTTP helper's job keeps them and
        // reports JobDone to the target module.
        this.ba = ba;
        return "";
    }

    public String _download(String link) {
        BA.post(() -> new Thread(() -> send(link)).start());
        return "";
    }

    public OkHttpRequest _getrequest() {
        return request;
    }

    private void send(String link) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
            c.setConnectTimeout(request.timeout);
            c.setReadTimeout(request.timeout);
            request.headers.forEach(c::setRequestProperty);
            try (InputStream in = c.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            _success = c.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            _success = false;
        }
        BA.post(() -> ba.raiseEvent(this, "jobdone", this));
    }

    public String _getstring() {
        return body;
    }

    public String _release() {
        // Does nothing here, whereas the helper's Release deletes the job's downloaded temporary
        // file.
        return "";
    }
}
