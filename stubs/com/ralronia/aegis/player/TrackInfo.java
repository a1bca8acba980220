// A stand-in for the player SDK's TrackInfo (the SDK's own class is not in the tree): one media
// track the player offers, with the fields the app's player controls read.
package com.ralronia.aegis.player;

public final class TrackInfo {
    public static final int TYPE_VIDEO = 2;

    public final int type;
    public final int width;
    public final int height;

    public TrackInfo(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
