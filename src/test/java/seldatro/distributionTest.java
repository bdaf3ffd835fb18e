/*
 * Runs button5's sampling, then moves the first row's divider with mouse events through the
 * component's own dispatch. It checks where the divider can be grabbed, the 130..460 range it is
 * held to, the share of area to its left, and the line it paints.
 */
package seldatro;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/** The divider on a distribution row filled as sampDist fills it. */
class distributionTest {
  @Test
  void dividerDragsAndShowsTheShareLeftOfIt() {
    sampDist app = sampDistTest.start();
    sampDistTest.click(app.button5);
    distribution d = app.distribution1;
    // The divider starts at the right end, so the whole area lies to its left.
    assertEquals(100.0, d.getLeftArea(d.Xdivider));
    // A press 160 pixels from the divider does not grab it, so the drag that follows leaves it at
    // 460.
    sampDistTest.mouse(d, MouseEvent.MOUSE_PRESSED, 300, 50); // off the divider
    sampDistTest.mouse(d, MouseEvent.MOUSE_DRAGGED, 290, 50);
    assertEquals(460, d.Xdivider);
    sampDistTest.mouse(d, MouseEvent.MOUSE_RELEASED, 290, 50);

    // A press one pixel off grabs it. Dragging to 600 keeps it at 460, and dragging to 10 stops it
    // at 130.
    sampDistTest.mouse(d, MouseEvent.MOUSE_PRESSED, 461, 50);
    sampDistTest.mouse(d, MouseEvent.MOUSE_DRAGGED, 600, 50);
    assertEquals(460, d.Xdivider);
    sampDistTest.mouse(d, MouseEvent.MOUSE_DRAGGED, 10, 50);
    assertEquals(130, d.Xdivider);
    assertEquals(0.0, d.getLeftArea(d.Xdivider));
    sampDistTest.mouse(d, MouseEvent.MOUSE_DRAGGED, 290, 50);
    sampDistTest.mouse(d, MouseEvent.MOUSE_RELEASED, 290, 50);
    assertEquals(290, d.Xdivider);
    assertFalse(d.XdividerSelected);
    // Uniform N=2 means are symmetric about 16, the bin at x=290.
    assertEquals(50, d.getLeftArea(d.Xdivider), 3);

    // Pixels at x=291, one right of Xdivider, at heights 35 and 99 must be painted in the
    // foreground colour.
    BufferedImage image = new BufferedImage(480, 140, BufferedImage.TYPE_INT_RGB);
    d.paint(image.getGraphics());
    assertEquals(d.getForeground().getRGB(), image.getRGB(291, 35));
    assertEquals(d.getForeground().getRGB(), image.getRGB(291, 99));
  }
}
