/*
 * Lazily created singleton that produces a random digit from 1 to 9 as a string, using a new
 * Random for each draw.
 */
package unnamed;

import java.util.Random;

/**
 * Digit Generator Class
 */
public class RandomDigit {

    private RandomDigit() {
    }

    private static RandomDigit instance = null;

    public static RandomDigit getInstance() {
        if (instance == null) {
            instance = new RandomDigit();
        }
        return instance;
    }

    // generates random digits from 1 to 9
    public String next() {
        String digit;
        do {
            // Math.abs(Integer.MIN_VALUE) stays negative, which gives 1 + (-2) = "-1"; the length
            // check rejects it and draws again.
            digit = randomInRange(1, 10);
        } while (digit.length() != 1);
        return digit;
    }

    private String randomInRange(int min, int max) {
        Random rand = new Random();
        return String.valueOf(min + Math.abs(rand.nextInt()) % (max - min));
    }
}
