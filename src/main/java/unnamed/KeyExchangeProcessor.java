/*
 * Installs a received key: the message's key data has its version masked to the low 12 bits and
 * becomes both the current and the previous remote key, which are then persisted. Next it stores
 * header hashes of the local and remote current keys, the packet keys and a token into settings,
 * and persists those into the same key record.
 */
package unnamed;

public class KeyExchangeProcessor {
    public void process(KeyExchangeMessage message) {
        int identifier = PackUtil.lower12Bits(message.getKeyData().getVersion());
        message.getKeyData().setVersion(identifier);
        RemoteKeyManager.getInstance().setCurrentKey(message.getKeyData());

        RemoteKeyManager.getInstance().setPreviousKey(message.getKeyData());
        RemoteKeyManager.getInstance().serializeInto(SecureStorage.getKeyRecord());

        SettingsStore.getInstance().setKeyHashes(KeyStore.getInstance().getCurrentKey().getHeader().
                headerHash(), RemoteKeyManager.getInstance().getCurrentKey().headerHash());


        SettingsStore.getInstance().setPacketKeys(message.getPacketKeys());
        // A negative variant is stored as token 0.
        SettingsStore.getInstance().setToken(Math.max(0, message.getVariant()));

        SettingsStore.getInstance().serializeInto(SecureStorage.getKeyRecord());
    }
}
