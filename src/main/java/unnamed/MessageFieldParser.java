package unnamed;

import java.util.Vector;

public class MessageFieldParser {
	private Class targetClass;
	private String reply;
	private static final int typeId = TagType.ANY.getCode();
	
	public MessageFieldParser(Class targetClass, String reply) {
		this.targetClass = targetClass;
		this.reply = reply;
	}

	public Object parse(MessageField field, FieldConverter converter) {
		return MessageFieldParser.parseValue(field, converter, reply);
	}
	
	public String parseString(MessageField field) {
		return (String) parse(field, TrimFilter.getInstance());
	}

	/**
	 * values is comma-separated. A single token is used for every field; otherwise the token at
	 * the field ordinal is used, so "a,b,c" with ordinal 1 gives "b". Any failure prints a
	 * trace and returns null.
	 */
	public static Object parseValue(MessageField field, FieldConverter converter, String values) {
		String[] tokens = StringUtils.split(values,",");
		try{
			return converter.format(tokens.length > 1 ? tokens[field.getOrdinal()] : tokens[0]); 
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
	 * Emits comma-joined groups of countParts tokens starting at the ordinal, while a group ends
	 * within the token count, the last one included. For example, 5 tokens, group size 2 and
	 * ordinal 0 give "a,b" and "c,d".
	 */
	public static Vector parseList(MessageField field, FieldConverter converter, String values) {
		try{
			Vector items = new Vector();
			String[] tokens = StringUtils.split(values,",");
			int itemWidth = countParts(field);
			String item;
			int start = field.getOrdinal();
			int end = itemWidth + field.getOrdinal();
			while(end <= tokens.length) {
				item = joinRange(tokens, start, end);
				if(StringUtils.isNotEmpty(item)) {
					items.addElement(converter.format(item));
				}
				start = end;
				end += itemWidth;
			}
			return items;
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

	private static int countParts(MessageField field) {
		MessageField[] parts = field.getTagType().getParts();
		int count = 0;
		if(parts != null && parts.length > 0) {
			count = parts.length;
		}
		return count;
		
	}

	/**
	 * Joins tokens[start..end) with commas. start must be below end, or substring gets a negative
	 * length and throws.
	 */
	private static String joinRange(String[] tokens, int start, int end) {
		String joined = "";
		while(start < end) {
			joined += tokens[start] + ",";
			start++;
		}
		return joined.substring(0, joined.length() - 1);
	}

}
