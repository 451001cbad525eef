/*
 * Host callbacks a presenter relies on: mapping script names to text, building wallet models, and
 * creating the object exposed to scripts.
 */
package tw.com.norvato.lib.token.wallet.presenter;

public interface PresenterHost extends NavigatorProvider
{
  String resolveName(String name);

  WalletRequestKeys createModel(String id, String... values);

  FieldValidator createScriptObject(WalletRequestKeys model);
}
