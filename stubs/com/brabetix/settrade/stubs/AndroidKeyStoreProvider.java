/*
 * Stand-in for the device's Android keystore (JCA provider "AndroidKeyStore"), which Robolectric lacks.
 * Keeps keys in memory for the process: KeyStore "AndroidKeyStore" holds them by alias, and KeyGenerator "AES"
 * makes a random key of the KeyGenParameterSpec's size and stores it under the spec's alias.
 * install() adds it (and BouncyCastle, which serves the "AES/CBC/PKCS7Padding" Cipher a device has) when absent.
 */
package com.brabetix.settrade.stubs;

import android.security.keystore.KeyGenParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    static final Hashtable<String, Key> KEYS = new Hashtable<>();

    public AndroidKeyStoreProvider() {
        super(NAME, 1.0, "In-memory stand-in for the Android keystore");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Adds the provider (replacing one left from another class loader) and BouncyCastle, if absent. */
    public static synchronized void install() {
        if (!(Security.getProvider(NAME) instanceof AndroidKeyStoreProvider)) {
            Security.removeProvider(NAME);
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other parameter type fails here with a ClassCastException, whereas the Android
            // keystore rejects it with an InvalidAlgorithmParameterException.
            this.spec = (KeyGenParameterSpec) params;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("init with a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("init with a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 128) / 8];
            random.nextBytes(bytes);
            // The raw key bytes stay in the key, so getEncoded returns them, while an Android
            // keystore key never leaves the keystore and gives null from getEncoded. This stub
            // also ignores the spec's purposes, block modes and paddings, so it refuses no use of
            // the key that a device would refuse.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) { return null; }

        @Override
        public Certificate engineGetCertificate(String alias) { return null; }

        @Override
        public Date engineGetCreationDate(String alias) { return null; }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) { KEYS.remove(alias); }

        @Override
        public Enumeration<String> engineAliases() { return KEYS.keys(); }

        @Override
        public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }

        @Override
        public int engineSize() { return KEYS.size(); }

        @Override
        public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }

        @Override
        public boolean engineIsCertificateEntry(String alias) { return false; }

        @Override
        public String engineGetCertificateAlias(Certificate cert) { return null; }

        @Override
        public void engineStore(OutputStream stream, char[] password) { }

        @Override
        public void engineLoad(InputStream stream, char[] password) { }
    }
}
