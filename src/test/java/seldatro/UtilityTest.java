/*
 * Checks Utility against values worked out by hand: statistics of a 33-bin frequency table,
 * statistics of raw int arrays that use only their first n entries, rounding in format, and the
 * label interval helpers.
 */
package seldatro;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The statistics and label rules the rows and the population rest on. */
class UtilityTest {
  /**
   * Builds a 33-bin table from value/count pairs, so table(2, 1, 4, 1) holds one 2 and one 4; the
   * values must lie in 0..32.
   */
  static Utility table(int... valueAndCount) {
    int freq[] = new int[33];
    for (int i = 0; i < valueAndCount.length; i += 2) freq[valueAndCount[i]] = valueAndCount[i + 1];
    Utility u = new Utility();
    u.setFrequency(freq);
    return u;
  }

  @Test
  void frequencyTableStatistics() {
    // For 2 and 4 the mean is 3; the sd of sqrt(2) comes from dividing the squared deviations of 1
    // and 1 by n-1 = 1.
    Utility u = table(2, 1, 4, 1);
    assertEquals(3, u.get_Mean());
    assertEquals(Math.sqrt(2), u.get_SD(), 1e-12);
    assertEquals(2, u.get_Range());
    assertEquals(0, u.get_Skew(), 1e-12);
    // Odd n=3 takes the 2nd value; even n=6 averages the 3rd and the 4th.
    assertEquals(2, table(1, 1, 2, 1, 9, 1).get_Median());
    assertEquals(3, table(1, 3, 5, 3).get_Median());
    // The last bin, 32, counts toward the range: 32 - 10 = 22.
    assertEquals(22, table(10, 1, 32, 4).get_Range());
  }

  @Test
  void formatRoundsAndPads() {
    assertEquals("3.14", Utility.format(3.14159, 2));
    // Rounding 1.996 carries into the units, and zeros pad the result out to two places.
    assertEquals("2.00", Utility.format(1.996, 2));
    assertEquals("2.50", Utility.format(2.5, 2));
    assertEquals("7.00", Utility.format(7, 2));
    assertEquals("-1.23", Utility.format(-1.234, 2));
  }

  @Test
  void labelIntervals() {
    assertEquals(5, Utility.intervals(47, 10));
    assertEquals(1, Utility.intervals(47, 48));
    // For 47 in steps of 10, intlabels gives 5, 0 and 50, which agrees with 5 intervals of 10
    // starting at 0.
    assertArrayEquals(new double[] {5, 0, 50}, Utility.intlabels(3, 47, 10));
  }

  @Test
  void rawSampleStatistics() {
    int odd[] = {5, 1, 3};
    assertEquals(3, Utility.getMedian(odd, 3));
    // getMedian leaves the caller's array in its original order.
    assertArrayEquals(new int[] {5, 1, 3}, odd);
    assertEquals(4.0, Utility.getMedian(new int[] {7, 1, 5, 3}, 4));
    assertEquals(2, Utility.getVariance(new int[] {2, 4}, 2));
    assertEquals(8, Utility.getRange(new int[] {3, 9, 1}, 3));
    // Only the first n = 2 entries count, so (2 + 3) / 2 = 2.5, and the 9 is ignored.
    assertEquals(2.5, Utility.getMean(new int[] {2, 3, 9}, 2));
  }
}
