/*
 * Scales a row-major int array by nearest-neighbour picking, reading a rowsToUse by columnsToUse
 * region of an input whose rows are inputStride apart.
 */
package unnamed;

public final class ArrayResampler {
  private ArrayResampler() {}

  public static int[] resample(
    int outputWidth, int outputHeight,
    int inputStride, int columnsToUse, int rowsToUse, int[] data
  ) {
    int inputRow;
    int[] output = new int[outputWidth * outputHeight];

    for (int y = 0; y < outputHeight; y++) {
      int outputRow = y * outputWidth;
      inputRow = (y * rowsToUse / outputHeight) * inputStride;
      for (int x = 0; x < outputWidth; x++) {
        // The source column is x*columnsToUse/outputWidth, so 4 columns squeezed into 2 pick
        // columns 0 and 2.
        output[outputRow + x] = data[inputRow + x * columnsToUse / outputWidth];
      }
    }

    return output;
  }
}
