/*
 * Names the two stream types, each carrying its protocol name string.
 */
package com.ralronia.aegis.player.engine;

enum StreamType {
    DASH("dash"), HLSE("hlse");

    private final String protocolName;
    StreamType(String protocolName) {
        this.protocolName = protocolName;
    }

    String getProtocolName() {
        return protocolName;
    }
}
