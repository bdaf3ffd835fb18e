/*
 * Builds sampDist as its init() does and drives it through its own listeners. It checks repetition
 * counts, bin totals, sums, maxBinHeight, sample sizes and row statistics against sampling theory.
 * Helpers start, click, pick and mouse stand in for user actions, so every test sees the same
 * wiring as the applet.
 */
package seldatro;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** The sampling jobs, through sampDist as its init() builds it; runs under Xvfb. */
class sampDistTest {
  /**
   * addNotify makes the components displayable without showing the frame.
   */
  static sampDist start() {
    sampDist app = new sampDist();
    Frame frame = new Frame();
    frame.add(app);
    app.init();
    frame.addNotify();
    return app;
  }

  /**
   * Calls every ActionListener with an event whose command is the button's label, as a real press
   * would.
   */
  static void click(Button b) {
    for (ActionListener l : b.getActionListeners())
      l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  /**
   * select() alone fires no ItemEvent, so each listener is called by hand with the chosen item.
   */
  static void pick(Choice c, int i) {
    c.select(i);
    for (ItemListener l : c.getItemListeners())
      l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(i), ItemEvent.SELECTED));
  }

  /**
   * The event goes through the component's normal processing to its mouse listeners, with no
   * modifiers, a click count of 1 and no popup.
   */
  static void mouse(Component c, int id, int x, int y) {
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
  }

  @Test
  void fiveSamplesFillBothRows() {
    sampDist app = start();
    // One button3 step draws five samples into each row, and each row bins five statistics.
    click(app.button3);
    assertArrayEquals(new int[] {5, 5}, app.reps);
    assertEquals(5, Arrays.stream(app.dist1).sum());
    assertEquals(5, Arrays.stream(app.dist2).sum());
    assertTrue(app.distribution2.dataAvailable);
  }

  @Test
  void tenThousandSamplesComeNearTheory() {
    sampDist app = start();
    click(app.button5);
    // Uniform over 0..32 has mean 16 and sd sqrt((33*33-1)/12) ≈ 9.52. Sample means have sd
    // sigma/sqrt(N), with N=2 and N=10 here, so the N=10 row gets tighter tolerances.
    assertEquals(16, app.reps_stat[0], 0.3);
    assertEquals(16, app.reps_stat[1], 0.15);
    assertEquals(9.52 / Math.sqrt(2), app.reps_sd[0], 0.2);
    assertEquals(9.52 / Math.sqrt(10), app.reps_sd[1], 0.06);
    // The mean of two uniform values is triangular: no skew, excess kurtosis -0.6.
    assertEquals(0, app.reps_skew[0], 0.1);
    assertEquals(-0.6, app.reps_kurtosis[0], 0.15);
    // The shared bin ceiling stays above the tallest bin in either row, and distribution2 uses the
    // same ceiling.
    assertTrue(app.maxBinHeight > Math.max(app.getMaxFreq(app.dist1), app.getMaxFreq(app.dist2)));
    assertEquals(app.maxBinHeight, app.distribution2.maxBinHeight);
  }

  @Test
  void resetClearsBinsAndSums() {
    sampDist app = start();
    click(app.button5);
    // button2 empties the bins and the sums, sets the ceiling back to 5 and clears the rows. The
    // next button3 step therefore counts from 0 again.
    click(app.button2);
    assertEquals(0, Arrays.stream(app.dist1).sum() + Arrays.stream(app.dist2).sum());
    assertArrayEquals(new double[] {0, 0}, app.sum);
    assertArrayEquals(new double[] {0, 0}, app.sumOfSquares);
    assertEquals(5, app.maxBinHeight);
    assertFalse(app.distribution1.dataAvailable);
    click(app.button3);
    assertArrayEquals(new int[] {5, 5}, app.reps);
  }

  @Test
  void sampleSizeChoices() {
    sampDist app = start();
    // Entry 2 of choice2 gives N=5 and entry 4 of choice3 gives N=15; the labels and sample
    // lengths follow.
    pick(app.choice2, 2);
    assertEquals(5, app.size_selection[0]);
    assertEquals("Distribution of Sample Mean, N=5", app.label3.getText());
    pick(app.choice3, 4);
    assertEquals(15, app.size_selection[1]);
    assertEquals("Distribution of Sample Mean, N=15", app.label4.getText());
    click(app.button3);
    assertEquals(5, app.sampleData[0].length);
    assertEquals(15, app.sampleData[1].length);
  }

  @Test
  void equalSizesShareOneSample() {
    sampDist app = start();
    // Entry 1 of choice3 matches the first row's N, so both rows take one array and compute
    // identical statistics.
    pick(app.choice3, 1);
    click(app.button3);
    assertSame(app.sampleData[0], app.sampleData[1]);
    assertEquals(app.reps_stat[0], app.reps_stat[1]);
  }

  @Test
  void populationChoiceResetsAndSamplesFromIt() {
    sampDist app = start();
    click(app.button3);
    // Choosing Skewed clears the counts, and its sample means centre on its mu of 9.79.
    pick(app.choice1, 2);
    assertEquals(2, app.pop_id);
    assertArrayEquals(new int[] {0, 0}, app.reps);
    click(app.button5);
    assertEquals(9.79, app.reps_stat[0], 0.2);
    assertEquals(9.79, app.reps_stat[1], 0.1);
  }

  @Test
  void customWithNothingDrawnSamplesNothing() {
    sampDist app = start();
    // With an empty Custom population, button3 draws nothing and opens a visible Message. Its
    // button1 hides that Message.
    pick(app.choice1, 3);
    assertEquals("Population (click and drag with mouse to construct)", app.label1.getText());
    click(app.button3);
    assertArrayEquals(new int[] {0, 0}, app.reps);
    Message message = (Message) Arrays.stream(Frame.getFrames())
        .filter(f -> f instanceof Message && f.isVisible()).findFirst().orElseThrow();
    click(message.button1);
    assertFalse(message.isVisible());
  }

  @Test
  void statisticRoundsToItsBin() {
    sampDist app = start();
    // Each single repetition raises one bin, found as the first index that differs. A mean of 12.3
    // must land in bin 12 and 12.7 in bin 13, while an exact 12.5 may land in either.
    for (int k = 0; k < 300; k++) {
      int before[] = app.dist2.clone();
      app.repeatSampling(1);
      // The second row's sample has the default N of 10, so its mean is taken over 10 values.
      double mean = Utility.getMean(app.sampleData[1], 10);
      int bin = 0;
      while (app.dist2[bin] == before[bin]) bin++;
      double floor = Math.floor(mean);
      if (mean - floor < 0.5) assertEquals(floor, bin);
      else if (mean - floor > 0.5) assertEquals(floor + 1, bin);
      else assertTrue(bin == floor || bin == floor + 1);
    }
  }
}
