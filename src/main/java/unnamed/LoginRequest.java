/*
 * Holds the user name and enabled flag of a login request. The final getType always reports
 * Type00; enabled stays false until set.
 */
package unnamed;

public class LoginRequest extends AbstractDisplayItem {
  public final ServiceType getType() {
	  return ServiceType.Type00;
  }

  private String userName;

  private boolean enabled;
  
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

}
