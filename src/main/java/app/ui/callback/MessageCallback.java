package app.ui.callback;

/**
 * The Interface MessageCallback.
 */
public interface MessageCallback {
  /**
   * On message.
   *
   * @param message the message
   */
  void onMessage(String message);
}
