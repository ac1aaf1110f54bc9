// Stand-in for Mixpanel (not served here): keeps what it is sent so a run can read it.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();
    private final List<String> eventNames = new ArrayList<>();
    private final List<JSONObject> eventProperties = new ArrayList<>();

    private MixpanelAPI() {}

    /** One instance per token. */
    public static MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        synchronized (instances) {
            MixpanelAPI api = instances.get(token);
            if (api == null) {
                api = new MixpanelAPI();
                instances.put(token, api);
            }
            return api;
        }
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        eventNames.add(eventName);
        eventProperties.add(properties);
    }

    /** Reader: every tracked event name, in order. */
    public synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(eventNames);
    }

    /** Reader: the properties of each tracked event (null when none), in the order of getTrackedEvents. */
    public synchronized List<JSONObject> getTrackedProperties() {
        return new ArrayList<>(eventProperties);
    }
}
