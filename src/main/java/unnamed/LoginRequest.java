package unnamed;

public class LoginRequest extends AbstractDisplayItem {
  public final ServiceType getType() {
	  return ServiceType.Type00;
  }

  private String label;

  private boolean enabled;
  
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

}
