package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class GradientLine extends Widget {
	/**
	 * Creates a new line with a gradient coloring
	 * 
	 * @param lineColor
	 *            the start color
	 * @param endColor
	 *            the end color
	 * @param strokeStyle
	 *            the stroke style
	 * @param startWidth
	 *            the start width in pixel (or in percent when isPercent is true)
	 * @param endWidth
	 *            the end width in pixel (or in percent when isPercent is true)
	 * @param isPercent
	 *            true when the start and end width are given in percent
	 */
	public GradientLine(int lineColor, int endColor, int strokeStyle, int startWidth, int endWidth,
			boolean isPercent) {
		this( lineColor,endColor,strokeStyle,new Measure(startWidth, isPercent),new Measure(endWidth,isPercent));
	}
	
	/**
	 * Creates a new line with a gradient coloring
	 * 
	 * @param lineColor
	 *            the start color
	 * @param endColor
	 *            the end color
	 * @param strokeStyle
	 *            the stroke style
	 * @param startWidth
	 *            the start width
	 * @param endWidth
	 *            the end width
	 */
	public GradientLine(int lineColor, int endColor, int strokeStyle, Measure startWidth, Measure endWidth) {
		super();
		this.lineColor = lineColor;
		this.endColor = endColor;
		this.strokeStyle = strokeStyle;
		if (startWidth != null && endWidth != null) {
			if (startWidth.resolve(100) != endWidth.resolve(100) ) { 
				startMeasure= startWidth;
				if (endWidth.resolve(100) < startWidth.resolve(100) ) {
					endWidth = new Measure( 100, true);
				}
				endMeasure= endWidth;
			}
		}
	}
	
	private int lineColor;
	private int endColor;
	private int strokeStyle;
	private Measure startMeasure;
	private Measure endMeasure;
	private int[] gradientCache;
	private int cachedLength;
	private int cachedStart;
	private int cachedEnd;
	
	@Override
	public void paint(int x, int y, int width, int height, Graphics g) {
		int length = height;
		if (length <= 0) {
			return;
		}
				
		g.setStrokeStyle(this.strokeStyle);
		int start = this.cachedStart;
		int end = this.cachedEnd;
		if ( this.gradientCache == null || this.cachedLength !=  length) {
			int diff = length;
			if ( this.startMeasure != null ) {
				this.cachedStart = this.startMeasure.resolve(length);
				this.cachedEnd =  this.endMeasure.resolve(length);
				diff = this.cachedEnd - this.cachedStart;
				start = this.cachedStart;
				end = this.cachedEnd;
			} else {
				this.cachedEnd = length;
				end = length;
			}
			this.gradientCache = ColorUtil.interpolateColors(this.lineColor, this.endColor, diff);
			this.cachedLength = length;
		}
		width--;
		g.setColor(this.lineColor);
		for (int i = 0; i < length; i++) {
			if ( i >= start && i < end)
			{
				g.setColor( this.gradientCache[ i - start ] );
			}
			g.drawLine(x, y, x + width, y);
			y++;
		}
		g.setStrokeStyle(Graphics.SOLID);

	}
	
	/**
	 * Creates a new gradient line
	 */
	public GradientLine() {
		// only for deserialisation
	}

	public void read(DataInputStream in) throws IOException {
		super.read(in);
		this.endColor = in.readInt();
		this.endMeasure = (Measure) Serializer.read(in);
		this.cachedEnd = in.readInt();
		boolean readGradientCache = in.readBoolean();
		if (readGradientCache) {
			int len = in.readInt();
			this.gradientCache = new int[len];
			for (int i = 0; i < len; i++) {
				this.gradientCache[i] = in.readInt();
			}
		}
		this.cachedLength = in.readInt();
		this.startMeasure = (Measure) Serializer.read(in);
		this.cachedStart = in.readInt();
		this.strokeStyle = in.readInt();
		this.lineColor = in.readInt();
	}

	public void write(DataOutputStream out) throws IOException {
		super.write(out);
		out.writeInt(this.endColor);
		Serializer.write(this.endMeasure, out);
		out.writeInt(this.cachedEnd);
		if (this.gradientCache != null) {
			out.writeBoolean(true);
			int len = this.gradientCache.length;
			out.writeInt(len);
			for (int i = 0; i < len; i++) {
				out.writeInt(this.gradientCache[i]);
			}
		} else {
			out.writeBoolean(false);
		}
		out.writeInt(this.cachedLength);
		Serializer.write(this.startMeasure, out);
		out.writeInt(this.cachedStart);
		out.writeInt(this.strokeStyle);
		out.writeInt(this.lineColor);
	}

}
