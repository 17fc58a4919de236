/*
 * Response for ServiceType.Type27 carrying a name, timestamp, reference and ResponseCode detail;
 * only name has a getter, and name and detail are package-visible.
 */
package unnamed;

public class RequestMessage extends Response
{
    String name;
    private Long timestamp;
    ResponseCode detail;
    private String reference;

    public final ServiceType getKind()
    {
        return ServiceType.Type27;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTimestamp(Long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public void setDetail(ResponseCode detail)
    {
        this.detail = detail;
    }
}
