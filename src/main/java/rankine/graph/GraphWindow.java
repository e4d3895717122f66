/*
 * Plots two point series inside this rectangle using linear or logarithmic axes. setData stores
 * the series, and setAxis sizes both axes from the bounding box of p2 alone, then maps them onto
 * the current bounds. The bounds and data must therefore be set before setAxis, and setAxis must
 * run before paint. paint draws p1 as an open line and p2 as a closed outline, then the frame and
 * axes, clipping each segment to the rectangle.
 */
package rankine.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

public class GraphWindow extends Rectangle {
  protected Point2D p1[] = new Point2D[0];
  protected Point2D p2[] = new Point2D[0];
  protected GraphAxis xAxis;
  protected GraphAxis yAxis;
  
  public GraphWindow(String xName, String yName) {
    this(xName, false, yName, false);
  }

  public GraphWindow(String xName, boolean logX, String yName, boolean logY) {
    if (logX) {
      xAxis = new LogAxis(xName);
    } else {
      xAxis = new GraphAxis(xName);
    }
    if (logY) {
      yAxis = new LogAxis(yName);
    } else {
      yAxis = new GraphAxis(yName);
    }
  }

  public void setData(Point2D[] p1, Point2D[] p2) {
    this.p1 = p1;
    this.p2 = p2;
  }

  public void setAxis() {
    // With no p2 points the axis scales are kept and only the pixel mapping is recomputed.
    if (p2.length > 0) {
      int i;
      double xMin, xMax, yMin, yMax;
  
      xMin = xMax = p2[0].getX();
      yMin = yMax = p2[0].getY();
      for (i = 1; i < p2.length; ++i) {
        xMin = Math.min(xMin, p2[i].getX());
        xMax = Math.max(xMax, p2[i].getX());
        yMin = Math.min(yMin, p2[i].getY());
        yMax = Math.max(yMax, p2[i].getY());
      }
      xAxis.setScale(xMin, xMax);
      yAxis.setScale(yMin, yMax);
    }
    xAxis.setCoef(x, width, 1);
    // The y axis is inverted: scaleMin maps to the bottom edge y + height, so values grow upward.
    yAxis.setCoef(y + height, height, -1);
  }
  
  public void paint(Graphics2D g, Color c1, Color c2) {
    g.setColor(c2);
    paintData(g, p1, false);
    g.setColor(c1);
    paintData(g, p2, true);
    paintBorder(g);
  }
  
  protected void paintData(Graphics2D g, Point2D p[], boolean closed) {
    int i, tmp;
    int x1, y1, x2, y2;
    boolean c1, c2;
  
    if (p.length == 0)
      return;
    // When closed is true there is one extra step, and the index wraps back to p[0], which closes
    // the outline.
    tmp = p.length;
    if (closed)
      ++tmp;
    x1 = xAxis.toView(p[0].getX());
    y1 = yAxis.toView(p[0].getY());
    c1 = containsBorder(x1, y1);
    for (i = 1; i < tmp; ++i) {
      x2 = xAxis.toView(p[i % p.length].getX());
      y2 = yAxis.toView(p[i % p.length].getY());
      c2 = containsBorder(x2, y2);
      // A segment with both ends inside is drawn whole, and one with a single end inside is cut at
      // the border. A segment with both ends outside is dropped, even if it crosses the area.
      if (c1 && c2) {
        g.drawLine(x1, y1, x2, y2);
      } else if (c1) {
        paintLineBorders(g, x1, y1, x2, y2);
      } else if (c2) {
        paintLineBorders(g, x2, y2, x1, y1);
      }
      x1 = x2;
      y1 = y2;
      c1 = c2;
    }
  }
  
  /**
   * Points on the edges count as inside.
   */
  protected boolean containsBorder(int x2, int y2) {
    return (x <= x2 && x2 <= x + width && y <= y2 && y2 <= y + height);
  }
  
  /**
   * Expects (x1, y1) inside and (x2, y2) outside, and draws from the inside point to where the
   * segment leaves, using integer arithmetic. Left or right exits are tried first, and the top or
   * bottom edge is used when the crossing height there is off the rectangle. For example, with x 0
   * and width 100, a segment from (50, 50) to (150, 50) stops at (100, 50).
   */
  protected void paintLineBorders(Graphics2D g, int x1, int y1, int x2, int y2) {
    int tmp;
  
    if (x2 < x) {
      tmp = (y2 - y1) * (x - x1) / (x2 - x1) + y1;
      if (tmp < y) {
        g.drawLine(x1, y1, (x2 - x1) * (y - y1) / (y2 - y1) + x1, y);
      } else if (tmp > y + height) {
        g.drawLine(x1, y1, (x2 - x1) * (y + height - y1) / (y2 - y1) + x1, y + height);
      } else {
        g.drawLine(x1, y1, x, tmp);
      }
    } else if (x2 > x + width) {
      tmp = (y2 - y1) * (x + width - x1) / (x2 - x1) + y1;
      if (tmp < y) {
        g.drawLine(x1, y1, (x2 - x1) * (y - y1) / (y2 - y1) + x1, y);
      } else if (tmp > y + height) {
        g.drawLine(x1, y1, (x2 - x1) * (y + height - y1) / (y2 - y1) + x1, y + height);
      } else {
        g.drawLine(x1, y1, x + width, tmp);
      }
    } else if (y2 < y) {
      g.drawLine(x1, y1, (x2 - x1) * (y - y1) / (y2 - y1) + x1, y);
    } else if (y2 > y + height) {
      g.drawLine(x1, y1, (x2 - x1) * (y + height - y1) / (y2 - y1) + x1, y + height);
    }
  }
  
  protected void paintBorder(Graphics2D g) {
    g.drawRect(x, y, width, height);
    xAxis.paintHorizontal(g, x, y + height, width);
    yAxis.paintVertical(g, x, y, height);
  }
}
