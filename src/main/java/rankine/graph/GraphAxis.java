/*
 * Maps data values on one linear axis to pixel positions and draws that axis. setScale widens a
 * data range to whole multiples of a power-of-ten tick step. setCoef then fixes a linear map from
 * that scale span onto a pixel offset and length, so it must be called again after every setScale.
 * toView and toData convert through that map, and the paint methods use toView to place one tick
 * and label per step.
 */
package rankine.graph;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import rankine.NumberString;

public class GraphAxis {
  public final static int SCALE_SIZE = 4;
  protected String name;
  protected double scaleMin;
  protected double scaleMax;
  protected double scale;
  protected double coef1;
  protected double coef0;
  
  public GraphAxis(String n) {
    name = n;
    scaleMin = 0.0;
    scaleMax = 1.0;
    scale = 1.0;
    coef1 = 1.0;
    coef0 = 0.0;
  }
  
  public void setScale(double min, double max) {
    // The step is the power of ten at or below the smaller of the largest magnitude and the span;
    // min 3, max 47 gives 10^floor(log10 44) = 10, then scaleMin 0 and scaleMax 50.
    if (min < max) {
      // 目盛りの幅を設定
      scale = Math.pow(10.0,
          Math.floor(
              Math.log(
                  Math.min(
                      Math.max(Math.abs(min), Math.abs(max)),
                      max - min
                      )
                  ) / Math.log(10.0)));
      // 最小スケールの計算
      scaleMin = scale * Math.floor(min / scale);
      // An end that lands exactly on a step is pushed out one more step, so min 0 with step 10
      // gives scaleMin -10.
      if (scaleMin == min) {
        scaleMin -= scale;
      }
      // 最大スケールの計算
      scaleMax = scale * Math.ceil(max / scale);
      if (scaleMax == max) {
        scaleMax += scale;
      }
    } else {
      // An empty or inverted range falls back to a one-unit span starting at max.
      scaleMin = max;
      scaleMax = max + 1.0;
      scale = 1.0;
    }
  }
  
  public void setCoef(int offset, int length, int inverse) {
    // inverse is 1 or -1, and -1 flips the axis so larger values move toward smaller pixel
    // coordinates; length 200 over 0..50 gives coef1 4, and scaleMin lands on offset.
    coef1 = inverse * length / (scaleMax - scaleMin);
    coef0 = offset - coef1 * scaleMin;
  }
  
  public int toView(double value) {
    return (int) (coef1 * value + coef0);
  }

  public double toData(int x) {
    return (x - coef0) / coef1;
  }
  
  public void paintHorizontal(Graphics2D g, int x, int y, int width) {
    double i;
    int tmp;
    String name;
    FontMetrics f;
    
    f = g.getFontMetrics();
    g.drawLine(x, y, x + width, y);
    // The half-step slack keeps the last tick even if repeated addition drifts just past scaleMax;
    // y first moves down to the label baseline.
    for (i = scaleMin, y += (f.getAscent() + 1); i <= scaleMax + scale / 2; i += scale) {
      tmp = toView(i);
      // ticks start at the axis line, which lies above the label baseline
      g.drawLine(tmp, y - (f.getAscent() + 1), tmp, y - (f.getAscent() + 1 + SCALE_SIZE));
      name = NumberString.toString(i);
      g.drawString(name, tmp - f.stringWidth(name) / 2, y);
    }
    g.drawString(this.name, x + (width - f.stringWidth(this.name)) / 2, y + f.getHeight());
  }

  public void paintVertical(Graphics2D g, int x, int y, int height) {
    double i;
    int tmp, tmp2, d;
    String name;
    FontMetrics f;
    
    f = g.getFontMetrics();
    g.drawLine(x, y, x, y + height);
    // d shifts each label baseline so the text is centred vertically on its tick.
    d = f.getHeight() / 2 - f.getDescent();
    for (i = scaleMin; i <= scaleMax + scale / 2; i += scale) {
      tmp = toView(i);
      g.drawLine(x, tmp, x + SCALE_SIZE, tmp);
      name = NumberString.toString(i);
      tmp2 = f.stringWidth(name) + 1;
      g.drawString(name, x - tmp2, tmp + d);
    }
    // The axis title sits above the top end, centred on the axis line.
    g.drawString(this.name, x - f.stringWidth(this.name) / 2, y + d - f.getHeight() - 1);
  }
}
