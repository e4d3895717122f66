/*
 * Adds temperature t and pressure p to a VaporVariable's property values, with equality and
 * hashing over all six.
 */
package rankine.steamtable;

public class StateVariable extends VaporVariable {
  public double t;
  public double p;

  public StateVariable(double t, double p, double v, double u, double h, double s) {
    super(v, u, h, s);
    this.t = t;
    this.p = p;
  }

  public StateVariable(double t, double p, VaporVariable vv) {
    super(vv.v, vv.u, vv.h, vv.s);
    this.t = t;
    this.p = p;
  }

  public void set(double t, double p, double v, double u, double h, double s) {
    super.set(v, u, h, s);
    this.t = t;
    this.p = p;
  }

  public int hashCode() {
    long temp1 = Double.doubleToLongBits(t);
    long temp2 = Double.doubleToLongBits(p);
    // Each double's bits are folded as high word xor low word, then chained onto the parent's hash
    // with factor 31.
    return ((super.hashCode() * 31 + (int)(temp1 ^ temp1 >>> 32)) * 31)
    + (int)(temp2 ^ temp2 >>> 32);
  }

  public boolean equals(Object o) {
    if (o instanceof StateVariable) {
      StateVariable sv = (StateVariable) o;
      return t == sv.t && p == sv.p && super.equals(sv);
    }
    return false;
  }

  public String toString() {
    // The output is tab-separated in the order t, p, u, v, h, s; note that u comes before v here.
    return new StringBuffer().
        append(t).append("\t").
        append(p).append("\t").
        append(u).append("\t").
        append(v).append("\t").
        append(h).append("\t").
        append(s).toString();
  }
}
