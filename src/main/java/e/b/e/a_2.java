package e.b.e;

/**
 * HTTP or server error: the backend answered with a status outside 2xx.
 */
public class a_2 extends Exception {

    public a_2(int code, String message) {
        super("HTTP " + code + " " + message);
    }
}
