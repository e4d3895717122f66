/*
 * Holds rows at a single pressure, each pairing a temperature with its property values, and
 * answers queries by linear interpolation between neighbouring rows. Rows may rise or fall, and
 * each method finds the direction by comparing the first and last rows. setCount must come first,
 * because it reallocates both arrays and drops earlier rows. The pressure is not stored but
 * supplied by the caller on each lookup.
 */
package rankine.steamtable;

public class PressureTable {
  protected int count = 0;
  protected double t[] = new double[count];
  protected VaporVariable vv[] = new VaporVariable[count];

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
    t = new double[count];
    vv = new VaporVariable[count];
  }

  public void setParameter(int i, double t, VaporVariable vv) {
    this.t[i] = t;
    this.vv[i] = vv;
  }

  /**
   * Returns true when t lies outside the range spanned by the first and last rows, in either
   * ordering.
   */
  public boolean isOverT(double t) {
    if (this.t[0] < this.t[count - 1]) {
      return (t < this.t[0] || this.t[count - 1] < t);
    }
    return (t > this.t[0] || this.t[count - 1] > t);
  }

  public boolean isOverS(double s) {
    if (vv[0].s < vv[count - 1].s) {
      return (s < vv[0].s || vv[count - 1].s < s);
    }
    return (s > vv[0].s || vv[count - 1].s > s);
  }

  public StateVariable getByT(double p, double t) {
    int i;
    double a;

    // An out-of-range query returns the end row as is, with that row's temperature rather than the
    // requested one.
    if (this.t[0] < this.t[count - 1]) {
      if (t <= this.t[0])
        return new StateVariable(this.t[0], p, vv[0]);
      if (t >= this.t[count - 1])
        return new StateVariable(this.t[count - 1], p, vv[count - 1]);
    } else {
      if (t >= this.t[0])
        return new StateVariable(this.t[0], p, vv[0]);
      if (t <= this.t[count - 1])
        return new StateVariable(this.t[count - 1], p, vv[count - 1]);
    }
    i = searchIndex(0, count - 1, t, this.t);
    // a is the fraction of the way from row i to row i+1; rows at 20 and 30 with t 25 give 0.5.
    a = (t - this.t[i]) / (this.t[i + 1] - this.t[i]);
    return new StateVariable(
        t,
        p,
        vv[i].v + a * (vv[i + 1].v - vv[i].v),
        vv[i].u + a * (vv[i + 1].u - vv[i].u),
        vv[i].h + a * (vv[i + 1].h - vv[i].h),
        vv[i].s + a * (vv[i + 1].s - vv[i].s));
  }

  /**
   * Uses the same clamping and interpolation keyed on entropy; here temperature is interpolated
   * and s is kept as given.
   */
  public StateVariable getByS(double p, double s) {
    int i;
    double a;

    if (vv[0].s < vv[count - 1].s) {
      if (s <= vv[0].s)
        return new StateVariable(t[0], p, vv[0]);
      if (s >= vv[count - 1].s)
        return new StateVariable(t[count - 1], p, vv[count - 1]);
    } else {
      if (s >= vv[0].s)
        return new StateVariable(t[0], p, vv[0]);
      if (s <= vv[count - 1].s)
        return new StateVariable(t[count - 1], p ,vv[count - 1]);
    }
    i = searchIndex(0, count - 1, s, vv);
    a = (s - vv[i].s) / (vv[i + 1].s - vv[i].s);
    return new StateVariable(
        t[i] + a * (t[i + 1] - t[i]),
        p,
        vv[i].v + a * (vv[i + 1].v - vv[i].v),
        vv[i].u + a * (vv[i + 1].u - vv[i].u),
        vv[i].h + a * (vv[i + 1].h - vv[i].h),
        s);
  }

  /**
   * A binary search shared with SaturatedVapor that returns the lower index of the pair bracketing
   * key, so callers must clamp key inside the range first. For a = {10, 20, 30} and key 25: i = 1
   * and a[1] <= 25, so i0 = 2, the loop stops, and the result is (2 + 2) / 2 - 1 = 1.
   */
  static int searchIndex(int i0, int i1, double key, double a[]) {
    int i;

    if (a[i0] < a[i1]) {
      do {
        i = (i0 + i1) / 2;
        if (a[i] <= key) {
          i0 = i + 1;
        } else if (a[i] > key) {
          i1 = i;
        }
      } while (i0 < i1);
    } else {
      do {
        i = (i0 + i1) / 2;
        if (a[i] >= key) {
          i0 = i + 1;
        } else if (a[i] < key) {
          i1 = i;
        }
      } while (i0 < i1);
    }
    // i0 ends at the first element past key, so subtracting one gives the lower bracket.
    return (i0 + i1) / 2 - 1;
  }

  /**
   * Performs the same search, comparing the entropy s of each row.
   */
  static int searchIndex(int i0, int i1, double key, VaporVariable a[]) {
    int i;

    if (a[i0].s < a[i1].s) {
      do {
        i = (i0 + i1) / 2;
        if (a[i].s <= key) {
          i0 = i + 1;
        } else if (a[i].s > key) {
          i1 = i;
        }
      } while (i0 < i1);
    } else {
      do {
        i = (i0 + i1) / 2;
        if (a[i].s >= key) {
          i0 = i + 1;
        } else if (a[i].s < key) {
          i1 = i;
        }
      } while (i0 < i1);
    }
    return (i0 + i1) / 2 - 1;
  }
}
