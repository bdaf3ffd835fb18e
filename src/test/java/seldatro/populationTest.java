/*
 * Checks the population's three presets against sampDist's mu and sigma. It checks that draws from
 * getSampleData follow the bar heights, and that Custom bars set by mouse presses and drags update
 * the totals, mu[3] and sigma[3] that later sampling relies on.
 */
package seldatro;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;

/** The population job: presets, sampling from the shape, and a Custom shape drawn with the mouse. */
class populationTest {
  @Test
  void presetsHaveSampDistsMuAndSigma() {
    sampDist app = sampDistTest.start();
    // Recomputes each preset's mean and its sd with divisor n directly from the counts.
    for (int id = 0; id < 3; id++) {
      sampDistTest.pick(app.choice1, id);
      population p = app.population1;
      double sum = 0, ss = 0;
      for (int v = 0; v < 33; v++) sum += v * p.data[v];
      double mean = sum / p.total;
      for (int v = 0; v < 33; v++) ss += p.data[v] * (v - mean) * (v - mean);
      assertEquals(app.mu[id], mean, 0.005);
      assertEquals(app.sigma[id], Math.sqrt(ss / p.total), 0.005);
      // What the population shows, and its mean marker and sd bracket.
      assertEquals(Utility.format(app.sigma[id], 2), Utility.format(p.utility.get_SD(), 2));
      assertEquals(app.mu[id], p.mean, 0.005);
      assertTrue(p.dataAvailable);
    }
  }

  @Test
  void sampleDataFollowsTheShape() {
    // With no app attached the test still works, because only Custom (id 3) writes into theApp.
    population p = new population();
    p.setData(2);
    int count[] = new int[33];
    int n = 0;
    int[] last = null;
    // 4000 samples of 25 give 100000 draws, and each value's share must lie within 0.005 of
    // data[v]/total.
    for (int k = 0; k < 4000; k++) {
      int d[] = p.getSampleData(25);
      assertNotSame(last, d);
      last = d;
      for (int v : d) {
        count[v]++;
        n++;
      }
    }
    for (int v = 0; v < 33; v++)
      assertEquals((double) p.data[v] / p.total, (double) count[v] / n, 0.005);
  }

  @Test
  void customShapeIsDrawnWithTheMouse() {
    sampDist app = sampDistTest.start();
    population p = app.population1;
    sampDistTest.pick(app.choice1, 3);
    assertFalse(p.dataAvailable);
    // x=185 falls in bin 5 and y=40 gives (100-40)*100/90 = 66. The drag to bin 20 at y=70 gives
    // 30*100/90 = 33. The point at y=5 lies above y=10 and changes nothing.
    sampDistTest.mouse(p, MouseEvent.MOUSE_PRESSED, 131 + 5 * 10 + 4, 40);
    sampDistTest.mouse(p, MouseEvent.MOUSE_DRAGGED, 131 + 20 * 10 + 4, 70);
    sampDistTest.mouse(p, MouseEvent.MOUSE_DRAGGED, 131 + 25 * 10, 5); // above the bar area
    assertEquals(66, p.data[5]);
    assertEquals(33, p.data[20]);
    assertEquals(99, p.total);
    assertTrue(p.dataAvailable);
    // Mean (5*66 + 20*33)/99 = 10, and the variance with divisor n is (66*25 + 33*100)/99 = 50.
    assertEquals(10.0, app.mu[3], 1e-9);
    assertEquals(Math.sqrt(50), app.sigma[3], 1e-9);
    // Sampling from the custom shape needs finite skew and kurtosis, which depend on mu[3] and
    // sigma[3] being set.
    sampDistTest.click(app.button5);
    assertEquals(10.0, app.reps_stat[0], 0.2);
    assertTrue(Double.isFinite(app.reps_skew[0]) && Double.isFinite(app.reps_kurtosis[1]));
  }

  @Test
  void presetsIgnoreTheMouse() {
    sampDist app = sampDistTest.start();
    population p = app.population1;
    // Uniform is loaded at start, so the press is ignored and bar 5 stays at 100.
    sampDistTest.mouse(p, MouseEvent.MOUSE_PRESSED, 131 + 5 * 10, 40);
    assertEquals(100, p.data[5]);
  }
}
