package unnamed;

public class SettingsReader implements Converter3 {
	
	private static SettingsReader instance;
	
	public static SettingsReader getInstance(){
		if(instance == null){
			instance = new SettingsReader();
		}
		return instance;
	}
	
	private SettingsReader(){
		
	}

	public Object format(Object input) {
    StatementLine settings = new StatementLine();
    settings.setBalance(
      ((Long) MessageFieldParser.parseValue(AccountOption.THIRD_KIND, ClockSource.getInstance(), (String) input)).longValue()
    );
    settings.setAmount(
      ((Long) MessageFieldParser.parseValue(AccountOption.FOURTH_KIND, ClockSource.getInstance(), (String) input)).longValue()
    );
    settings.setDeposit(
      isTrue((String) MessageFieldParser.parseValue(AccountOption.DEFAULT_KIND, TrimFilter.getInstance(), (String) input))
    );
    settings.setLabel(
      ParseUtil.toText((String) MessageFieldParser.parseValue(AccountOption.ALT_KIND, TrimFilter.getInstance(), (String) input))
    );
    return settings;
	}
	
	private boolean isTrue(String input){
		return "1".equals(input);
	}
}
