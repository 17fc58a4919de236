/*
 * Turns one raw line of a statement reply into a StatementLine. Each field is parsed from the same
 * text by its field kind. StatementResponseHandler passes the singleton to
 * MessageFieldParser.parseList.
 */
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
    StatementLine line = new StatementLine();
    // THIRD_KIND and FOURTH_KIND share one tag type but are distinct constants. The first yields
    // the balance, the second the amount.
    line.setBalance(
      ((Long) MessageFieldParser.parseValue(StatementLineField.THIRD_KIND, LongConverter.getInstance(), (String) text)).longValue()
    );
    line.setAmount(
      ((Long) MessageFieldParser.parseValue(StatementLineField.FOURTH_KIND, LongConverter.getInstance(), (String) text)).longValue()
    );
    line.setDeposit(
      isTrue((String) MessageFieldParser.parseValue(StatementLineField.DEFAULT_KIND, TrimFilter.getInstance(), (String) text))
    );
    line.setLabel(
      ParseUtil.toText((String) MessageFieldParser.parseValue(StatementLineField.ALT_KIND, TrimFilter.getInstance(), (String) text))
    );
    return line;
	}
	
	private boolean isTrue(String input){
		// Only the exact text "1" counts as a deposit; null, "0" or any other text gives false.
		return "1".equals(input);
	}
}
