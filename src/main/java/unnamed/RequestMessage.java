package unnamed;

public class RequestMessage extends Response
{
    String name;
    private Long timestamp;
    ResponseCode detail;
    private String reference;

    public final ServiceType getKind()
    {
        // Fixed message kind; the method is final, so subclasses always report Type27.
        return ServiceType.Type27;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String paramString)
    {
        this.name = paramString;
    }

    public void setTimestamp(Long paramLong)
    {
        this.timestamp = paramLong;
    }

    public void setReference(String paramString)
    {
        this.reference = paramString;
    }

    public void setDetail(ResponseCode paramResponseCode)
    {
        this.detail = paramResponseCode;
    }
}
