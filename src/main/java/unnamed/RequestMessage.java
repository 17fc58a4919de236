package unnamed;

public class RequestMessage extends Response
{
    String name;
    private Long timestamp;
    ResponseCode detail;

    public final PaymentType getKind()
    {
        // Fixed message kind; the method is final, so subclasses always report Type27.
        return PaymentType.Type27;
    }

    public void setName(String paramString)
    {
        this.name = paramString;
    }

    public void setTimestamp(Long paramLong)
    {
        this.timestamp = paramLong;
    }

    public void setDetail(ResponseCode paramResponseCode)
    {
        this.detail = paramResponseCode;
    }
}
