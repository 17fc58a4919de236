package unnamed;

public final class ArrayResampler {
  private ArrayResampler() {}

  public static int[] resample(
    int outputWidth, int outputHeight,
    int inputStride, int columnsToUse, int rowsToUse, int[] data
  ) {
    int input;
    int[] barInput = new int[outputWidth * outputHeight];

    for (int y = 0; y < outputHeight; y++) {
      int barOutput = y * outputWidth;
      input = (y * rowsToUse / outputHeight) * inputStride;
      for (int x = 0; x < outputWidth; x++) {
        barInput[barOutput + x] = data[input + x * columnsToUse / outputWidth];
      }
    }

    return barInput;
  }
}
