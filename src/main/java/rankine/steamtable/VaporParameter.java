/*
 * Mutable holder of the four doubles v, u, h and s, with copying, field-by-field equality and a
 * tab-separated text form.
 */
package rankine.steamtable;

public class VaporParameter implements Cloneable{
	public double v, u, h, s;
	
	public VaporParameter(
		double v,
		double u,
		double h,
		double s
	){
		this.v = v;
		this.u = u;
		this.h = h;
		this.s = s;
	}
	
	public void set(
		double v,
		double u,
		double h,
		double s	
	){
		this.v = v;
		this.u = u;
		this.h = h;
		this.s = s;	
	}
	
	
	/**
	 * Every field is primitive, so the shallow copy from Object.clone is fully independent. The
	 * class implements Cloneable, so the InternalError branch is not reached.
	 */
	public Object clone(){
		try{
			return super.clone();
		}catch(CloneNotSupportedException e){
			throw new InternalError();	
		}
	}
	
	
	/**
	 * For v, u, h and s in turn, XORs the high and low halves of the field's bit pattern and adds
	 * the result to the running hash times 31.
	 */
	public int hashCode(){
	    long[] bits = new long[4];
	    bits[0] = Double.doubleToLongBits(v);
	    bits[1] = Double.doubleToLongBits(u);
	    bits[2] = Double.doubleToLongBits(h);
	    bits[3] = Double.doubleToLongBits(s);
	    
	    int hash = 0;
	    for (int i = 0; i < bits.length; i ++) {
	        hash = (hash * 31) + (int) (bits[i] ^ (bits[i] >>> 32));
	    }
	    return hash;
	}
	
	/**
	 * Compares each field with ==, so two objects are equal only when all four values match
	 * exactly.
	 */
	public boolean equals(Object o){
		if(o instanceof VaporParameter){
			VaporParameter var = (VaporParameter) o;
			return(
				v == var.v
				&&  u == var.u
				&&  h == var.h
				&&  s == var.s
			);
		}
		return false;
	}
	
	/**
	 * Prints u before v, with tabs between the values.
	 */
	public String toString(){
		return new StringBuffer().append(u)
		.append('\t').append(v)
		.append('\t').append(h)
		.append('\t').append(s)
		.toString();
	}
}
