/*
 * Keeps send and receive times, identifiers, codes and text fields for one entry, and flags the
 * object dirty whenever a setter changes a field. write emits version 100 followed by the fields
 * in a fixed order, and read consumes exactly that order, so the two methods must change together.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

public class TransactionLog implements Streamable
{
    /**
     * Set only by the setters; read and write leave it as it is.
     */
    private boolean dirty;
    private Integer id;

    /**
     * Stored as an int (0 or 1 from the setter) so write can use writeInt; isRequestCanceled
     * treats any non-zero value read back as true.
     */
    private int requestCanceled = 0;
    private Date sentLogTime;
    private Date receivedLogTime;
    /**
     * Has no default, unlike the strings below, so write throws NullPointerException until this
     * field and serviceCode are set.
     */
    private String   messageSequenceId;
    private String    serviceCode;
    /**
     * No setter exists for message, so only read changes it from the empty default.
     */
    private String    message = "";
    private String    result = "";
    private String    account = "";
    private String    docNo = "";

    public Date getSentLogTime() {
        return sentLogTime;
    }
    public void setSentLogTime(Date sentLogTime) {
        this.dirty = true;
        this.sentLogTime = sentLogTime;
    }
    public Date getReceivedLogTime() {
        return receivedLogTime;
    }
    public void setReceivedLogTime(Date receivedLogTime) {
        this.dirty = true;
        this.receivedLogTime = receivedLogTime;
    }
    public String getMessageSequenceId() {
        return messageSequenceId;
    }
    public void setMessageSequenceId(String messageSequenceId) {
        this.dirty = true;
        this.messageSequenceId = messageSequenceId;
    }
    public String getServiceCode() {
        return serviceCode;
    }
    public void setServiceCode(String serviceCode) {
        this.dirty = true;
        this.serviceCode = serviceCode;
    }
    public String getResult() {
        return result;
    }
    public void setResult(String result) {
        this.dirty = true;
        this.result = result;
    }
    public String getAccount() {
        return account;
    }
    public void setAccount(String account) {
        this.dirty = true;
        this.account = account;
    }
    public void setDocNo(String docNo) {
        this.dirty = true;
        this.docNo = docNo;
    }
    public boolean isRequestCanceled() {
        return requestCanceled != 0;
    }
    public void setRequestCanceled(boolean requestCanceled) {
        this.dirty = true;
        this.requestCanceled = requestCanceled ? 1 : 0;
    }

    @Override
    public void write(DataOutputStream output) throws IOException {
        output.writeInt(100);
        output.writeInt(requestCanceled);
        // sentLogTime must be set. writeUTF throws on null strings.
        output.writeLong(sentLogTime.getTime());
        // writeUTF accepts at most 65535 encoded bytes per string and throws
        // UTFDataFormatException beyond that.
        output.writeUTF(messageSequenceId);
        output.writeUTF(serviceCode);
        output.writeUTF(account);
        output.writeUTF(message);
        output.writeUTF(result);
        output.writeUTF(docNo);
        // A missing receive time is written as 0, and read turns it back into a Date at time 0,
        // not null.
        output.writeLong(receivedLogTime != null ? receivedLogTime.getTime() : 0);
    }

    @Override
    public void read(DataInputStream input) throws IOException {
        int version = input.readInt();
        // Any version up to 100, negative ones included, is read with this one layout.
        if (version > 100) {
            throw new IOException("for invalid version " + version);
        }

        // Each read throws EOFException if the stream ends before the full record.
        this.requestCanceled = input.readInt();
        this.sentLogTime = new Date();
        this.sentLogTime.setTime(input.readLong());
        this.messageSequenceId = input.readUTF();
        this.serviceCode = input.readUTF();
        this.account = input.readUTF();
        this.message = input.readUTF();
        this.result = input.readUTF();
        this.docNo = input.readUTF();

        this.receivedLogTime = new Date();
        this.receivedLogTime.setTime(input.readLong());
    }

    @Override
    public String toString() {
        // dirty is listed too, so the output shows whether any setter has run since construction.
        return "TransactionLog{" +
                "isDirty=" + dirty +
                ", id=" + id +
                ", requestCanceled=" + requestCanceled +
                ", sentLogTime=" + sentLogTime +
                ", receivedLogTime=" + receivedLogTime +
                ", messageSequenceId='" + messageSequenceId + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", message='" + message + '\'' +
                ", result='" + result + '\'' +
                ", account='" + account + '\'' +
                ", docNo='" + docNo + '\'' +
                '}';
    }
}
