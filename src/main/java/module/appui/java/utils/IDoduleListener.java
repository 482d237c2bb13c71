package module.appui.java.utils;

/**
 * Result of a DoModule action: the request code the caller passed, the server's hint and the
 * whole reply.
 */
public interface IDoduleListener {
    void typeDo(int type, String hint, String data);
}
