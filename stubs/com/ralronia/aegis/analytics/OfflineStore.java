// A stand-in for the video-player SDK's analytics store (the SDK's own class is not in the tree).
// The player host and view create none here (their factories return null); this is the one call
// they make on it.
package com.ralronia.aegis.analytics;

public interface OfflineStore {
    void logEvent(String name, String payload);
}
