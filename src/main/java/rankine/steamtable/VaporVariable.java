/*
 * Holds the same four doubles as VaporParameter but is a separate, unrelated type. It carries the
 * property rows parsed by SteamTableReader and stored through TableData.setParameter, and it never
 * equals a VaporParameter.
 */
package rankine.steamtable;

public class VaporVariable implements Cloneable{
	public double v, u, h, s;
	
	public VaporVariable(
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
	 * All fields are primitive, so Object.clone yields an independent copy, and since the class is
	 * Cloneable the catch branch is not reached.
	 */
	public Object clone(){
		try{
			return super.clone();
		}catch(CloneNotSupportedException e){
			throw new InternalError();	
		}
	}
	
	
	/**
	 * Mixes the bit pattern of v, u, h and s in that order, folding each 64-bit value to 32 bits
	 * before multiplying by 31.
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
	 * Requires exact == matches on all four fields and a VaporVariable argument.
	 */
	public boolean equals(Object o){
		if(o instanceof VaporVariable){
			VaporVariable var = (VaporVariable) o;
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
	 * Output order is u, v, h, s, separated by tabs.
	 */
	public String toString(){
		return new StringBuffer().append(u)
		.append('\t').append(v)
		.append('\t').append(h)
		.append('\t').append(s)
		.toString();
	}
}
