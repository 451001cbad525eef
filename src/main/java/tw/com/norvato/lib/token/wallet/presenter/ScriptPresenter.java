/*
 * Runs JavaScript calls for a wallet model through Mozilla Rhino, relying on a host that resolves
 * names and supplies the script-side object. isDefault enters a context, builds or reuses the
 * scope, and installs a logging bridge, the XmlHttpRequest class when a prefix was resolved, and
 * the host's script object. evaluateScript then builds a call string from a two-part function spec
 * and its arguments, runs it in that scope, and maps two fixed results to an error or to null.
 * delete exits the context and drops the scope unless setKeepScope(true) was called. The scope and
 * currentFunction persist across calls, so isDefault has to run before any evaluation.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.wallet.WalletManager;

public abstract class ScriptPresenter implements Navigator
{
  public final PresenterHost presenterHost;
  protected final WalletManager walletManager;
  protected final WalletRequestKeys walletModel;
  protected final String prefix;
  /**
   * Created lazily in isDefault and shared by every evaluation until delete clears it.
   */
  private Scriptable scope = null;
  private boolean keepScope = false;
  private Context jsContext;
  /**
   * Long part of the last spec that buildScript handled; when it changes, the host-resolved name
   * is put in front of the call.
   */
  protected String currentFunction;
  protected final FieldValidator scriptObject;

  protected ScriptPresenter(WalletManager walletManager, NavigatorProvider presenter, WalletRequestKeys model)
  {
    this.walletManager = walletManager;
    // The provider must really be a PresenterHost, or this cast throws ClassCastException.
    this.presenterHost = (PresenterHost) presenter;
    this.walletModel = model;

    // Without a model, prefix and scriptObject stay null, so isDefault skips the XmlHttpRequest
    // class and the script object.
    if (this.walletModel != null)
    {
      this.prefix = this.walletModel.resolveKey(decodeString('\0', 0, 10).intern());
      this.scriptObject = this.presenterHost.createScriptObject(this.walletModel);
    }
    else
    {
      this.prefix = null;
      this.scriptObject = null;
    }
  }

  @Override
  public final String toString()
  {
    String serviceName = walletModel == null ? decodeString('\0', 20, 17).intern() : (decodeString('\0', 10, 10).intern() + walletModel.getServiceName());
    return serviceName;
  }

  /** The name that the host gives to a script function or field. */
  protected String resolveName(String name)
  {
    return presenterHost.resolveName(name);
  }

  /**
   * When true, delete leaves scope and currentFunction in place, and the next isDefault reuses the
   * scope with any globals earlier scripts left in it.
   */
  protected void setKeepScope(boolean keepScope)
  {
    this.keepScope = keepScope;
  }

  private static final byte[] keyBytes;
  private static int keyOffset;
  static
  {
    initDecodeTables();
    keyBytes = new byte[] {};

    // With 89 here, keyOffset & 7 is 1, the key the exception handlers pass to decodeKey.
    keyOffset = 89;
  }

  @Override
  public synchronized boolean isDefault()
  {
    try
    {
      // A new factory and context on each call; Rhino binds the context to this thread until
      // Context.exit in delete.
      this.jsContext = new PresenterContextFactory(this).enterContext();
      // Level -1 makes Rhino interpret scripts instead of compiling them to bytecode.
      this.jsContext.setOptimizationLevel(-1);
      if (scope == null)
      {
        try
        {
          decodeString('\0', 37, 18).intern();
          scope = jsContext.initStandardObjects();
        }
        catch (Exception ex)
        {
          // Calls a no-argument method on the exception by reflection and rethrows the failure's
          // cause, or the failure itself; if the call returns normally, a generic
          // ScriptErrorException follows.
          try
          {
            byte nameKey = (byte) (keyOffset & 7);
            Exception.class.getMethod(decodeKey(nameKey, nameKey, keyBytes[17]), (Class<?>[]) null).invoke(ex, (Object[]) null);
          }
          catch (Throwable t)
          {
            Throwable cause = t.getCause();
            if (cause != null)
              throw cause;
            throw t;
          }
          throw new ScriptErrorException("");
        }
      }

      // A fresh wrap factory on each setup; node-list wrapping is turned on only when a prefix
      // exists.
      NodeListWrapFactory bulkWrapFactory = new NodeListWrapFactory();
      jsContext.setWrapFactory(bulkWrapFactory);

      // Added only when absent, so a kept scope keeps its existing bridge.
      if (Scriptable.NOT_FOUND.equals(ScriptableObject.getProperty(scope, decodeString('\ud576', 55, 7).intern())))
      {
        ScriptableObject.putProperty(scope, decodeString('\ud576', 55, 7).intern(), Context.javaToJS(
            new JsLogBridge(), scope));
      }

      if (prefix != null)
      {
        bulkWrapFactory.setWrapNodeLists(true);

        try
        {
          // Registers XmlHttpRequest as a host class that scripts can construct in this scope.
          ScriptableObject.defineClass(scope, XmlHttpRequest.class);
        }
        catch (Exception ex)
        {
          try
          {
            byte nameKey = (byte) (keyOffset & 7);
            Exception.class.getMethod(decodeKey(nameKey, nameKey, keyBytes[17]), (Class<?>[]) null).invoke(ex, (Object[]) null);
          }
          catch (Throwable t)
          {
            Throwable cause = t.getCause();
            if (cause != null)
              throw cause;
            throw t;
          }
          throw new ScriptErrorException("");
        }
      }

      if (scriptObject != null)
      {
        // An invalid script object aborts setup before it is exposed to scripts.
        if (!scriptObject.isValid())
          {
            throw new ScriptErrorException("");
          }

        if (Scriptable.NOT_FOUND.equals(ScriptableObject.getProperty(scope, decodeString('\0', 62, 10).intern())))
          ScriptableObject.putProperty(scope, decodeString('\0', 62, 10).intern(),
              Context.javaToJS(scriptObject, scope));
      }
      return true;
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  private void getToken()
  {
    try
    {
      try
      {
        // Undoes one enterContext on this thread; Rhino throws IllegalStateException when no
        // context is entered, handled below.
        Context.exit();
      }
      catch (IllegalStateException ex)
      {
        try
        {
          byte classKey = keyBytes[17];
          // Loads a class by a decoded name and calls a decoded no-argument method on the
          // exception; reflection failures surface as their cause.
          Class<?> handlerClass = Class.forName(decodeKey(classKey, classKey, (byte) (classKey + 1)));
          byte nameKey = (byte) (keyOffset & 7);
          handlerClass.getMethod(decodeKey(nameKey, nameKey, keyBytes[17]), (Class<?>[]) null).invoke(ex, (Object[]) null);
        }
        catch (Throwable t)
        {
          Throwable cause = t.getCause();
          if (cause != null)
            throw cause;
          throw t;
        }
      }

      /* drop the scope unless it is to be kept */
      if (!keepScope)
      {
        scope = null;
        // Clearing this too makes the next buildScript put the resolved name in front again.
        currentFunction = null;
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  @Override
  public synchronized void delete()
  {
    getToken();
  }

  /**
   * Builds resolved prefix (only on a change of long part) + short name + opening text + arguments
   * + closing text; e.g. arguments ("it's", 5) give the quoted, escaped it\'s, then the separator,
   * then 5.
   */
  private String buildScript(String function, Object... parameters) throws ScriptErrorException
  {
    if (function == null)
      throw new ScriptErrorException("");

    // A spec without the delimiter, or with nothing after it, splits into fewer than two parts and
    // is rejected; parts beyond the second are ignored.
    if (function.split(decodeString('\u6499', 72, 1).intern()).length < 2)
      throw new ScriptErrorException("");
    String[] fl = function.split(decodeString('\u6499', 72, 1).intern());
    String shortFunction = fl[0];
    String longFunction = fl[1];
    String strParamString = "";
    for (Object p : HexCodec.toList(parameters))
    {
      // The separator goes before every argument except the first.
      if (!"".equals(strParamString))
        strParamString += decodeString('\uebfc', 73, 2).intern();

      if (p instanceof String)
        strParamString += decodeString('\u99c7', 75, 1).intern() + escapeLiteral(p.toString())
            + decodeString('\0', 76, 4).intern();
      else
        strParamString += p.toString();
    }
    String unwindScript = "";
    // prepend the resolved name only when the function's scope changes
    if (!longFunction.equals(currentFunction))
    {
      currentFunction = longFunction;
      // The host maps the long part to the text placed before the call; later calls with the same
      // long part leave it out.
      String serviceName = presenterHost.resolveName(longFunction);
      unwindScript = serviceName;
    }
    return unwindScript + shortFunction + decodeString('\0', 80, 1).intern() + strParamString
        + decodeString('\0', 81, 2).intern();
  }

  // Escapes a value for use inside a quoted script string literal.
  private static String escapeLiteral(String value)
  {
    StringBuilder sb = new StringBuilder(value.length() + 8);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      // Backslashes and both quote kinds get a backslash, so a value cannot end the literal early.
      if (c == '\\' || c == '\'' || c == '"')
        sb.append('\\').append(c);
      else if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>')
        sb.append(String.format("\\u%04x", (int) c));
      else
        sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Unlike the constructor, which accepts a null prefix, an unresolved key here is an error.
   */
  protected final String resolve(String fieldKey)
  {
    try
    {
      String resolvedKey = walletModel.resolveKey(fieldKey);
      if (resolvedKey == null)
        throw new ScriptErrorException("");
      return resolvedKey;
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  protected final String evaluate(String editText, String text)
  {
    return evaluateScript(editText, text, (Object[]) null);
  }

  /**
   * Uses the jsContext and scope that isDefault set up on this instance.
   */
  protected final String evaluateScript(String function, String text, Object... parameters)
  {
    try
    {
      String fn = buildScript(function, parameters);
      if (TextUtils2.isEmpty(fn))
        throw new ScriptErrorException("");

      String result = null;
      try
      {
        decodeString('\u4bc1', 83, 13).intern();
        Object sourceParams[] =
        { text };
        result = Context.toString(jsContext.evaluateString(scope, fn, text + decodeString('\u367d', 96, 1).intern(), 0, null));

        decodeString('\0', 97, 19).intern();
        Object params[] =
        { result,  text };

        // One fixed result counts as a script-reported error, another as no value; the error
        // thrown here is caught by the handler below as well.
        if (decodeString('\0', 116, 9).intern().equals(result))
          throw new ScriptErrorException("");

        if (decodeString('\u5c92', 125, 4).intern().equals(result))
          return null;

        return result;
      }
      catch (Exception ex)
      {
        try
        {
          byte nameKey = (byte) (keyOffset & 7);
          Exception.class.getMethod(decodeKey(nameKey, nameKey, keyBytes[17]), (Class<?>[]) null).invoke(ex, (Object[]) null);
        }
        catch (Throwable t)
        {
          Throwable cause = t.getCause();
          if (cause != null)
            throw cause;
          throw t;
        }
        throw new ScriptErrorException("");
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  private static long keyLength;

  private static char[] decodeTable;

  // Decodes a string stored in the char table.
  private static String decodeString(char left, int right, int length)
  {
    char[] decode = new char[length];
    for (int i = 0; i < length; i++)
      decode[i] = (char) (decodeTable[right + i] ^ i * keyLength ^ left);
    return new String(decode);
  }

  static void initDecodeTables()
  {
    decodeTable = new char[] {
                              };
    keyLength = -2521185342454163516L;
  }

  // Decodes a string stored in the byte table.
  private static String decodeKey(int start, short end, byte mid)
  {
    int index = 0;
    int token = start * 6 + 106;
    int newSize = 31 - end * 16;
    int position = 33 - mid * 30;
    byte[] key = keyBytes;
    byte[] returnValue = new byte[newSize];
    if (key == null)
      token = position + -newSize + 2;
    while (true)
    {
      returnValue[index++] = (byte) token;
      if (index == newSize)
      {
        String str = new String(returnValue, 0);
        return str;
      }
      position++;
      token = token + -key[position] + 2;
    }
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

}
