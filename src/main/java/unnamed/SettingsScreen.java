package unnamed;

import javax.microedition.lcdui.Image;

public class SettingsScreen extends FormBase
{
  public SettingsScreen(SettingsController paramSettingsController)
  {
        super("تنظیمات", StyleSheet.SCREEN_STYLE);
    // The controller's choice group is replaced on every construction, so the controller always
    // refers to the group of the newest screen.
    paramSettingsController.connectionSettings = new ChoiceGroup("روش ارتباط با سرور", 1, StyleSheet.CHOICE_STYLE);
    paramSettingsController.connectionSettings.append("ارتباط پیامکی", (Image) null);
    paramSettingsController.connectionSettings.append("ارتباط اینترنتی", (Image) null);
    // The stored connection method is used as an index into the two entries appended above, so it
    // is expected to be 0 or 1.
    paramSettingsController.connectionSettings.setSelectedIndex(AppState.getInstance().getConfiguration().getConnectionMethod(), true);
    addItem(paramSettingsController.connectionSettings);
    addCommand(paramSettingsController.backItem);
    addCommand(paramSettingsController.saveItem);
    setListener(paramSettingsController);
  }
}
