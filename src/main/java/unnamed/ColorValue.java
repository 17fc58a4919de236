/*
 * A color that is either a fixed value or, when dynamic, a spec resolved through the canvas set on
 * StyleSheet; it streams as an int then a boolean.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ColorValue implements Streamable {

  private int value;
  private boolean dynamic;
  /**
   * Filled on the first getValueObject call and reused, so that object keeps the first result even
   * if resolveColor later returns another.
   */
  private transient Integer cachedValue;
  
  public ColorValue(int color) {
    this(color, false);
  }

  public ColorValue(int color, boolean dynamic) {
    this.value = color;
    this.dynamic = dynamic;
  }

  public Integer getValueObject() {
    if (cachedValue == null) {
      cachedValue = new Integer(resolveColor());
    }
    return cachedValue;
  }

  public int resolveColor() {  

    if (!dynamic) {
      return value;
    }
    else if (value == -1) {
      return -1;
    }
    final GameCanvas canvas = StyleSheet.canvas;

    if (canvas == null) {
      throw new IllegalStateException("unable to retrieve dynamic color "
              + "before the startApp() method has been called.");
    }     
    return canvas.getColor(value);
  }

  public String toString() {  

    try {
      return Integer.toHexString(resolveColor());
    }
    catch (IllegalStateException e) {
    }     
    return super.toString();
  }

  public boolean equals(Object obj) {

    // Compares resolved colors, so a dynamic and a fixed value match when they resolve alike;
    // before the canvas is set this throws.
    if (obj instanceof ColorValue) {
      final ColorValue v = (ColorValue) obj;
      return resolveColor() == v.resolveColor();
    }
    else {
      return false;
    }
  }
  
  public ColorValue() {
  }

  public void read(DataInputStream in) throws IOException {
    value = in.readInt();
    dynamic = in.readBoolean();
  }

  public void write(DataOutputStream out) throws IOException {
    out.writeInt(value);
    out.writeBoolean(dynamic);
  }
}
