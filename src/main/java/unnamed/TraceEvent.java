package unnamed;

public class TraceEvent
{
	public final String source;
	public final long elapsedMillis;
	public final String tag;
	public final String message;
	public final int line;
	public final String detail;
	public final String threadName;

	/**
	 * Captures the calling thread's name at construction.
	 */
	public TraceEvent(String file, int line, long date, String paramString3, String paramString4, String paramString5)
	{
		this(file, line, date, paramString3, paramString4, paramString5, Thread.currentThread().getName());
	}

	protected TraceEvent(String paramString1, int paramInt, long paramLong, String paramString2, String paramString3,
			String paramString4, String paramString5)
	{
		// Null strings become "" so toString never prints "null"; a null thread name falls back to
		// Thread.toString().
		if (paramString1 == null)
			paramString1 = "";
		if (paramString2 == null)
			paramString2 = "";
		if (paramString3 == null)
			paramString3 = "";
		if (paramString4 == null)
			paramString4 = "";
		if (paramString5 == null)
			paramString5 = Thread.currentThread().toString();

		this.source = paramString1;
		this.line = paramInt;
		this.elapsedMillis = paramLong;
		this.tag = paramString2;
		this.message = paramString3;
		this.detail = paramString4;
		this.threadName = paramString5;
	}

	/**
	 * Example: "[net] {main} <12 ms> Foo.java (40): sent/retry"; the "/detail" part appears only
	 * for a non-empty detail.
	 */
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append("[").append(this.tag).append("] ");
		result.append("{").append(this.threadName).append("} ");
		result.append("<").append(this.elapsedMillis).append(" ms> ");

		result.append(this.source).append(" (").append(this.line).append("): ");
		result.append(this.message);

		if (this.detail.length() > 0)
		{
			result.append("/").append(this.detail);
		}

		return result.toString();
	}
}
