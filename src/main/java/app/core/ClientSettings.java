/*
 * Holds the settings for an API client: account, requested scopes, per-service options, view,
 * gravity, tag, package name and extras. Builder collects part of these and hands them to the
 * constructor. The constructor computes the union of all scopes once, up front. Only sessionId has
 * a setter after construction.
 */
package app.core;

import android.support.v4.util.ArraySet;
import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    private final Account account;
    private final Set<Scope> scopes;
    private final Set<Scope> allScopes;
    private final Map<ClientOps<?>, ServiceOptions> serviceOptions;
    private final View view;
    private final int gravity;
    private final String tag;
    private final String packageName;
    private final ClientExtras extras;
    private Integer sessionId;

    public static final class ServiceOptions {
        public Set<Scope> scopes;
    }

    public ClientSettings(Account account, Set<Scope> set, Map<ClientOps<?>, ServiceOptions> map,
                          int gravityForViews, View view, String str, String str2, ClientExtras clientExtras) {
        this.account = account;
        // A null set becomes the empty set. Otherwise this is a read-only view over the caller's
        // set, so later changes to that set still show in getScopes.
        scopes = set == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(set);
        // The map is kept as passed, neither copied nor wrapped.
        serviceOptions = map == null ? Collections.<ClientOps<?>, ServiceOptions>emptyMap() : map;
        this.view = view;
        gravity = gravityForViews;
        tag = str;
        packageName = str2;
        extras = clientExtras;
        // Union of the requested scopes and the scopes of every service option.
        Set<Scope> copy = new HashSet<>(scopes);
        // Each options.scopes must be non-null, or addAll throws NullPointerException. For
        // example, scopes {A} with option sets {B} and {A,C} gives {A,B,C}, because the HashSet
        // drops the duplicate.
        for (ServiceOptions options : serviceOptions.values()) {
            copy.addAll(options.scopes);
        }
        allScopes = Collections.unmodifiableSet(copy);
    }

    public static final class Builder {
        private Account account;
        /**
         * Stays null until addScopes is called. build then passes null, and the constructor
         * substitutes the empty set.
         */
        private ArraySet<Scope> scopes;
        /**
         * No builder method sets these three fields, so build always passes null serviceOptions,
         * null view and gravity 0.
         */
        private Map<ClientOps<?>, ServiceOptions> serviceOptions;
        private View view;
        private int gravity = 0;
        private String tag;
        private String packageName;
        private ClientExtras extras = ClientExtras.DEFAULT;

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder addScopes(Collection<Scope> scopes) {
            // The set is created on first use, and later calls add to it. Duplicate scopes are
            // kept once.
            if (this.scopes == null) this.scopes = new ArraySet<>();
            this.scopes.addAll(scopes);
            return this;
        }

        public final Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public final Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public final ClientSettings build() {
            return new ClientSettings(account, scopes, serviceOptions, gravity, view,
                    tag, packageName, extras);
        }
    }

    public final Account getAccount() { return account; }

    /**
     * When no account was set, this builds a new placeholder Account on every call, using
     * DEFAULT_ACCOUNT and GOOGLE_ACCOUNT_TYPE.
     */
    public final Account getAccountOrDefault() {
        if (account != null) return account;
        return new Account(DEFAULT_ACCOUNT, GOOGLE_ACCOUNT_TYPE);
    }

    public final Set<Scope> getScopes() { return scopes; }

    public final Set<Scope> getAllScopes() { return allScopes; }

    public final String getTag() { return tag; }

    public final String getPackageName() { return packageName; }

    public final ClientExtras getExtras() { return extras; }

    /**
     * Null until setSessionId is called.
     */
    public final Integer getSessionId() { return sessionId; }

    public final void setSessionId(Integer sessionId) { this.sessionId = sessionId; }

    private static final String DEFAULT_ACCOUNT = "<<default account>>";
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";
}
