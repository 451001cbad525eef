/*
 * Wraps a SessionHandle built from a wallet bundle so callers can open an applet by AID, exchange
 * string commands and close it. As a task it is always done and its run does nothing.
 */
package app.core;

/**
 * Дополнительный канал для взаимодействия с апплетом: выбор AID, обмен командами и закрытие.
 */
@SuppressWarnings("WeakerAccess")
public final class SecureElementSession extends AbstractTask {

  private final SessionHandle channel;

  SecureElementSession(WalletBundle bundle) {
    channel = new SessionHandle(bundle);
    channel.setAidCheckEnabled(false);
  }

  @Override
  public boolean isDone() {
    return true;
  }

  @Override
  public void run() {

  }

  public String openAid(String aid) {
    // A failed open returns an empty string, which callers cannot tell apart from an empty select
    // response.
    if (!channel.openChannelWithAID(aid)) return "";
    return channel.getSelectResponse();
  }

  public String exchange(String command) {
    return channel.exchange(command);
  }

  public void closeApplet() {
    channel.closeService();
  }

}
