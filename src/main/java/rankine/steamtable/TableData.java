/*
 * Keeps one PressureTable per tabulated pressure and answers lookups by pressure plus temperature
 * or entropy. Before any lookup, the caller runs setCount(n), then setCount(i, n), setPressure and
 * setParameter for each index. The end checks against p[0] and p[count - 1] treat p as ascending.
 * Each query looks up the two neighbouring pressure tables and blends their results linearly in
 * pressure.
 */
package rankine.steamtable;

public class TableData{
	protected int count = 0;
	protected double[] p = new double[count];
	protected PressureTable[] data = new PressureTable[count];
	
	public int getCount(){
		return count;
	}
	
	/**
	 * Replaces every array, so all earlier data is discarded. With count 0, every lookup fails on
	 * p[0] with ArrayIndexOutOfBoundsException.
	 */
	public void setCount(int n){ //allocates one pressure table per pressure
		count = n;
		p = new double[n];
		data = new PressureTable[n];
		for(int i = 0; i < count; i ++)
			data[i] = new PressureTable();
	}
	
	/**
	 * setCount(n) must have run first, since data[i] has to exist.
	 */
	public void setCount(int i, int n){
		data[i].setCount(n);		
	}
		
	public void setPressure(int i, double p_){
		p[i] = p_;
	}
	
	public void setParameter(
		int i,
		int j,
		double T_,
		VaporVariable var 
	){
		data[i].setParameter(j, T_, var);
	}
	
	
	
	public StateVariable getByPT(
		double p_,
		double T_
	){
		//outside the pressure range: use the nearest table
		if(p_ <= p[0]) return data[0].getByT(p_, T_);
		if(p_ >= p[count - 1]) return data[count - 1].getByT(p_, T_);
		
		int i = PressureTable.searchIndex(0, count - 1, p_, p);
		
		//interpolation ratio between neighbouring pressures
		double a = (p_ - p[i]) / (p[i + 1] - p[i]);
		
		// With p[i]=1, p[i+1]=2 and p_=1.25, a is 0.25, so each property becomes var1 + 0.25*(var2
		// - var1).
		StateVariable var1 = data[i].getByT(p_, T_); 
		StateVariable var2 = data[i + 1].getByT(p_, T_);
		
		//temperature beyond one table: shift the other lookup so the interpolated temperature is T_
		if(data[i].isOverT(T_)){
			// Solves var1.t + a*(T2 - var1.t) = T_ for T2. With a=0.5, var1.t=300 and T_=350, T2
			// is 400, and 300 + 0.5*(400 - 300) gives 350.
			var2 = data[i + 1].getByT(
				p_,
				(T_ + (a - 1.0) * var1.t) / a
			);
			return new StateVariable(
				T_,
				p_,
				var1.v + a * (var2.v - var1.v),
				var1.u + a * (var2.u - var1.u),
				var1.h + a * (var2.h - var1.h),
				var1.s + a * (var2.s - var1.s)
			);
		}else if(data[i + 1].isOverT(T_)){
			// The mirror case solves (1 - a)*T1 + a*var2.t = T_ for T1. With a=0.5, var2.t=300 and
			// T_=350, T1 is 400.
			var1 = data[i].getByT(
				p_,
				(T_ - a * var2.t) / (1.0 - a)
			);		
			return new StateVariable(
				T_,
				p_,
				var1.v + a * (var2.v - var1.v),
				var1.u + a * (var2.u - var1.u),
				var1.h + a * (var2.h - var1.h),
				var1.s + a * (var2.s - var1.s)
			);
		}
		
		return new StateVariable(
			T_,
			p_,
			var1.v + a * (var2.v - var1.v),
			var1.u + a * (var2.u - var1.u),
			var1.h + a * (var2.h - var1.h),
			var1.s + a * (var2.s - var1.s)
		);
	}
	
	public StateVariable getByPS(
		double p_,
		double s_
	){
		//outside the pressure range: use the nearest table
		if(p_ <= p[0]) return data[0].getByS(p_, s_);
		if(p_ >= p[count - 1]) return data[count - 1].getByS(p_, s_);
		
		int i = PressureTable.searchIndex(0, count - 1, p_, p);
		
		//interpolation ratio between neighbouring pressures
		double a = (p_ - p[i]) / (p[i + 1] - p[i]);
		
		StateVariable var1 = data[i].getByS(p_, s_); 
		StateVariable var2 = data[i + 1].getByS(p_, s_);
		
		//entropy beyond one table: shift the other lookup so the interpolated entropy is s_
		if(data[i].isOverS(s_)){
			// Uses the same correction as getByPT, with entropy in place of temperature.
			var2 = data[i + 1].getByS(
				p_,
				(s_ + (a - 1.0) * var1.s) / a
			);
			return new StateVariable(
				var1.t + a * (var2.t - var1.t),
				p_,
				var1.v + a * (var2.v - var1.v),
				var1.u + a * (var2.u - var1.u),
				var1.h + a * (var2.h - var1.h),
				s_
			);
		}else if(data[i + 1].isOverS(s_)){
			var1 = data[i].getByS(
				p_,
				(s_ - a * var2.s) / (1.0 - a)
			);		
			return new StateVariable(
				var1.t + a * (var2.t - var1.t),
				p_,
				var1.v + a * (var2.v - var1.v),
				var1.u + a * (var2.u - var1.u),
				var1.h + a * (var2.h - var1.h),
				s_
			);
		}
		
		// Keeps the requested entropy and returns the temperature interpolated between the two
		// tables.
		return new StateVariable(
			var1.t + a * (var2.t - var1.t),
			p_,
			var1.v + a * (var2.v - var1.v),
			var1.u + a * (var2.u - var1.u),
			var1.h + a * (var2.h - var1.h),
			s_
		);
	}
	
	
}
