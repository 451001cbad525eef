package app.core;

import tw.com.norvato.lib.token.wallet.PackageInfo;
import tw.com.norvato.lib.token.wallet.presenter.FieldValidator;
import tw.com.norvato.lib.token.wallet.presenter.Navigator;
import tw.com.norvato.lib.token.wallet.presenter.PresenterHost;
import tw.com.norvato.lib.token.wallet.presenter.ScriptPresenter;
import tw.com.norvato.lib.token.wallet.presenter.WalletRequestKeys;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

/**
 * A wallet package's script, run for a wallet on the device's secure element: its JavaScript
 * functions are called through Rhino by the SDK's {@link ScriptPresenter}, with the channel
 * object that the wallet makes for the script in their scope. Opening readies the engine and the
 * channel and closing releases them; open runs through prepare, isEnabled and isSupported (close
 * through release), so a subclass can turn one step into a no-op and do the real one through
 * super.
 */
public abstract class ScriptModule implements Script {
    protected final ScriptHost scriptHost;
    protected final ScriptParams scriptParams;
    /** The channel object the wallet made for this script; null when it made none. */
    protected AbstractTask task;
    private final Engine engine;

    protected ScriptModule(ScriptHost host, ScriptParams params) {
        this.scriptHost = host;
        this.scriptParams = params;
        this.engine = new Engine(new Host(), params != null ? new Keys(params) : null);
    }

    public synchronized boolean open() throws ScriptErrorException {
        return prepare();
    }

    public synchronized boolean prepare() throws ScriptErrorException {
        return isEnabled();
    }

    public synchronized boolean isEnabled() throws ScriptErrorException {
        return isSupported();
    }

    public synchronized boolean isSupported() throws ScriptErrorException {
        return run(engine::isDefault);
    }

    public synchronized void close() throws ScriptErrorException {
        release();
    }

    public synchronized void release() throws ScriptErrorException {
        run(() -> {
            engine.delete();
            if (task != null) {
                task.run();
            }
            return null;
        });
    }

    /** As a Script: opens the module; a script error goes on unchecked. */
    @Override
    public boolean isComplete() {
        try {
            return open();
        } catch (ScriptErrorException e) {
            throw sneakyThrow(e);
        }
    }

    /** As a Script: closes the module; a script error goes on unchecked. */
    @Override
    public void execute() {
        try {
            close();
        } catch (ScriptErrorException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Keeps the script's scope, its variables, from one call to the next. */
    protected final void setActive(boolean keep) {
        engine.keepScope(keep);
    }

    /** The script function that the parameters name under the key. */
    protected final String getFunction(String key) throws ScriptErrorException {
        return run(() -> engine.function(key));
    }

    /** Calls a script function with the arguments; the tag names the call in the script's log. */
    protected String callFunction(String function, String tag, Object... args) throws ScriptErrorException {
        return run(() -> engine.call(function, tag, args));
    }

    private interface Step<T> {
        T run() throws Throwable;
    }

    /** Runs a step of the engine, turning the SDK's script error into this package's. */
    private static <T> T run(Step<T> step) throws ScriptErrorException {
        try {
            return step.run();
        } catch (ScriptErrorException | RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new ScriptErrorException(String.valueOf(e.getMessage()));
        }
    }

    /** The SDK's script presenter, with its protected calls opened to the module. */
    private static final class Engine extends ScriptPresenter {
        Engine(PresenterHost host, WalletRequestKeys keys) {
            super(null, host, keys);
        }

        void keepScope(boolean keep) {
            setKeepScope(keep);
        }

        String function(String key) {
            return resolve(key);
        }

        String call(String function, String tag, Object... args) {
            return evaluateScript(function, tag, args);
        }
    }

    /** The script's parameters as the SDK reads them. */
    private static final class Keys implements WalletRequestKeys {
        private final ScriptParams params;

        Keys(ScriptParams params) {
            this.params = params;
        }

        @Override
        public String resolveKey(String key) {
            return params.getValue(key);
        }

        @Override
        public String getServiceName() {
            return params.getName2();
        }
    }

    /** The wallet as the SDK's host: its package files, parameter entries and channel object. */
    private final class Host implements PresenterHost {
        private ScriptCandidate candidate() {
            return scriptHost instanceof ScriptCandidate ? (ScriptCandidate) scriptHost : null;
        }

        @Override
        public String resolveName(String name) {
            ScriptCandidate candidate = candidate();
            return candidate != null ? candidate.readPackageFile(name) : null;
        }

        @Override
        public WalletRequestKeys createModel(String id, String... values) {
            ScriptCandidate candidate = candidate();
            WalletParameters found = candidate != null ? candidate.findParams(id, values) : null;
            return found != null ? new Keys(found) : null;
        }

        @Override
        public FieldValidator createScriptObject(WalletRequestKeys model) {
            ScriptCandidate candidate = candidate();
            if (candidate != null && scriptParams instanceof WalletParameters) {
                task = candidate.createView((WalletParameters) scriptParams);
            }
            return task;
        }

        @Override
        public Navigator getNavigator(PackageInfo.PackageType type) {
            return null;
        }
    }
}
