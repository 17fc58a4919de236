/*
 * Settings record stored under the key "_cfg" that serialises itself through the Streamable read
 * and write pair. Each setter and nextSequence set a dirty flag that stays set until
 * resetDirtyFlag, so a caller can tell whether values changed since the last reset. Reading from a
 * stream does not touch the flag.
 */
package com.teldetra.mb.j2me.app.model;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.Streamable;

public class Configuration implements Streamable{
    public static final String KEY = "_cfg";
    private static final int VERSION = 100;

    private int connectionMethod = 0;
    private String userAccessParam = "9120000000";
    private boolean isDirty;
    private int sequence;
    private int firstLogin = 0;

    public boolean isDirty() {
        return isDirty;
    }

    public void resetDirtyFlag() {
        isDirty = false;
    }

    public int getConnectionMethod() {
        return connectionMethod;
    }

    public void setConnectionMethod(int connectionMethod) {
        isDirty = true;
        this.connectionMethod = connectionMethod;
    }

    public String getUserAccessParam() {
        return userAccessParam;
    }

    public void setUserAccessParam(String userAccessParam) {
        isDirty = true;
        this.userAccessParam = userAccessParam;
    }

    public void setSequence(int sequence) {
        isDirty = true;
        this.sequence = sequence;
    }

    /**
     * Increments before returning, so a sequence of 5 becomes 6 and returns 6.
     */
    public int nextSequence() {
        isDirty = true;
        sequence++;
        return sequence;
    }

    public int getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(int firstLogin) {
        isDirty = true;
        this.firstLogin = firstLogin;
    }

    /**
     * Layout is version, connection method, sequence and first-login as ints, then a boolean
     * saying whether the access parameter follows as UTF, and read consumes the same order.
     */
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(VERSION);
        out.writeInt(connectionMethod);
        out.writeInt(sequence);
        out.writeInt(firstLogin);
        boolean exists = userAccessParam != null;
        out.writeBoolean(exists);
        if (exists) {
            out.writeUTF(userAccessParam);
        }
    }

    public void read(DataInputStream in) throws IOException {
        int version = in.readInt();
        if (version > VERSION) {
            throw new IOException("for invalid version " + version);
        }
        connectionMethod = in.readInt();
        sequence = in.readInt();
        firstLogin = in.readInt();
        boolean exists = in.readBoolean();
        // When the flag is false the current value, by default "9120000000", is kept rather than
        // cleared.
        if (exists) {
            userAccessParam = in.readUTF();
        }
    }
}
