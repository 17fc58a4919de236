/*
 * Contract for items that give a label and a description as strings.
 */
package unnamed;

public interface NamedItem
{
    public String getDescription();
    public String getLabel();
}
