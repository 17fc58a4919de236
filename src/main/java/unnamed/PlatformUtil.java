package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>Provides platform information.</p>
 *
 *
 */
public class PlatformUtil
{
	private static boolean alphaSupported;
	private static boolean alphaChecked;
	/**
	 * -2 means not yet detected; -1 means detection found no match.
	 */
	private static int platform = -2;
	
	/**
	* Cannot instantiate PlatformUtil.
	*/
	private PlatformUtil()
	{
		super();
	}	
	
	/**
	 * <p>Returns an integer identifying the platform.</p>
	 * 
	 * <p>The following platforms can be identified:</p>
	 * <ul>
	 *   <li>1: Nokia</li>
	 *   <li>2: Samsung</li>
	 *   <li>3: LG</li>
	 *   <li>4: Sony Ericsson</li>
	 *   <li>5: Motorola</li>
	 *   <li>6: ZTE</li>
	 *   <li>9: BlackBerry</li>
	 * </ul>
	 * 
	 * <p>A return value of -1 indicates that no platform could be identified.</p>
	 * 
	 * @return an integer identifying the platform.
	 */
	public static int getPlatform()
	{
		// Detection runs once and the result is cached, including -1.
		if(platform == -2)
		{
			platform = detectPlatform();
		}
		return platform;
	}
	
	private static int detectPlatform()
	{
		String microeditionPlatform = System.getProperty("microedition.platform");
		// A missing property becomes an empty string, so only the final device.model check can
		// match.
		microeditionPlatform = microeditionPlatform == null ? "" : microeditionPlatform.toLowerCase();
		// An exact generic value plus device.model identifies code 5, checked before the prefix
		// tests.
		if("j2me".equals(microeditionPlatform) && System.getProperty("device.model") != null)
		{
			// Motorola
			return 5;
		}
		if(microeditionPlatform.startsWith("nokia"))
		{
			return 1;
		}
		if(microeditionPlatform.startsWith("sonyericsson"))
		{
			return 4;
		}
		if(microeditionPlatform.startsWith("samsung"))
		{
			return 2;
		}
		if(microeditionPlatform.startsWith("lg"))
		{
			return 3;
		}
		if (microeditionPlatform.startsWith("zte") )
		{
			return 6;
		}
		if (microeditionPlatform.startsWith("blackberry") || microeditionPlatform.startsWith("rim") )
		{
			return 9;
		}
		else
		{
			// Any device.model property yields code 2 when no prefix matched.
			if(System.getProperty("device.model") != null)
			{
				// seems to be Samsung
				return 2;
				
			}
			return -1;
		}
	}

	/**
	 * Retrieves the typical height of a title area.
	 * @return the expected height of a title area in this platform
	 */
	public static int getTitleHeight() {
		int titleHeight = 35;
		int platform = PlatformUtil.getPlatform();
		// Codes 4 and 2 get a title of 42 instead of 35.
		if (platform == 4 || platform == 2)
		{
			titleHeight = 42;
		}
		return titleHeight;
	}
	
	/**
	 * Retrieves the typical height of a bar, normally used for softkey handling.
	 * @return the expected height of a bar area in this platform
	 */
	public static int getBarHeight()
	{
		int barHeight = 48;
		int platform = PlatformUtil.getPlatform();
		// Codes 4 and 2 get a bar of 35 instead of 48.
		if (platform == 4 || platform == 2)
		{
			barHeight = 35;
		}
		return barHeight;
	}

	/**
	 * Tests alpha blending by drawing semi-transparent pixels into a small image.
	 * This check creates an small image which takes some time. 
	 * The results are cached, so that the expensive recreation is done only once.
	 * @return true when the tested pixel stayed white or the test failed.
	 */
	public static boolean supportsAlpha()
	{
		if (!alphaChecked)
		{
			int rgbBlend = 0x99000000;
			int[] rgbArr = new int[ 10 ];
			for (int i = 0; i < rgbArr.length; i++)
			{
				rgbArr[i] = rgbBlend;
			}
			try {
				Image img = Image.createImage( 10, 10 );
				Graphics g = img.getGraphics();
				// Scan length 0 repeats the same 10 pixels on every row of the 10x10 image.
				g.drawRGB( rgbArr, 0, 0, 0, 0, 10, 10, true );
				// Reads row 7 back into the same array, then checks its fifth pixel.
				img.getRGB(rgbArr, 0, 10, 0, 7, 10, 1);
				if (rgbArr[4] == 0xFFFFFFFF) {
					alphaSupported = true;
				}
			} catch (Exception e){
				alphaSupported = true;
			} 
			// Cached even when the test threw, so it never runs twice.
			alphaChecked = true;
		}
		return alphaSupported;
	}
	
	/**
	 * Determines whether the current device supports touch screens / pointer events.
	 * 
	 * @return true when the device has a touch screen / support events from a pointer device
	 */
	public static boolean supportsPointerEvents() {
		// Uses the existing canvas when there is one, otherwise asks a new BlankPainter.
		Canvas c = GameCanvas.getInstance();
		if (c != null) {
			return c.hasPointerEvents();
		} else {
			return new BlankPainter().hasPointerEvents();
		}
	}

}
