/*
 * A base-10 logarithmic axis: scaleMin and scaleMax hold decade exponents, and scale is one
 * decade. Positions use the natural log, so setCoef folds ln 10 into the coefficients and toData
 * inverts with exp. Ticks fall at 10 raised to each exponent and are labelled "10^n".
 */
package rankine.graph;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class LogAxis extends GraphAxis {
  public LogAxis(String n) {
    super(n);
  }
  
  /**
   * Data from 3 to 470 gives exponents 0 to 3; unlike the linear axis, an end that is an exact
   * power of ten is not padded.
   */
  public void setScale(double min, double max) {
    // For an empty range or a non-positive minimum, only the decade containing max is shown.
    if (min >= max || min <= 0.0) {
      scaleMin = Math.floor(Math.log(max) / Math.log(10.0));
      scaleMax = scaleMin + 1.0;
      scale = 1.0;
    } else {
      // 目盛りの幅を設定
      scale = 1.0;
      // 最小スケールの計算
      scaleMin = Math.floor(Math.log(min) / Math.log(10.0));
      // 最大スケールの計算
      scaleMax = Math.ceil(Math.log(max) / Math.log(10.0));
    }
  }
  
  public void setCoef(int offset, int length, int inverse) {
    // The span in natural-log units is the number of decades times ln 10, and coef0 places
    // 10^scaleMin at offset.
    coef1 = inverse * length / ((scaleMax - scaleMin) * Math.log(10.0));
    coef0 = offset - coef1 * scaleMin * Math.log(10.0);
  }
  
  public int toView(double value) {
    return (int) (coef1 * Math.log(value) + coef0);
  }

  public double toData(int x) {
    return Math.exp((x - coef0) / coef1);
  }
  
  public void paintHorizontal(Graphics2D g, int x, int y, int width) {
    double i;
    int tmp;
    String name;
    FontMetrics f;
    
    f = g.getFontMetrics();
    g.drawLine(x, y, x + width, y);
    // Exponents are whole numbers stepped by exactly 1.0, so no half-step slack is needed to reach
    // scaleMax.
    for (i = scaleMin, y += (f.getAscent() + 1); i <= scaleMax; i += scale) {
      tmp = toView(Math.pow(10.0, i));
      // ticks start at the axis line, which lies above the label baseline
      g.drawLine(tmp, y - (f.getAscent() + 1), tmp, y - (f.getAscent() + 1 + SCALE_SIZE));
      name = toLabel(i);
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
    d = f.getHeight() / 2 - f.getDescent();
    for (i = scaleMin; i <= scaleMax; i += scale) {
      tmp = toView(Math.pow(10.0, i));
      g.drawLine(x, tmp, x + SCALE_SIZE, tmp);
      name = toLabel(i);
      tmp2 = f.stringWidth(name) + 1;
      g.drawString(name, x - tmp2, tmp + d);
    }
    g.drawString(this.name, x - f.stringWidth(this.name) / 2, y + d - f.getHeight() - 1);
  }
  
  protected String toLabel(double d) {
    // The exponent is truncated to int for the label text.
    return new StringBuffer().append("10^").append(String.valueOf((int) d)).toString();
  }
}
