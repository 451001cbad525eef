/*
 * Receives notice of a new session and of each command with its opcode.
 */
package app.core;

interface WalletCallback {
    void onConnected(OtaSession handle);

    void onCommand(OtaSession comm, int opcode, WalletBundle vm, WalletResult result);
}
