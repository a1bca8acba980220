package network.chaintech.cmptooltip;

public final class R {

    private R() {
    }
}
