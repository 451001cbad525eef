package com.sylatix.mpsdk.database;

import com.sylatix.mpsdk.crypto.SessionCrypto;
import com.sylatix.mpsdk.core.config.SdkContext;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.rsakeys.TagBytes;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.CharTransform;

abstract class SecureSessionBase {
    final CryptoProvider cryptoProvider;
    final EncodedLabel label = EncodedLabel.getOrCreate(decodeString(decodeChars(12, '\0', 0).intern()).intern());
    final SessionRepository repository;
    private final SessionCrypto sessionCrypto;
    private AtomicBoolean active;
    SecureSessionBase(SdkContext sdkContext) {
        this.cryptoProvider = sdkContext.getProvider();
        this.repository = sdkContext.getRepository();
        SessionCrypto sessionCrypto = new SessionCrypto(this.cryptoProvider, sdkContext.getSettings());
        this.sessionCrypto = sessionCrypto;
        this.active = new AtomicBoolean(false);
    }
    public abstract void performSync();
    final TagBytes wrap(byte[] bArr) {
        try {
            ByteArrayValue wrap = this.cryptoProvider.wrap(bArr);
            return new TagBytes(wrap.getData());
        } catch (GeneralSecurityException unused) {
            return null;
        }
    }
    final byte[] unwrap(TagBytes encoded) {
        try {
            byte[] raw = encoded.getBytes();
            ByteBuffer2 buffer = ByteBuffer2.wrap(raw);
            buffer.process();
            byte[] decoded = buffer.getBytes();
            return this.cryptoProvider.unwrap(new TagBytes(decoded));
        } catch (GeneralSecurityException unused) {
            return null;
        }
    }
    final byte[] transform(String str) {
        return this.sessionCrypto.transform(str.getBytes());
    }
    final boolean verify(String str, byte[] bArr, byte[] bArr2) {
        return this.sessionCrypto.verifySignature(str, bArr, bArr2);
    }
    public void activate() {
        this.active.compareAndSet(false, true);
    }
    public void deactivate() {
        this.active.compareAndSet(true, false);
    }
    public boolean isActive() {
        return this.active.get();
    }
    /** Same as {@link #deactivate()}, under the name the stores use. */
    public void reset() {
        deactivate();
    }

    /** Same as {@link #isActive()}, under the name the stores use. */
    public boolean isReady() {
        return isActive();
    }

    /** Same as {@link #activate()}, under the name the stores use. */
    public void release() {
        activate();
    }

    final void startSync() {
        if (!this.sessionCrypto.hasListener()) {
            return;
        }
        if (isActive()) {
            return;
        }
        new SyncThread(this).start();
    }
    private static char[] chars;
    
    private static long key;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    private static long seed;
    
    // The first four chars act as the key for the remaining ones.
    private static String decodeString(String from) {
        char[] to = (from != null) ? from.toCharArray() : null;
    
        to = CharTransform.apply(seed, to);
        for (int i=4;(i<(to.length));i++){
            to[i]^=(to[(i%4)])^(i-4)*seed;
        }
        return new String(to, 4, to.length-4);
    }
    
    private static String decodeChars(int length, char mask, int offset) {
        char[] to = new char[length];
        for (int i=0;i<length;i++) {
            to[i] = (char)(key*i^chars[offset+i]^mask);
        }
        return new String(to);
    }
    
    static void initData() {
        key = 6866541742053167014L;
        chars = new char[]{};
    }
    
    static {
        initData();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        seed = -234454089028389438L;
    }
}
