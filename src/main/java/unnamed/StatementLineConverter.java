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

	public Object format(Object text) {
    ListItem line = new ListItem();
    line.setFirstValue(
      ((Long) MessageFieldParser.parseValue(StatementLineField.THIRD_KIND, LongConverter.getInstance(), (String) text)).longValue()
    );
    line.setSecondValue(
      ((Long) MessageFieldParser.parseValue(StatementLineField.FOURTH_KIND, LongConverter.getInstance(), (String) text)).longValue()
    );
    line.setEnabled(
      isTrue((String) MessageFieldParser.parseValue(StatementLineField.DEFAULT_KIND, TrimFilter.getInstance(), (String) text))
    );
    line.setLabel(
      ParseUtil.parseValue((String) MessageFieldParser.parseValue(StatementLineField.ALT_KIND, TrimFilter.getInstance(), (String) text))
    );
    return line;
	}
	
	private boolean isTrue(String input){
		return "1".equals(input);
	}
}
