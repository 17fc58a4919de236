package unnamed;

import java.util.Vector;

public class MessageFieldParser {
	private Class targetClass;
	private String valueList;
	private static final int typeId = TagType.ANY.getCode();
	
	public MessageFieldParser(Class targetClass, String valueList) {
		this.targetClass = targetClass;
		this.valueList = valueList;
	}

	public Object parse(Category category, FieldConverter filter) {
		return MessageFieldParser.parseValue(category, filter, valueList);
	}
	
	public String parseString(Category category) {
		return (String) parse(category, TrimFilter.getInstance());
	}

	/**
	 * values is comma-separated. A single token is used for every category; otherwise the token at
	 * the category ordinal is used, so "a,b,c" with ordinal 1 gives "b". Any failure prints a
	 * trace and returns null.
	 */
	public static Object parseValue(Category category, FieldConverter filter, String values) {
		String[] token = StringUtils.split(values,",");
		try{
			return filter.format(token.length > 1 ? token[category.getOrdinal()] : token[0]); 
		}
		catch(Exception e){
			try {
				throw new MessageParseException("Could not parse message");
			} catch (MessageParseException e1) {
				e1.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Emits comma-joined groups of countItems tokens starting at the ordinal, while a group ends
	 * within the token count, the last one included. For example, 5 tokens, group size 2 and
	 * ordinal 0 give "a,b" and "c,d".
	 */
	public static Vector parseList(Category category, FieldConverter filter, String values) {
		try{
			Vector messages = new Vector();
			String[] token = StringUtils.split(values,",");
			int internalCount = countItems(category);
			String targetValue;
			int prevSb = category.getOrdinal();
			int sb = internalCount + category.getOrdinal();
			while(sb <= token.length) {
				targetValue = joinRange(token, prevSb, sb);
				if(StringUtils.isNotEmpty(targetValue)) {
					Object objectAt = filter.format(targetValue);
					messages.addElement(objectAt);
				}
				prevSb = sb;
				sb += internalCount;
			}
			return messages;
		}
		catch(Exception e){
			try {
				throw new MessageParseException("Could not parse message");
			} catch (MessageParseException e1) {
				e1.printStackTrace();
			}
		}
		return null;
	}

	private static int countItems(Category category) {
		Category[] parts = category.getCategory().getParts();
		int count = 0;
		if(parts != null && parts.length > 0) {
			count = parts.length;
		}
		return count;
		
	}

	/**
	 * Joins token[start..end) with commas. start must be below end, or substring gets a negative
	 * length and throws.
	 */
	private static String joinRange(String[] token, int start, int end) {
		String sb = "";
		while(start < end) {
			sb += token[start] + ",";
			start++;
		}
		return sb.substring(0, sb.length() - 1);
	}

}
