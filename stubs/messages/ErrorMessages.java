// A stand-in for the video-player SDK's ErrorMessages (com.ralronia.aegis; the SDK's own class is
// not in the tree): the text its player host reports with an error code.
package messages;

public final class ErrorMessages {
    private ErrorMessages() {}

    public static String forCode(int code) {
        return "Player error " + code;
    }
}
