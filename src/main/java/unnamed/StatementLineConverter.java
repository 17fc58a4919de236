package unnamed;

public class StatementLineConverter implements FieldConverter {
	
	private static StatementLineConverter instance;
	
	public static StatementLineConverter getInstance(){
		if(instance == null){
			instance = new StatementLineConverter();
		}
		return instance;
	}
	
	private StatementLineConverter(){
		
	}

	public Object format(Object input) {
    ListItem settings = new ListItem();
    settings.setFirstValue(
      ((Long) MessageFieldParser.parseValue(StatementLineField.THIRD_KIND, LongConverter.getInstance(), (String) input)).longValue()
    );
    settings.setSecondValue(
      ((Long) MessageFieldParser.parseValue(StatementLineField.FOURTH_KIND, LongConverter.getInstance(), (String) input)).longValue()
    );
    settings.setEnabled(
      isTrue((String) MessageFieldParser.parseValue(StatementLineField.DEFAULT_KIND, TrimFilter.getInstance(), (String) input))
    );
    settings.setLabel(
      ParseUtil.parseValue((String) MessageFieldParser.parseValue(StatementLineField.ALT_KIND, TrimFilter.getInstance(), (String) input))
    );
    return settings;
	}
	
	private boolean isTrue(String input){
		return "1".equals(input);
	}
}
