/*
 * Immutable trace record holding source location, time, tag, message, detail and thread name,
 * which toString formats as one line.
 */
package unnamed;

public class TraceEvent
{
	public final String source;
	public final long time;
	public final String tag;
	public final String message;
	public final int line;
	public final String detail;
	public final String threadName;

	public TraceEvent(String source, int line, long time, String tag, String message, String detail)
	{
		// Records the name of the thread that builds the event.
		this(source, line, time, tag, message, detail, Thread.currentThread().getName());
	}

	protected TraceEvent(String source, int line, long time, String tag, String message,
			String detail, String threadName)
	{
		// Null text fields become empty strings, so toString never prints "null". A null thread
		// name falls back to the current thread's toString().
		if (source == null)
			source = "";
		if (tag == null)
			tag = "";
		if (message == null)
			message = "";
		if (detail == null)
			detail = "";
		if (threadName == null)
			threadName = Thread.currentThread().toString();

		this.source = source;
		this.line = line;
		this.time = time;
		this.tag = tag;
		this.message = message;
		this.detail = detail;
		this.threadName = threadName;
	}

	public String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append("[").append(this.tag).append("] ");
		result.append("{").append(this.threadName).append("} ");
		result.append("<").append(this.time).append(" ms> ");

		result.append(this.source).append(" (").append(this.line).append("): ");
		result.append(this.message);

		if (this.detail.length() > 0)
		{
			result.append("/").append(this.detail);
		}

		return result.toString();
	}
}
