/*
 * Integer sine where 1000 is a full turn; results are scaled by 1000.
 */
package unnamed;

public final class FixedMath {

  private FixedMath() {
  }

  public static int fastSin(int angle) {

    int ni;
    int invert = 1;

    ni = angle % 1000;
    if (ni < 0)
      ni += 1000;

    // Folds the angle into the first quarter, flipping the sign for the second half of the turn.
    if (ni > 250) {
      if (ni < 500) {
        ni = 500 - ni;
      }
      else if (ni < 750) {
        invert = -1;
        ni -= 500;
      }
      else {
        invert = -1;
        ni = 1000 - ni;
      }
    }

    // For angle 250: pi3 1570, exp2 2464, c 1005732580, result 1000.
    int pi3 = ni * 3141 * 2 / 1000;

    int exp2 = pi3 * pi3 / 1000;
    int exp5 = exp2 * exp2;
    int a = -exp2 / 6 * 1000;
    int b = (a + exp5 / 120);
    int c = (pi3 * 1000000) + pi3 * b;
    return c / 1005000 * invert;
  }

}
