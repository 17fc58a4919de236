/*
 * Builds the settings form: a two-option exclusive choice of connection method, stored on the
 * controller, plus back and save commands.
 */
package unnamed;

import javax.microedition.lcdui.Choice;

public class SettingsScreen extends FormBase
{
  public SettingsScreen(SettingsController controller)
  {
        super("تنظیمات", StyleSheet.SCREEN_STYLE);
    controller.connectionSettings = new ChoiceGroup("روش ارتباط با سرور", Choice.EXCLUSIVE, StyleSheet.CHOICE_STYLE);
    controller.connectionSettings.append("ارتباط پیامکی", null);
    controller.connectionSettings.append("ارتباط اینترنتی", null);
    // The saved connection method is used directly as the option index, so it must be 0 or 1 to
    // match the two entries above.
    controller.connectionSettings.setSelectedIndex(AppState.getInstance().getConfiguration().getConnectionMethod(), true);
    addItem(controller.connectionSettings);
    addCommand(controller.backItem);
    addCommand(controller.saveItem);
    setListener(controller);
  }
}
