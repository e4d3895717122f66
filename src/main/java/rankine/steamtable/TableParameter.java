/*
 * Adds a temperature t and a pressure p to the four VaporParameter fields, and includes both in
 * equality, hashing and the tab-separated text.
 */
package rankine.steamtable;

public class TableParameter extends VaporParameter{
	public double t, p;
	
	public TableParameter(
		double t,
		double p,
		double v,
		double u,
		double h,
		double s
	){
		super(v, u, h, s);
		this.t = t;
		this.p = p;
	}
	
	public TableParameter(
		double t,
		double p,
		VaporParameter var
	){
		super(var.v, var.u, var.h, var.s);
		this.t = t;
		this.p = p;
	}
	
	public void set(
		double t,
		double p,
		double v,
		double u,
		double h,
		double s	
	){
		set(v, u, h, s);
		this.t = t;
		this.p = p;
	}
	
	
	/**
	 * Starts from the parent's hash of v, u, h and s, then folds in t and then p with the same
	 * multiply-by-31 step.
	 */
	public int hashCode(){
	    long bits1 = Double.doubleToLongBits(t);
	    long bits2 = Double.doubleToLongBits(p);
	    
	    int hash = super.hashCode();
	    hash = (hash * 31) + (int) (bits1 ^ (bits1 >>> 32));
	    hash = (hash * 31) + (int) (bits2 ^ (bits2 >>> 32));
	    return hash;
	}
	
	public boolean equals(Object o){
		if(o instanceof TableParameter){
			TableParameter var = (TableParameter) o;
			// All six fields must match exactly, and because of the instanceof check, a plain
			// VaporParameter is never equal to this object.
			return(
				t == var.t
					&&  p == var.p
					&& super.equals(var)
			);
		}
		return false;
	}
	
	/**
	 * Columns come out as t, p, u, v, h, s, with u placed before v.
	 */
	public String toString(){
		return new StringBuffer().append(t)
		.append('\t').append(p)
		.append('\t').append(u)
		.append('\t').append(v)
		.append('\t').append(h)
		.append('\t').append(s)
		.toString();
	}
}
