// Stand-in for Firebase Remote Config, replacing its server: fetch reads the server's values from
// the JSON object file named by the system property firebase.remoteconfig.template, and fails
// when that is unset, empty or unreadable. activateFetched makes the fetched values active; getString
// gives the active value, else the registered default as text, else "".
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final String TEMPLATE_PROPERTY = "firebase.remoteconfig.template";
    private static final String TAG = "RemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Ignored here; the real settings switch developer mode.
     */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Ignores cacheExpirationSeconds and returns an already finished Task; the real fetch is
     * asynchronous and may serve cached values younger than that age.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String template = System.getProperty(TEMPLATE_PROPERTY);
        try {
            if (template == null || template.isEmpty()) {
                throw new IOException("no template: system property " + TEMPLATE_PROPERTY + " is unset");
            }
            JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(template)), StandardCharsets.UTF_8));
            Map<String, String> read = new HashMap<>();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                read.put(key, values.getString(key));
            }
            fetched = read;
            Log.i(TAG, "fetched " + read.size() + " values from " + template);
            return new Task<>(null, null);
        } catch (Exception e) {
            Log.i(TAG, "fetch failed: " + e);
            return new Task<>(null, e);
        }
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}
