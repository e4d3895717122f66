/*
 * Holds the saturation curve as rows from the triple point at row 0 to the critical point at the
 * last row. Each row has a temperature, a pressure, liquid properties (vvf) and vapor properties
 * (vvg). The Point2D getters turn the rows into plot curves. The get...By methods clamp to an end
 * row or interpolate between the rows bracketing the key, found with PressureTable.searchIndex.
 * setCount reallocates all four arrays and must precede setParameter.
 */
package rankine.steamtable;

import java.awt.geom.Point2D;

public class SaturatedVapor {
  protected int count = 0;
  protected double t[] = new double[count];
  protected double p[] = new double[count];
  protected VaporVariable vvf[] = new VaporVariable[count];
  protected VaporVariable vvg[] = new VaporVariable[count];

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
    t = new double[count];
    p = new double[count];
    vvf = new VaporVariable[count];
    vvg = new VaporVariable[count];
  }

  public void setParameter(
      int i, double t, double p, VaporVariable vvf, VaporVariable vvg) {
    this.t[i] = t;
    this.p[i] = p;
    this.vvf[i] = vvf;
    this.vvg[i] = vvg;
  }

  public Point2D[] getLiquidPV() {
    int i;
    Point2D p2d[] = new Point2D[count];

    for (i = 0; i < count; ++i) {
      p2d[i] = new Point2D.Double(vvf[i].v, p[i]);
    }
    return p2d;
  }

  public Point2D[] getLiquidTS() {
    int i;
    Point2D p2d[] = new Point2D[count];

    for (i = 0; i < count; ++i) {
      p2d[i] = new Point2D.Double(vvf[i].s, t[i]);
    }
    return p2d;
  }

  public Point2D[] getGasPV() {
    int i;
    Point2D p2d[] = new Point2D[count];

    for (i = 0; i < count; ++i) {
      // Vapor points are stored in reverse row order. Placed after the liquid points, they run
      // from the critical row back to the triple-point row, tracing the whole dome in one pass.
      p2d[count - 1 - i] = new Point2D.Double(vvg[i].v, p[i]);
    }
    return p2d;
  }

  public Point2D[] getGasTS() {
    int i;
    Point2D p2d[] = new Point2D[count];

    for (i = 0; i < count; ++i) {
      p2d[count - 1 - i] = new Point2D.Double(vvg[i].s, t[i]);
    }
    return p2d;
  }

  public double getTripleP() {
    return p[0];
  }

  public double getTripleT() {
    return t[0];
  }

  public double getCriticalP() {
    return p[count - 1];
  }

  public double getCriticalT() {
    return t[count - 1];
  }

  public StateVariable getLiquidByP(double p) {
    int i;
    double a;

    // The clamps treat p[0] as the lowest pressure. Out-of-range input returns an end row's
    // properties with the requested pressure but that row's temperature.
    if (p <= this.p[0])
      return new StateVariable(t[0], p, vvf[0]);
    if (p >= this.p[count - 1])
      return new StateVariable(t[count - 1], p, vvf[count - 1]);
    i = PressureTable.searchIndex(0, count - 1, p, this.p);
    // A pressure halfway between p[i] and p[i+1] gives a = 0.5 and midpoint values of t, v, u, h
    // and s.
    a = (p - this.p[i]) / (this.p[i + 1] - this.p[i]);
    return new StateVariable(
        t[i] + a * (t[i + 1] - t[i]),
        p,
        vvf[i].v + a * (vvf[i + 1].v - vvf[i].v),
        vvf[i].u + a * (vvf[i + 1].u - vvf[i].u),
        vvf[i].h + a * (vvf[i + 1].h - vvf[i].h),
        vvf[i].s + a * (vvf[i + 1].s - vvf[i].s));
  }

  public StateVariable getGasByP(double p) {
    int i;
    double a;

    if (p <= this.p[0])
      return new StateVariable(t[0], p, vvg[0]);
    if (p >= this.p[count - 1])
      return new StateVariable(t[count - 1], p, vvg[count - 1]);
    i = PressureTable.searchIndex(0, count - 1, p, this.p);
    a = (p - this.p[i]) / (this.p[i + 1] - this.p[i]);
    return new StateVariable(
        t[i] + a * (t[i + 1] - t[i]),
        p,
        vvg[i].v + a * (vvg[i + 1].v - vvg[i].v),
        vvg[i].u + a * (vvg[i + 1].u - vvg[i].u),
        vvg[i].h + a * (vvg[i + 1].h - vvg[i].h),
        vvg[i].s + a * (vvg[i + 1].s - vvg[i].s));
  }

  public StateVariable getGasByS(double s) {
    int i;
    double a;

    // Vapor entropy is taken to fall as rows go up, so values at or above row 0's entropy clamp to
    // the triple-point row; clamped results carry the table pressure, unlike getGasByP.
    if (s >= vvg[0].s)
      return new StateVariable(t[0], p[0], vvg[0]);
    if (s <= vvg[count - 1].s)
      return new StateVariable(t[count - 1], p[count - 1], vvg[count - 1]);
    i = PressureTable.searchIndex(0, count - 1, s, vvg);
    a = (s - vvg[i].s) / (vvg[i + 1].s - vvg[i].s);
    // Both temperature and pressure are interpolated, since the entropy alone picks the point on
    // the curve.
    return new StateVariable(
        t[i] + a * (t[i + 1] - t[i]),
        p[i] + a * (p[i + 1] - p[i]),
        vvg[i].v + a * (vvg[i + 1].v - vvg[i].v),
        vvg[i].u + a * (vvg[i + 1].u - vvg[i].u),
        vvg[i].h + a * (vvg[i + 1].h - vvg[i].h),
        s);
  }
}
