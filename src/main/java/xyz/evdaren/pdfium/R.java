package xyz.evdaren.pdfium;

public final class R {

    private R() {
    }
}
